/*
 * Wraps one suggested location so that a list row can show its concatenated city name and report
 * clicks.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;

public class SuggestedLocationViewModel extends BaseViewModel<SuggestedLocationsModel> {

    public SuggestedLocationViewModel(SuggestedLocationsModel data, Context context) {
        super(data, context);
    }

    @Bindable
    public String getName() {
        return super.getData().getCityConcatenatedName();
    }

    /**
     * The listener is given on each call rather than stored, and it receives this model itself.
     */
    public void onClick(View v, ListViewModel.OnItemClickListener onItemClickListener) {
        onItemClickListener.onItemClick(this);
    }
}
