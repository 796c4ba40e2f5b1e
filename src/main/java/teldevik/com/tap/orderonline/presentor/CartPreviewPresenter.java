/*
 * Builds the order summary bottom sheet. The constructor reads the last saved order details and
 * takes the shared cart field from the activity. It then creates child presenters for taxes, cart
 * items in preview mode, customer details, outlet address and pickup time. A callback on the cart
 * field pushes every new cart into the taxes and item presenters, so both follow cart changes. The
 * takeaway flag and the cart label come from the saved order details, which are read once at
 * construction.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class CartPreviewPresenter extends BottomSheetWithActionBarPresentor {
    ObservableField<Cart> cart;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    public CartListPresenter cartListPresenter;
    public CustomerDetailsPresenter customerDetailsPresenter;
    public OutletAddressPresenter outletAddressPresenter;
    public PickupTimeViewPresenter pickupTimeViewPresenter;

    public TaxesLayoutPresenter taxesLayoutPresenter;
    OrderDetails details;

    public CartPreviewPresenter(BaseActivity activity) {
        super(activity);

        // Read once here, so details saved later are not reflected until a new presenter is built.
        details = activity.getSharedPreferenceUtil().getLastOrderDetails();
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        cart = serviceFragmentHelper.getCartServiceFragment().getCartData();
        // The taxes and item presenters receive the same field, so they see the same cart.
        taxesLayoutPresenter = new TaxesLayoutPresenter(activity, cart);
        cartListPresenter = new CartListPresenter(activity, cart);
        cartListPresenter.setPreview(true);
        customerDetailsPresenter = new CustomerDetailsPresenter(activity);
        outletAddressPresenter = new OutletAddressPresenter(activity);
        pickupTimeViewPresenter = new PickupTimeViewPresenter(activity);
        // Registered last because the callback uses the child presenters created above.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                taxesLayoutPresenter.updateCart(cart.get());
                cartListPresenter.updateCart(cart.get());
            }
        });

    }

    public boolean isTakeAway() {
        if (details != null) {
            // A pickup order is treated as takeaway; with no saved order it reports false.
            return details.getServiceId() == Constants.SERVICE_TYPE_PICKUP;
        } else {
            return false;
        }
    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.cartPreviewModel, this);
    }

    /**
     * Closing the sheet needs no cleanup here.
     */
    @Override
    public void onClose() {

    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_summary);
    }

    /**
     * The label comes from the first payment of the saved order. If any link in the chain is null,
     * or the order has no payments, it is an empty string.
     */
    public String getCartLabel() {
        if (details != null && details.getCreateOrderResponseModel() != null
                && details.getCreateOrderResponseModel().getOrder() != null
                && details.getCreateOrderResponseModel().getOrder().getOrderPayments() != null
                && !details.getCreateOrderResponseModel().getOrder().getOrderPayments().isEmpty()) {

            return Utils.getCartLabel(details.getCreateOrderResponseModel().getOrder().getOrderPayments().get(0));
        } else {
            return "";
        }
    }

    @Override
    public int getLayout() {
        return R.layout.cart_preview;
    }
}
