/*
 * Wraps one TimelineModel for data binding in a timeline row. The title, description and image
 * getters pass the model's values straight through. getTime turns the model's update timestamp
 * into relative text, and click opens the item's link in a browser. cardRadius is the only
 * bindable property held here, and setCardRadius notifies bound views when it changes.
 */
package teldevik.com.tap.timeline.viewmodels.item;

import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.timeline.models.TimelineModel;

public class TimelineViewModel extends BaseViewModel<TimelineModel> {

    public TimelineViewModel(TimelineModel timelineModel, BaseActivity activity) {
        super(timelineModel, activity);
    }

    public String getTitle() {
        return this.data.getTitle();
    }


    public String getDescription() {
        return this.data.getDescription();
    }

    public String getImage() {
        return this.data.getImage();
    }


    public String getTime() {
        // With no update time on the model, the bound text is empty rather than failing.
        if (data.getUpdatedAt() != null) {
            return Utils.getTimeAgo(data.getUpdatedAt().intValue(), getContext());
        }
        return "";

    }

    public float cardRadius = 4;

    @Bindable
    public float getCardRadius() {
        return cardRadius;
    }

    public void setCardRadius(float cardRadius) {
        this.cardRadius = cardRadius;
        notifyPropertyChanged(BR.cardRadius);
    }

    public void click(View view) {
        if (this.data != null) {
            // Only items with a non-empty timelineUrl respond to a click. If opening the browser
            // throws, the stack trace is printed and nothing else happens.
            if (!Utils.checkNullOrEmpty(this.data.timelineUrl)) {
                try {
                    OpenLinkInBrowserActivity.openInBrowser(getActivity(), this.data.timelineUrl);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
