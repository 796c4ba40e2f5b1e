/*
 * Presents one card to a data-bound layout. Getters turn the CardModel into header, subtitle,
 * date, amount, background and icon values, and return empty strings when parts are missing. The
 * constructor looks up the order states and rewrites the model's subtitle. Taps either open order
 * details or, through onClick, send the card's action to ordering, directions, details, feedback
 * or a call prompt. Feedback opens only after the server confirms it is still unsubmitted, and the
 * card is then stored in CardPresenter.lastCardModel.
 */
package teldevik.com.tap.cards.viewmodels.item;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;

public class CardImageViewModel extends BaseViewModel<CardModel>
{

    String userName, appName;

    OrderStates orderStates;
    ActivityContainer container;

    public CardImageViewModel(CardModel cardModel, Context context, ActivityContainer container)
    {
        super(cardModel, context);

        orderStates = OrderStates.getInstance(context);
        userName = Utils.getUserName(context);
        appName = Utils.getAppName(context);

        this.container = container;


        // This rewrites the subtitle in the model itself, so getSubtitle returns the already
        // formatted text.
        cardModel.setSubtitle(Utils.formatCustomString(cardModel.getSubtitle()));

        // The constructor calls init so that bindings on the header refresh once the fields above
        // are set.
        init();
    }

    /**
     * Only the first background entry is used, and the method returns null when there is none.
     */
    public Background getCardsBackground()
    {
        if(data.getBackGround() != null &&
                !data.getBackGround().isEmpty())
        {
            return data.getBackGround().get(0);
        }
        return null;
    }
    public String getCardsBackgroundImage()
    {
        if(data.getBackGround() != null &&
                !data.getBackGround().isEmpty())
        {
            Background background = data.getBackGround().get(0);

            // An image URL is returned only when the first entry's key is exactly "image" and it
            // has at least one value; any other key returns an empty string.
            if(background.getKey().contentEquals("image") &&
                    background.getValue() != null &&
                    !background.getValue().isEmpty())
            {
                return background.getValue().get(0);
            }
        }

        return "";
    }

