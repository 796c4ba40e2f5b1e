/*
 * Sorts cities by name and shows them as bindable rows in the city_list_item layout. getItemView
 * binds the filter text current at that call as an extra, next to the click listener.
 * setFilterByString replaces the text and notifies observers of the filterByString property.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CityListViewModel extends ListViewModel<CityViewModel> {
    private String filterByString = "";

    public CityListViewModel(OnItemClickListener<CityViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(List<CityModel> cities) {
        // This sorts the caller's list in place. Cities with a null name are placed before all
        // others.
        Collections.sort(cities, new Comparator<CityModel>() {
            public int compare(CityModel a, CityModel b) {
                if (a.getCityName() == null || b.getCityName() == null) {
                    // With one null name, say a null and b "Agra", the result is 0 - 1 = -1, so a
                    // sorts first. Two null names give 0 and count as equal.
                    return (a.getCityName() == null ? 0 : 1) - (b.getCityName() == null ? 0 : 1);
                } else {
                    // Lowercasing makes the order case-insensitive: "Agra" and "agra" compare
                    // equal, and "bhopal" sorts before "Chennai", though plain string order would
                    // put capitals first.
                    return a.getCityName().toLowerCase().compareTo(b.getCityName().toLowerCase());
                }
            }
        });
        for (CityModel city : cities) {
            addItem(new CityViewModel(city, getContext()));
        }
    }
    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.cityModel, R.layout.city_list_item).bindExtra(BR.filterByString,getFilterByString()).bindExtra(BR.itemClickListener, getListener());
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
