/*
 * Payment step of ordering online. The fragment registers with its activity, then builds a
 * presenter that supplies the layout and binds the data. The payment outcome comes back through
 * onActivityResult. For the payment request code with RESULT_OK, a JSON extra is parsed with Gson
 * into a response wrapper. Any error part is passed to the REST API handler, and then the status
 * chooses the success or the failure callback. Other result codes trigger neither callback.
 */
package teldevik.com.tap.orderonline.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;

public class OrderOnlinePaymentFragment extends BaseFragment {
    OrderOnlinePaymentPresenter paymentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Registration happens before the presenter is built with this fragment.
        activity.registerBaseFragment(this);
        paymentPresenter = new OrderOnlinePaymentPresenter(activity, this);
        OrderOnlinePaymentView viewBinding = DataBindingUtil.inflate(inflater, paymentPresenter.getLayout(), container, false);
        paymentPresenter.bindData(viewBinding);
        return viewBinding.getRoot();
    }

    /**
     * A single Gson instance is reused for every result.
     */
    Gson gson = new Gson();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PAYSERVE_REQUEST_CODE with RESULT_OK carries the payment outcome as JSON under
        // "payserve_result_key".
        if (requestCode == OrderOnlinePaymentPresenter.PAYSERVE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("payserve_result_key");
                try {
                    if (gson != null) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds a PaymentResponse inside result instead of a generic map. A null
                        // string makes fromJson return null.
                        BaseObjectResponseModel<PaymentResponse> baseObjectResponseModel = gson.fromJson(result, new TypeToken<BaseObjectResponseModel<PaymentResponse>>() {
                        }.getType());
                        // Starts as false, so a missing wrapper or missing result counts as a
                        // failed payment.
                        Boolean status = false;
                        if (baseObjectResponseModel != null && baseObjectResponseModel.result != null) {
                            status = baseObjectResponseModel.result.getStatus();
                        }
                        // Errors are reported whatever the status. For example, status true
                        // together with an error shows the error and still calls onPaymentSuccess.
                        // If the handler fails, that is only logged.
                        if (baseObjectResponseModel != null && baseObjectResponseModel.error != null) {
                            try {
                                CustomRestApiHandler apiHandler = new CustomRestApiHandler(getParentActivity());
                                apiHandler.handCustomException(new CustomException(baseObjectResponseModel), baseObjectResponseModel.status);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Auto-unboxing; a result whose status is null throws here, and the outer
                        // catch reports it as a failure.
                        if (status) {
                            paymentPresenter.onPaymentSuccess();
                        } else {
                            paymentPresenter.onPaymentFailure();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error, such as malformed JSON, is treated as a failed payment.
                    paymentPresenter.onPaymentFailure();
                }
            }
        }
    }
}
