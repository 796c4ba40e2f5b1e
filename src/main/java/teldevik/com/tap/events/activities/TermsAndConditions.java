/*
 * Shows an event's terms and conditions as rendered HTML. It reads the event presenter from the
 * launching intent under "all_events", binds it to the data-binding layout, and passes its terms
 * text to the HtmlTextView.
 */
package teldevik.com.tap.events.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TermsAndConditions extends BaseActivity {

    HtmlTextView htmlTextView;
    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout, makes it the content view and returns its binding, so the later
        // view lookups go through binding.getRoot().
        ActivityTermsAndConditionsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The launching intent must carry the presenter under "all_events". getTermsConditions is
        // called on it below with no null check.
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");

        binding.setModel(model);
        htmlTextView = (HtmlTextView) binding.getRoot().findViewById(R.id.html_text);
        htmlTextView.setHtml(model.getTermsConditions());

    }

}
