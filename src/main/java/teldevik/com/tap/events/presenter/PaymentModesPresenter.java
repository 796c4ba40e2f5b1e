/*
 * Wraps a PaymentVendor as a selectable list row for payment_method_item. Its bindable selection
 * flag refreshes the row whenever it is set. The nested callback interface delivers either the
 * list of row presenters or the exception raised instead.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.commons.util.payment.PaymentVendor;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {
    public static final int FREE_EVENT = 0;
    public static final int COD_ID = 2;
    public static String TAG = "PaymentModes";
    boolean isPaymentGatewaySelected = false;

    public PaymentModesPresenter(boolean viewOnly) {
        super();
    }

    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    /**
     * Notifies the binding so the selection state redraws at once.
     */
    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        notifyPropertyChanged(BR.paymentGatewaySelected);
    }

    @Override
    public int getActionId() {
        return BR.mypaymentHandler;
    }

    @Override
    public int getModelId() {
        return BR.paymentMethodModel;
    }

    @Override
    public int layoutId() {
        return R.layout.payment_method_item;
    }


    /**
     * Implementations receive exactly one of the two calls per request: the rows ready for binding
     * on success, or the exception on error.
     */
    public interface PaymentVendorsAvailableCallbackInterface {
        void onPaymentVendorsAvailableSuccess(ArrayList<PaymentModesPresenter> items);

        void onPaymentVendorsAvailableError(Exception ex);
    }
}
