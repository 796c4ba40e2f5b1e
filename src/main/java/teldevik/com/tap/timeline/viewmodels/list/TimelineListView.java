/*
 * Builds the list view model for the timeline. addList wraps each TimelineModel in a
 * TimelineViewModel and adds it in the collection's iteration order. getItemView binds each item
 * to the timeline_item layout through the timelineItemModel variable.
 */
package teldevik.com.tap.timeline.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.timeline.models.TimelineModel;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TimelineListView extends ListViewModel<TimelineViewModel> {

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.timelineItemModel, R.layout.timeline_item);
    }

    public TimelineListView(BaseActivity activity) {
        super(activity);
    }

    public void addList(Collection<TimelineModel> modelCollection) throws CustomException {
        for (TimelineModel m : modelCollection) {
            // Each wrapper gets this list's activity, which its click handler later uses to open
            // links.
            this.addItem(new TimelineViewModel(m, getActivity()));
        }
    }
}
