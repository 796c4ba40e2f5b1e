/*
 * Wraps a payment vendor as a bindable list row. Setting the disabled or selected flag notifies
 * data binding, so the row built from payment_method_item_oo redraws. The action and model ids
 * name the binding variables that receive the handler and this model.
 */
package teldevik.com.tap.commons.util.payment;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {
    public static final int COD_ID = 2;
    public static final int FREE_EVENT = 0;

    public static String TAG = "PaymentModes";

    boolean isPaymentGatewaySelected = false;
    public boolean disabled = false;

    /**
     * The argument is ignored and no field is set here.
     */
    public PaymentModesPresenter(boolean dummy) {
    }

    @Bindable
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        notifyPropertyChanged(BR.disabled);
    }

    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        notifyPropertyChanged(BR.paymentGatewaySelected);
    }

    @Override
    public int getActionId() {
        return BR.mypaymentHandlerOO;
    }

    @Override
    public int getModelId() {
        return BR.paymentMethodModelOO;
    }

    @Override
    public int layoutId() {
        return R.layout.payment_method_item_oo;
    }

}
