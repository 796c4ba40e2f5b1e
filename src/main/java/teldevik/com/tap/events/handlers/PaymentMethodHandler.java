/*
 * Keeps a single payment mode selected in a list of modes. A click clears every mode's flag, sets
 * the clicked one, and then tells the listener if there is one. getVendorId reads back the id of
 * the selected mode, or PAYMENT_MODE_NOT_SELECTED when none is selected.
 */
package teldevik.com.tap.events.handlers;

import android.util.Log;

import java.util.List;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.fragments.EventsPayNowActivityFragment;
import teldevik.com.tap.events.presenter.PaymentModesPresenter;

public class PaymentMethodHandler extends BaseActionHandler<PaymentModesPresenter>{

    public static final String TAG = "PaymentHandler";
    public List<PaymentModesPresenter> list;

    public PaymentMethodHandler(OnListFragmentInteractionListener<PaymentModesPresenter> listener, List<PaymentModesPresenter> list) {
        super(listener);
        this.list = list;
    }

    /**
     * It scans the whole list and keeps the last match, so if modes 2 and 4 were both flagged it
     * returns 4's id. updateSelected makes such a case normally hold at most one match.
     */
    public Integer getVendorId()
    {
        Integer vendorId = EventsPayNowActivityFragment.PAYMENT_MODE_NOT_SELECTED;
        if(list!=null)
        {
            for(PaymentModesPresenter paymentModesPresenter : list )
            {
                if(paymentModesPresenter.isPaymentGatewaySelected()) {
                    vendorId = paymentModesPresenter.getId();
                }
            }
        }
        return vendorId;
    }

    /**
     * Clears the list first and then sets the argument, so only one mode is left flagged. The
     * argument is still flagged even if the list is null.
     */
    public void updateSelected(PaymentModesPresenter paymentModesPresenter)
    {
        if(list!=null)
        {
            for(PaymentModesPresenter paymentModesPresenterObj : list )
            {
                paymentModesPresenterObj.setPaymentGatewaySelected(false);
            }
        }
        paymentModesPresenter.setPaymentGatewaySelected(true);
    }

    @Override
    public void taskClicked(PaymentModesPresenter paymentModesPresenter) {
        // Selection is updated before the listener runs, so getVendorId already gives the new mode
        // inside the callback.
        Log.d(TAG,"here");
        updateSelected(paymentModesPresenter);
        if(mListener!=null)
            mListener.onListFragmentInteraction(paymentModesPresenter);
    }
}
