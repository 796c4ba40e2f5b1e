/*
 * Turns detected LocationModel entries into bindable rows in the location_detected_item layout,
 * and binds the list's click listener into every row.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AutoDetectedLocationList extends ListViewModel<AutoDetectedLocationViewModel> {

    public AutoDetectedLocationList(OnItemClickListener<AutoDetectedLocationViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Adds one AutoDetectedLocationViewModel per location, in the list's order. The list must not
     * be null, or iteration throws.
     */
    public void addList(List<LocationModel> locations) {
        for (LocationModel location : locations) {
            addItem(new AutoDetectedLocationViewModel(location, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.locationDetected, R.layout.location_detected_item).bindExtra(BR.itemClickListener, getListener());
    }
}
