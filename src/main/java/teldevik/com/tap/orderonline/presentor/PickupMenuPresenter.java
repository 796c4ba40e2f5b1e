/*
 * Runs a bottom sheet where the user picks pickup now or later for one outlet. The constructor
 * copies the open and pre-order flags from the OutletModel into bindable fields and prepares a
 * DateTimePickerPresenter inside its own sheet. Pickup now saves order details without a pre-order
 * and requests the menu. Pickup later dismisses this sheet and shows the picker, whose selection
 * comes back through onSlotSelected to save a pre-order and request a slot-based menu. Both menu
 * requests report back to this presenter, and the hosting activity must implement
 * ServiceFragment.ServiceFragmentHelper.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.home.models.appconfiguration.DashboardKeys;
import teldevik.com.tap.mybinding.PickupNowLaterView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class PickupMenuPresenter extends BasePresentor implements ApiCallBack<MenuAggregatedDataModel,CustomException>,DateTimePickerPresenter.HandleSlotsSelected {
    /**
     * Starts as true but is always overwritten from the outlet in the constructor.
     */
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;
    /**
     * The constructor only sets this to true, when the outlet's slot list is null or empty.
     */
    public boolean isPreOrderSlotsEmpty = false;
    DashboardKeys keys = null;
    /**
     * The sheet hosting this presenter, given through setFragment; it must be set before onPickup,
     * which dismisses it without checking for null.
     */
    BottomSheetDialogFragment fragment;
    BottomSheetDialogFragment showPicker;
    OutletModel data;
    ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper helper;
    DateTimePickerPresenter dateTimePickerPresenter;

    public PickupMenuPresenter(BaseActivity activity,OutletModel data) {
        super(activity);
        container = new ActivityContainer(activity);
        this.data = data;
        // Throws ClassCastException when the activity does not implement the helper.
        helper = (ServiceFragment.ServiceFragmentHelper) activity;
        // Passing this presenter as the slot handler routes picker selections to onSlotSelected.
        dateTimePickerPresenter = new DateTimePickerPresenter(activity,this.data,1,this);
        // The picker sheet is built once and reused on every onPickupLater call.
        showPicker = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later, BR.datePickerModel,dateTimePickerPresenter);
        dateTimePickerPresenter.setFragment(showPicker);
        keys = activity.getSharedPreferenceUtil().getConfigurations().getDashboardKeys();
        setLocationOpen(this.data.isOutletOpen());
        setPreOrder(this.data.isPreOrder());
        setPreOrderOnly(this.data.isOnlyPreOrder());
        if (data.getPreOrderSlots() == null || data.getPreOrderSlots().isEmpty()){
            setPreOrderSlotsEmpty(true);
        }
    }
    @Bindable
    public boolean isPreOrderSlotsEmpty() {
        return isPreOrderSlotsEmpty;
    }

    public void setPreOrderSlotsEmpty(boolean preOrderSlotsEmpty) {
        isPreOrderSlotsEmpty = preOrderSlotsEmpty;
        notifyPropertyChanged(BR.preOrderSlotsEmpty);
    }

    @Bindable
     public boolean isLocationOpen() {
        return isLocationOpen;
    }

    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(BR.locationOpen);
    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    public void setPreOrderOnly(boolean preOrderOnly) {
        isPreOrderOnly = preOrderOnly;
        notifyPropertyChanged(BR.preOrderOnly);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(BR.preOrder);
    }

    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_now_later;

    }

    /**
     * When keys is null, the layout keeps its default texts. A closed outlet gets a fixed label on
     * the pickup-now button, and the pickup-later text goes to both the pickupLater and
     * pickupNowLater views.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        PickupNowLaterView viewBinding = (PickupNowLaterView) binding;
        if (keys != null){
            String pickupNowText = keys.getPickupNowText();
            String pickupLaterText = keys.getPickupLaterText();
            if (isLocationOpen()){
                viewBinding.pickupNow.setText(pickupNowText);
            }else{
                viewBinding.pickupNow.setText("OUTLET CLOSED");
            }
            viewBinding.pickupLater.setText(pickupLaterText);
            viewBinding.pickupNowLater.setText(pickupLaterText);
        }
    }

    /**
     * A failure while logging is printed and ignored so it cannot block the order. The order
     * details are saved with pre-order false before the menu request, and the sheet is dismissed
     * right after the request starts. The result arrives in onSuccess or onError.
     */
    public void onPickup(View view){
        try {
            LogEvent.with(getApplicationContext()).name("LT Module Order Online").data("type","pickupNow").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(new OrderDetails(Constants.SERVICE_TYPE_PICKUP,data.getOutletId(),data.getLocationId().intValue(),false,data));
            helper.getCartServiceFragment().getMenu(1,data.getOutletId(),data.getLocationId(),this);
            fragment.dismiss();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
    /**
     * Nothing is saved here; order details are stored only once a slot is chosen in
     * onSlotSelected.
     */
    public void onPickupLater(View view){
        try {
            LogEvent.with(getApplicationContext()).name("LT Module Order Online").data("type","pickupLater").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment != null){
            fragment.dismiss();
        }
        try {
            showPicker.show(getActivity().getSupportFragmentManager(),"DateTimePicker");
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * MenuActivity is started before the loader is hidden, so if starting throws, the catch skips
     * hideLoader.
     */
    @Override
    public void onSuccess(MenuAggregatedDataModel menuData) {
        try {
            MenuActivity.startMenuActivity(getActivity(),menuData);
            getActivity().hideLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every getActivity call in this presenter goes through the ActivityContainer built in the
     * constructor.
     */
    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    /**
     * The details are saved with pre-order true and the chosen slot before the request, so later
     * screens can read them. The menu is then requested for the slot's start timestamp.
     */
    @Override
    public void onSlotSelected(PreOrderSlot slot) {
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            OrderDetails details = new OrderDetails(Constants.SERVICE_TYPE_PICKUP,data.getOutletId(),data.getLocationId().intValue(),true,data);
            details.setPreOrderSlot(slot);
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(details);
            helper.getCartServiceFragment().getMenuSlotBased(slot.getStartTimeStamp(getContext()), 1, data.getOutletId(), data.getLocationId(),this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


}
