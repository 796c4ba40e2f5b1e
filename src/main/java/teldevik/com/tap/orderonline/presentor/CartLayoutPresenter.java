/*
 * Drives a data-bound cart bar. The constructor takes the shared observable cart from the hosting
 * activity, inflates the given ViewStub with the cart layout and binds this presenter to the
 * inflated view. Each setter stores its value and raises the matching BR change so bound views
 * refresh. After setHasMinAmount has registered a callback on the cart, the minimum-amount flag is
 * recomputed against the cart subtotal on every cart change. Taps go to an optional click
 * listener.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.CartView;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

public class CartLayoutPresenter extends BasePresentor {
    public boolean showCartIcon = true;
    public int count;
    public String minAmount = "";
    public boolean hasMinAmount = false;
    public String total;
    ListViewModel.OnItemClickListener<CartLayoutPresenter> listener;
    ObservableField<Cart> cart;
    CartView cartView;
    public String actionMessage;
    public String actionType;

    public CartLayoutPresenter(BaseActivity activity, ViewStub viewStub) {
        super(activity);
        // The activity must implement ServiceFragment.ServiceFragmentHelper or this cast throws.
        // The cart is fetched before inflating, so it is already set when the inflate callback
        // binds the view.
        this.cart = ((ServiceFragment.ServiceFragmentHelper) activity).getCartServiceFragment().getCartData();
        viewStub.setLayoutResource(getLayout());
        // The listener has to be attached before inflate(), because the stub inflates only once
        // and a later listener would never see that inflation.
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View view) {
                bindToStub(view);
            }
        });
        viewStub.inflate();
    }

    public void setShowCartIcon(boolean showCartIcon) {
        this.showCartIcon = showCartIcon;
        notifyPropertyChanged(BR.showCartIcon);
    }

    @Bindable
    public boolean isShowCartIcon() {
        return showCartIcon;
    }

    public void updateBlur(ViewPager container) throws Exception {
    }

    public void setListener(ListViewModel.OnItemClickListener<CartLayoutPresenter> listener) {
        this.listener = listener;
    }

    @Bindable
    public String getCount() {
        // Returned as text for direct display, so a count of 3 binds as "3".
        return String.valueOf(count);
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    /**
     * The argument stands only until the last line of this method, where the computed value
     * replaces it. Each call adds one more callback on the cart, and that callback reruns the
     * check on every cart change.
     */
    public void setHasMinAmount(boolean hasMinAmount) {

        this.hasMinAmount = hasMinAmount;
        if (this.cart != null) {
            this.cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    hideOnMinimumAmountReached();
                }
            });
        }

        notifyPropertyChanged(BR.hasMinAmount);
        hideOnMinimumAmountReached();
    }

    /**
     * hasMinAmount ends true while the minimum is not yet met or the cart field is null. Example:
     * minAmount "100" with a tax-exclusive subtotal of 120 makes the static check return true, so
     * the flag becomes false.
     */
    public void hideOnMinimumAmountReached() {
        if (cart != null && hideOnMinimumAmountReached(getMinAmount(), cart.get())) {
            this.hasMinAmount = false;
        } else {
            this.hasMinAmount = true;
        }
        notifyPropertyChanged(BR.hasMinAmount);
    }

    @Bindable
    public boolean isHasMinAmount() {
        return hasMinAmount;
    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.cartModel, this);
        // Assumes the binding was generated for the cart layout; any other binding type throws
        // here.
        cartView = (CartView) dataBinding;
    }

    /**
     * Returns true only when the relevant subtotal reaches the minimum. Tax-inclusive carts
     * compare getTaxInclusiveSubTotal, other carts compare getSubTotal. A blank minimum counts as
     * 0. A null cart, a null subtotal, or any exception such as an unparseable minimum gives
     * false. Example: minimum "50" on a tax-inclusive cart whose inclusive subtotal is 45 fails
     * the first test, and the second test is false because the cart is tax-inclusive.
     */
    public static boolean hideOnMinimumAmountReached(String minAmount, Cart cart) {
        if (Utils.checkNullOrEmpty(minAmount)) {
            minAmount = "0";
        }
        try {
            if (cart != null && cart.getSubTotal() != null) {
                if (cart.isTaxInclusive() && cart.getTaxInclusiveSubTotal().doubleValue() >= Double.parseDouble(minAmount)) {
                    return true;
                }
                return !cart.isTaxInclusive() && cart.getSubTotal().doubleValue() >= Double.parseDouble(minAmount);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setMinAmount(String minAmount) {
        // A null or empty value is stored as "0", so any value set here parses as a number in the
        // check above.
        this.minAmount = Utils.checkNullOrEmpty(minAmount) ? "0" : minAmount;
        notifyPropertyChanged(BR.minAmount);
    }

    @Bindable
    public String getMinAmount() {
        return minAmount;
    }

    /**
     * Does nothing until setListener has been called.
     */
    public void onClick() {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.cart_layout;
    }

    @Bindable
    public String getTotal() {
        // String.valueOf turns an unset total into the text "null" rather than returning null.
        return String.valueOf(total);
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(BR.total);
    }

    @Bindable
    public String getActionMessage() {
        return actionMessage;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
        notifyPropertyChanged(BR.actionMessage);
    }

    @Bindable
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
        notifyPropertyChanged(BR.actionType);
    }

    public ListViewModel.OnItemClickListener<CartLayoutPresenter> getListener() {
        return listener;
    }
}
