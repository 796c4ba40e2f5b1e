package teldevik.com.tap.ordertracking.activity;

import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;

/**
 * The user's past and running orders.
 */
public class OrderTrackingActivity extends BaseActivity {

    OrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderListPresenter(this);
        setContentViewBase(presenter);
    }
}
