/*
 * Drives the loyalty card shown above the menu: its title, subtitle, up to two action buttons, its
 * visibility and whether it can be closed. The card comes from the shared
 * LoyaltyUtils.lastMenuCard, read at construction and again on every activity:resume event. Each
 * refresh notifies the show, title and substring bindings. Closing the card only sets a flag on
 * this presenter. A button click maps that button's cta either to opening the loyalty URL in a
 * browser or to starting the loyalty profile screen.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.mydatabinding.MenuNotificationView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;

public class MenuNotificationPresenter extends BasePresenterFragment implements BindingHelper {
    MenuNotificationView notificationItemView;
    LoyaltyMenuCard loyaltyMenuCard;
    MenuTabsContainerFragment.MenuHelper menuHelper;
    EventListener eventListener;

    /**
     * Cleared by onHide, and this class never sets it back to true, so a closed card stays hidden
     * for this presenter's lifetime even after a new card arrives.
     */
    public boolean showNotification = true;

    @Bindable
    public boolean isShow() {
        // Hidden when there is no card or when both title and subtitle are null; a card with only
        // one of them still shows.
        if (loyaltyMenuCard == null || (loyaltyMenuCard.getTitle() == null && loyaltyMenuCard.getSubtitle() == null)) {
            return false;
        }
        return showNotification;
    }

    public MenuNotificationPresenter(BaseActivity activity) {
        super(activity);
        // The host activity must implement MenuHelper, otherwise this cast throws
        // ClassCastException.
        menuHelper = (MenuTabsContainerFragment.MenuHelper) activity;
        loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
        notifyPropertyChanged(BR.show);
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.substring);
        eventListener = EventListener.getInstance(activity);
        try {
            // Pick up the latest menu card whenever the activity resumes
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
                    notifyPropertyChanged(BR.show);
                    notifyPropertyChanged(BR.title);
                    notifyPropertyChanged(BR.substring);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }


    @Bindable
    public String getTitle() {
        // A null card or a null title gives an empty string; otherwise the title passes through
        // Utils.formatCustomString.
        return loyaltyMenuCard == null ? "" : loyaltyMenuCard.getTitle() == null ? "" : Utils.formatCustomString(loyaltyMenuCard.getTitle());
    }

    @Bindable
    public String getSubstring() {
        return loyaltyMenuCard == null ? "" : loyaltyMenuCard.getSubtitle() == null ? "" : Utils.formatCustomString(loyaltyMenuCard.getSubtitle());
    }

    public String getAction1Text() {
        // Label of the first button, or empty when there is no card or the button list is null or
        // empty.
        return loyaltyMenuCard == null ? "" :
                loyaltyMenuCard.getButtons() != null && !loyaltyMenuCard.getButtons().isEmpty() ?
                        loyaltyMenuCard.getButtons().get(0).getLabel() : "";
    }

    public String getAction2Text() {
        // Needs at least two buttons; with one button this returns empty.
        return loyaltyMenuCard == null ? "" :
                loyaltyMenuCard.getButtons() != null && !(loyaltyMenuCard.getButtons().size() < 2) ?
                        loyaltyMenuCard.getButtons().get(1).getLabel() : "";
    }

    @Bindable
    public boolean isCancellable() {
        // A missing card counts as closable.
        return loyaltyMenuCard == null || loyaltyMenuCard.isCardClosable();
    }


    public void onHide(View view) {
        showNotification = false;
        notifyPropertyChanged(BR.show);
        try {
            LogEvent.with(getApplicationContext()).name("LT LTY Close in Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActionClicked(View view) {
        if (loyaltyMenuCard == null)
            return;
        // The clicked view's tag is expected to be a String naming the action.
        final String tag = (String) view.getTag();
        String cta;
        // An action1 tag uses the first button. Any other tag, or action1 with no buttons, uses
        // the second button's cta, or an empty string when there are fewer than two buttons.
        if (tag.equalsIgnoreCase("action1") && loyaltyMenuCard.getButtons().size() > 0) {
            cta = loyaltyMenuCard.getButtons().get(0).getCta();
        } else {
            cta = loyaltyMenuCard.getButtons().size() > 1 ? loyaltyMenuCard.getButtons().get(1).getCta() : "";
        }
        switch (cta) {
            case "EXPLORE": {
                try {
                    LogEvent.with(getApplicationContext()).name("LT LTY Explore in Menu").submit();
                    String url = getActivity().getSharedPreferenceUtil().getConfigurations().getLoyaltyUrl();
                    OpenLinkInBrowserActivity.openInBrowser(getActivity(), url);
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Every cta other than EXPLORE, including the empty string, logs a view event and
            // opens the loyalty profile screen.
            default: {
                try {
                    LogEvent.with(getApplicationContext()).name("LT LTY View in Menu").submit();
                    getActivity().startMyActivity(LoyaltyProfile.class);
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void bindData(ViewDataBinding view) {
        notificationItemView = (MenuNotificationView) view;
        notificationItemView.setLoyaltyNotificationModel(this);
        // Notifies again once the binding is attached, so it reads the card state already loaded
        // in the constructor.
        notifyPropertyChanged(BR.show);
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.substring);

    }

    @Override
    public int getId() {
        return R.id.menu_notification;
    }

    @Override
    public int getLayout() {
        return R.layout.loyaly_notificatoin_menu;
    }
}
