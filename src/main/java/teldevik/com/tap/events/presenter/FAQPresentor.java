/*
 * Adapts an FAQ entry as a list row, supplying its handler and model binding ids and the
 * faq_list_view layout.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.FAQ;

public class FAQPresentor extends FAQ implements ViewModel {
    @Override
    public int getActionId() {
        return BR.faqActionHandler;
    }

    @Override
    public int getModelId() {
        return BR.faqModel;
    }

    @Override
    public int layoutId() {
        return R.layout.faq_list_view;
    }
}
