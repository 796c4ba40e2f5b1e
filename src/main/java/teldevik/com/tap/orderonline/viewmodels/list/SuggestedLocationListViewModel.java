package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Locality suggestions for the search text; rows highlight filterByString.
 */
public class SuggestedLocationListViewModel extends ListViewModel<SuggestedLocationViewModel> {
    private String filterByString = "";

    public SuggestedLocationListViewModel(OnItemClickListener<SuggestedLocationViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(List<SuggestedLocationsModel> locations) {
        if (locations == null) {
            return;
        }
        for (SuggestedLocationsModel location : locations) {
            addItem(new SuggestedLocationViewModel(location, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.suggestedLocationModel, R.layout.suggested_location_list_item).bindExtra(BR.filterByString, getFilterByString()).bindExtra(BR.itemClickListener, getListener());
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        notifyPropertyChanged(BR.filterByString);
    }
}
