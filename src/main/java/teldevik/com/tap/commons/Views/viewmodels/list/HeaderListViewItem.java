/*
 * Holds a list of option groups, creating one HeaderViewItem for each HeaderModel it is given.
 * Because each HeaderViewItem builds its own option list when it is constructed, adding a group
 * also creates all of that group's option rows.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * List of option groups, each bound to the header_list_view layout.
 */
public class HeaderListViewItem extends ListViewModel<HeaderViewItem> {
    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.headerItem, R.layout.header_list_view);
    }

    public HeaderListViewItem(Context context) {
        super(context);
    }

    /**
     * A new item is built on every call, so adding the same model twice gives two separate groups.
     */
    public void addItem(HeaderViewItem.HeaderModel model) {
        items.add(new HeaderViewItem(model, getContext()));
    }

    /**
     * Models are added in list order; an empty list adds nothing.
     */
    public void addList(List<HeaderViewItem.HeaderModel> list) {
        for (HeaderViewItem.HeaderModel model : list) {
            addItem(model);
        }
    }
}
