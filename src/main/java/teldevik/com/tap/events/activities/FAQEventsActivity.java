package teldevik.com.tap.events.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.FAQEventsActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * FAQ of the event passed in under "all_events".
 */
public class FAQEventsActivity extends BaseActivity implements FAQEventsActivityFragment.FAQFragmentHelper {

    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        setContentViewBase(R.layout.content_fragment_container);
        setTitle(model.getName());
        if (savedInstanceState == null) {
            Utils.commitTransaction(getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FAQEventsActivityFragment()));
        }
    }

    @Override
    public EventsModelPresenter getEvents() {
        return model;
    }
}