    public void viewDetails(View view)
    {
        try {
            LogEvent.with(getContext().getApplicationContext()).name("LT Card clicked").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(data != null && data.getOrderDetail() != null)
        {
            // The context is cast to BaseActivity to start the order detail screen for this order
            // id.
            OrderDetailActivity.startOrderDetailActivity((BaseActivity) getContext(), data.getOrderDetail().getLtOrderId());
        }
    }

    public void init()
    {
        notifyPropertyChanged(BR.header);
    }

    @Bindable
    public SpannableString getHeaderSpannedText()
    {
        return Utils.getHeaderText(getContext(), data, orderStates);
    }

    public String getOrderDate()
    {
        if(data.getOrderDetail() != null)
        {
            return Utils.getTime(getContext(), data.getOrderDetail().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT10);
        }
        return "";
    }
    public String getAmount()
    {
        if(data.getOrderDetail() != null)
        {
            // For example, a payable amount of 250 becomes "Total : " followed by the price text
            // that Utils builds from "250".
            return "Total : "+ Utils.getPriceText(getContext(), String.valueOf(data.getOrderDetail().getPayableAmount()));
        }
        return "";
    }


    public SpannableString getSubHeaderSpannedText()
    {
        return Utils.getOrderCardSubtitle(getContext(), data, orderStates);
    }


    @Bindable
    public String getHeader()
    {
        if (data.getHeader() == null || getContext() == null)
        {
            return "";
        }

        return Utils.formatCardText(getContext(), data.getHeader());
    }

    public String getSubtitle()
    {
        return data.getSubtitle() != null ? data.getSubtitle() : "";
    }

    public String getTitle()
    {
        return data.getTitle() != null ? Utils.formatCardText(getContext(), data.getTitle()) : null;
    }

    public String getActionText()
    {
        // Types 1 and 3 use the server's action text; every other type derives its text from the
        // order state.
        if (data.getType() == 1 || data.getType() == 3)
        {
            return data.getActionText() != null ? data.getActionText() : "";
        }

        return Utils.getOrderActionText(getContext(), data, orderStates);
    }

    @Bindable
    public Drawable getCardDrawable()
    {
        try
        {
            if (data != null && data.getOrderDetail() != null)
            {

                // orderId holds the current state, which picks the icon together with the order
                // type and whether that state is negative.
                String orderId = data.getOrderDetail().getCurrentState();

                return Utils.getDrawable(R.color.buttonIconColorSelected, Constants.getCardsIcon(orderId, data.getOrderDetail().getOrderTypeId(), orderStates.get(data.getOrderDetail().getOrderTypeId(), orderId, true).isNegativeState()), getContext());
            }

            // Cards without an order show the pending icon.
            return Utils.getDrawable(R.color.buttonIconColorSelected, R.drawable.pending, getContext());
        } catch (Exception e) {

        }
        // Any exception in the lookup above falls through to here, so the getter returns null
        // instead of throwing.
        return null;
    }

    public void onClick(View view)
    {
        Context context = getContext();

        // The action text is lowercased once, so the label checks below ignore case.
        String action = getActionText().toLowerCase();
        try {
            LogEvent.with(getContext().getApplicationContext()).name("LT Card cta clicked").data("cta",action).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 3 opens order tracking only for a logged-in user; when logged out, it falls through
        // to the label checks in the last branch.
        if (data.getType() == 3 && SharedPreferenceUtil.getInstance(getContext()).isUserLoggedIn())
        {
            BaseActivity.startMyActivity(new Intent(getContext(), OrderTrackingActivity.class),getContext());
        }
        else if (data.getType() == 1)
        {
            startOrder(context);
        }
        else
        {
            // An explicit CTA action equal to the order string is checked before any label
            // matching.
            if(data.getCta() != null && data.getCta().getAction() != null && data.getCta().getAction().equalsIgnoreCase(Utils.getString(context, R.string.action_order)))
            {
                startOrder(context);
            }
            else if (action.contains(Utils.getString(context, R.string.action_order).toLowerCase()))
            {
                startOrder(context);
            }
            else if (action.contains(Utils.getString(context, R.string.action_directions).toLowerCase()) && data.getOutletDetails() != null)
            {
                Utils.navigate(data.getOutletDetails().getLatitude(), data.getOutletDetails().getLongitude(), data.getOutletDetails().getOutletName(), context);
            }
            else if (action.contains(Utils.getString(context, R.string.action_view_details).toLowerCase()) && data.getOrderDetail() != null && context instanceof BaseActivity)
            {

                if(data != null && data.getOrderDetail() != null)
                {
                    OrderDetailActivity.startOrderDetailActivity((BaseActivity) getContext(), data.getOrderDetail().getLtOrderId());
                }
            }
            else if (action.contains(Utils.getString(context, R.string.action_feedback).toLowerCase()) && data.getOrderDetail() != null && data.getOutletDetails() != null && data.getFeedback() != null && data.getFeedback().getUrl() != null)
            {
                try
                {
                    showFeedback();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
            else if (action.contentEquals(Utils.getString(context, R.string.action_call_us).toLowerCase()))
            {
                promptCall();
            }
        }
    }

    public void promptCall()
    {
        try
        {
            // A call is placed only after the user confirms; the negative button does nothing.
            container.getActivity().showConfirm(Utils.getString(getContext(), R.string.title_call_restaurant), Utils.getString(getContext(), R.string.message_call_restaurant), new ConfirmAlertCallback()
            {
                @Override
                public void onPositiveButtonClicked()
                {
                    call();
                }

                @Override
                public void onNegativeButtonClicked()
                {

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void call()
    {
        if (data.getOutletDetails() != null &&
                data.getOutletDetails().getContactDetails() != null &&
                !data.getOutletDetails().getContactDetails().isEmpty())
        {
            // Only the first contact entry is passed to Utils.Call; if there are no contacts,
            // nothing happens.
            Utils.Call(getContext(), data.getOutletDetails().getContactDetails().get(0));
        }
    }

    /**
     * Needs both outlet details and order detail to be non-null. onClick checks the order detail,
     * the outlet details and the feedback URL before calling this.
     */
    public void showFeedback() throws CustomException
    {
        final BaseActivity activity = container.getActivity();

        // The loader is shown here, and both callbacks hide it again.
        activity.showLoader();

        FeedbackManager.getInstance(activity).getFeedbackWithURLStatus(data.getOutletDetails().getOutletId(), data.getOrderDetail().getIsPreorder(), data.getOrderDetail().getOrderTypeId(), data.getOrderDetail().getLtOrderId(), new ApiCallBack<FeedbackModel, CustomException>()
        {
            @Override
            public void onSuccess(FeedbackModel feedbackModel)
            {
                try {
                    container.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();

                    // If hiding the loader fails, the feedback result is ignored.
                    return;
                }

                // The server's answer is checked again: feedback opens only if it is still
                // unsubmitted and has a URL.
                if (!feedbackModel.isSubmitted() && feedbackModel.getUrl() != null)
                {
                    FeedbackActivity.startFeedBackActivity(getContext(), feedbackModel.getUrl(), data.getOrderDetail().getLtOrderId());

                    // The card is stored so that CardPresenter.filterLast can remove it from the
                    // list.
                    CardPresenter.lastCardModel = data;
                }
            }

            @Override
            public void onError(CustomException e)
            {
                try {
                    container.getActivity().hideLoader();
                } catch (CustomException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public void startOrder(Context context)
    {
        // This only works inside a bottom navigation activity; from any other context the tap does
        // nothing.
        if (context != null && context instanceof BaseBottomNavigationViewActivity)
        {
            BaseBottomNavigationViewActivity baseBottomNavigationViewActivity = (BaseBottomNavigationViewActivity) context;

            try
            {
                // Selects the menu item whose id is 1. Any failure, such as no item with that id,
                // is swallowed.
                baseBottomNavigationViewActivity.getBottomNavigationView().setSelectedItemId(baseBottomNavigationViewActivity.getBottomNavigationView().getMenu().findItem(1).getItemId());
            }
            catch(Exception e)
            {

            }
        }
    }


}
