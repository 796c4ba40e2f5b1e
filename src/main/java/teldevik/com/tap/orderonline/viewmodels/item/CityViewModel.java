/*
 * Item view model for a city entry, with a static text filter over city models and a factory that
 * builds a city view model from a detected location.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.LocationModel;

public class CityViewModel extends BaseViewModel<CityModel> {
    public CityViewModel(CityModel data, Context context) {
        super(data, context);
    }

    @Bindable
    public String getCityName() {
        // Returns an empty string when the model or its name is null.
        return data == null || data.getCityName() == null ? "" : super.getData().getCityName();
    }

    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    public static ArrayList<CityModel> filterByText(String text, ArrayList<CityModel> items) {
        ArrayList<CityModel> filteredItems = new ArrayList<>();
        // Keeps the input order and returns a new list; each name is tested against the text with
        // Utils.search, and the items list must be non-null.
        for (CityModel item : items) {
            if (Utils.search(item.getCityName(), text))
                filteredItems.add(item);
        }
        return filteredItems;
    }

    public static CityViewModel getCityViewModel(LocationModel locationModel, Context context){
        CityModel cityModel = new CityModel();
        cityModel.setCityId(locationModel.getCityId());
        cityModel.setCityName(locationModel.getCityName());
        // The currency code is left null because the location model supplies none.
        cityModel.setCurrencyCode(null);
        cityModel.setLocationName(locationModel.getLocationName());
        cityModel.setLocationId(locationModel.getLocationId());
        // Requires the location's outlet data to be non-null.
        cityModel.setOutletId(locationModel.getOutletData().getOutletId());
        return new CityViewModel(cityModel, context);
    }
}
