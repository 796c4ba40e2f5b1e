package teldevik.com.tap.loyalty.fragment;

import android.view.View;

import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.loyalty.presenter.LoyaltyHistoryPresenter;

/**
 * Content of the loyalty history screen (content_loyalty_history): the paged history list below a
 * toolbar with a back button.
 */
public class LoyaltyHistoryFragment extends BaseNavFragment {

    LoyaltyHistoryPresenter historyPresenter;

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        historyPresenter = new LoyaltyHistoryPresenter(getParentActivity(), this);
        setContentViewBase(historyPresenter);
    }
}
