/*
 * Keeps a list of payment-mode presenters and tracks which one the user picked. A click on an
 * enabled mode clears the selected flag on every listed mode, sets it on the clicked one, and then
 * passes that mode to the listener. A click on a disabled mode only shows a toast.
 * setPaymentValidation disables modes by the online/offline/all rule, and getVendor reads back the
 * current pick. The list and context are shared state, and the context must be set before clicks
 * for the toast to appear.
 */
package teldevik.com.tap.commons.util.payment;

import android.content.Context;
import android.util.Log;

import java.util.List;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;

public class PaymentMethodHandler extends BaseActionHandler<PaymentModesPresenter> {

    public static final String TAG = "PaymentHandler";
    public static final Integer PAYMENT_MODE_NOT_SELECTED = -1;
    public List<PaymentModesPresenter> list;
    public Context context;
    /**
     * Defaults to ALL, but this field value disables nothing; the rule is applied only when
     * setPaymentValidation runs.
     */
    public String paymentValidation = PaymentValidation.ALL.name();


    public void setContext(Context context) {
        this.context = context;
    }

    public void setPaymentValidation(String paymentValidation) {
        this.paymentValidation = paymentValidation;

        // The loop only ever disables, so a mode disabled by an earlier call stays disabled even
        // if a later rule allows it; with a null list only the string is stored.
        if (list != null) {
            // Disable every mode that does not match the allowed payment type
            for (PaymentModesPresenter p : list) {
                // A mode stays enabled when the rule is ALL, when the rule is ONLINE and it is an
                // online mode, or when the rule is OFFLINE and it is not; any other rule string
                // disables every mode.
                if (! (paymentValidation.equalsIgnoreCase(PaymentValidation.ALL.name())
                       || paymentValidation.equalsIgnoreCase(PaymentValidation.ONLINE.name()) && p.getPaymentType() == Constants.VENDOR_ISONLINE
                       || paymentValidation.equalsIgnoreCase(PaymentValidation.OFFLINE.name()) && p.getPaymentType() != Constants.VENDOR_ISONLINE)) {
                    p.setDisabled(true);
                }
            }
        }
    }

    /**
     * Returns the last mode in list order whose selected flag is set, or null when none is set or
     * the list is null.
     */
    public PaymentModesPresenter getVendor() {
        PaymentModesPresenter selectPaymentModes = null;
        if (list != null) {
            for (PaymentModesPresenter p : list) {
                if (p.isPaymentGatewaySelected()) {
                    selectPaymentModes = p;
                }
            }
        }

        return selectPaymentModes;
    }

    /**
     * Clearing every flag first leaves one selection; selected must be non-null and is flagged
     * even if it is not in the list.
     */
    public void updateSelected(PaymentModesPresenter selected) {

        if (list != null) {
            for (PaymentModesPresenter p : list) {
                p.setPaymentGatewaySelected(false);
            }
        }
        selected.setPaymentGatewaySelected(true);
    }

    public PaymentMethodHandler(OnListFragmentInteractionListener<PaymentModesPresenter> listener, List<PaymentModesPresenter> list) {
        super(listener);
        this.list = list;
    }

    @Override
    public void taskClicked(PaymentModesPresenter data) {

        Log.d(TAG, "here");
        // The listener runs only after the flags are updated, so a getVendor call from it returns
        // this mode.
        if (!data.isDisabled()) {
            updateSelected(data);
            if (mListener != null) {
                mListener.onListFragmentInteraction(data);
            }
        } else {
            if (context != null) {
                Utils.toast(context, "The offer that you have applied is not applicable on this payment mode", 4000);
            }
        }
    }


}
