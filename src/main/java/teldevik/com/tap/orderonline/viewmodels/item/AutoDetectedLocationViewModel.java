/*
 * Item view model that shows an auto-detected location's name and reports clicks on it to a list
 * listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.LocationModel;

public class AutoDetectedLocationViewModel extends BaseViewModel<LocationModel> {
    public AutoDetectedLocationViewModel(LocationModel locationModel, Context context) {
        super(locationModel, context);
    }

    /**
     * Passes this view model, not the view, so the listener can read the location through getData.
     */
    public void onClick(View v, ListViewModel.OnItemClickListener onItemClickListener) {
        onItemClickListener.onItemClick(this);
    }

    @Bindable
    public String getName() {
        // Returns an empty string instead of null when no location is set.
        return this.data != null ? this.data.getLocationName() : "";
    }
}
