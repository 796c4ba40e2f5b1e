/*
 * Builds a bindable list of saved addresses, wrapping each in an AddressViewModel and showing it
 * with the address_item layout.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListViewModel extends ListViewModel<AddressViewModel> {

    public AddressListViewModel(OnItemClickListener<AddressViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Every address gets the same selectable flag, and a null collection throws as soon as
     * iteration starts.
     */
    public void addList(Collection<BrandUserAddressResponseDTO> addresses, boolean selectable) {
        for (BrandUserAddressResponseDTO address : addresses) {
            addItem(new AddressViewModel(selectable, address, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Each row also receives the list's click listener as the itemClickListener binding extra,
        // so a tap can be reported with its row model.
        return ItemBinding.of(BR.addressModel, R.layout.address_item).bindExtra(BR.itemClickListener, getListener());
    }
}
