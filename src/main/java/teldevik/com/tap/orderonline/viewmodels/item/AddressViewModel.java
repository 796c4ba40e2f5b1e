/*
 * Item view model for one saved user address, exposing bindable selected and disabled flags plus
 * edit and click handlers. In my-address mode every address is enabled, and otherwise an address
 * is enabled only when its location matches the location of the last order in shared preferences.
 * Editing records the address id in a static field and opens NewAddressActivity with the address
 * and the mode flag.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

public class AddressViewModel extends BaseViewModel<BrandUserAddressResponseDTO> {
    public boolean selected = false;
    public boolean isDisabled = true;
    public boolean isShowMyAddress = false;

    public AddressViewModel(boolean isShowMyAddress, BrandUserAddressResponseDTO data, Context context) {
        super(data, context);
        this.isShowMyAddress = isShowMyAddress;
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context.getApplicationContext());
        if (isShowMyAddress) {
            setDisabled(false);
        } else {
            setDisabled(true);
            if (data.getLocationId() != null) {
                // The last order's numeric location id is turned into text for the comparison,
                // e.g. address location "12" and last-order id 12 give "12", which matches and
                // enables the item; a null last-order id becomes "null" and keeps the item
                // disabled.
                setDisabled(!data.getLocationId().contentEquals("" + sharedPreferenceUtil.getLastOrderDetails().getLocationId()));
            } else {
                setDisabled(true);
            }
        }
    }

    /**
     * Static, so it holds the id of the address most recently opened for editing across all
     * instances.
     */
    public static long lastEdited;

    @Bindable
    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        // Each setter notifies its BR id so bound views re-read the getter.
        notifyPropertyChanged(BR.disabled);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void Edit(View v) {
        // The id is recorded before the activity starts, so it is already set when the edit screen
        // runs.
        lastEdited = getData().getBrandUserAddressId();
        Intent intent = new Intent(getContext(), NewAddressActivity.class);
        intent.putExtra("address_key", getData());
        intent.putExtra("isMyaddresses", isShowMyAddress);
        BaseActivity.startMyActivity(intent, getContext());
    }

    public String getAddressHeading() {
        return getData().getAddress1();
    }

    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    public String getAddressType() {
        // Returns an empty string instead of null, so a missing type binds as blank text.
        return data == null || data.getAddressType() == null ? "" : data.getAddressType();
    }

    @Override
    public BrandUserAddressResponseDTO getData() {
        return super.getData();
    }
}
