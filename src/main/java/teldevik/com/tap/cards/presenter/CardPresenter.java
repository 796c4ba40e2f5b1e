/*
 * Loads the cards list and, once it has loaded, may open a rate-your-last-order dialog. onInit
 * fetches the cards, keeps those of type 4 or below, and adds them to the list model. The same
 * local list is then sorted in place and scanned for the first order card whose feedback is due.
 * showFeedbackPrompt fetches that order and shows the dialog, and it remembers the card in the
 * static lastCardModel so that filterLast can later drop it from the list. The loading flag keeps
 * overlapping onInit calls from issuing a second fetch.
 */
package teldevik.com.tap.cards.presenter;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.fragments.RateYourLastOrderFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class CardPresenter extends BasePresenterFragment {

    public CardImageListView cardImageModel;
    public boolean loading = false;
    /**
     * Because this field is static, every presenter instance shares it and it outlives any one of
     * them. It is written here by showFeedbackPrompt and also by CardImageViewModel.showFeedback.
     */
    public static CardModel lastCardModel;

    public CardPresenter(BaseActivity baseActivity) {
        super(baseActivity);

        cardImageModel = new CardImageListView(baseActivity);
    }


    @Override
    public void onInit() throws CustomException
    {
        super.onInit();

        // A second call made while a fetch is in flight returns at once; both the success and
        // error callbacks reset the flag.
        if (loading) {
            return;
        }
        loading = true;
        // The list is cleared before the fetch so that old cards never mix with the new response.
        cardImageModel.clear();

        showLoader(true);

        OrderOnlineManager.getInstance(getActivity()).getCards(new ApiCallBack<List<CardModel>, CustomException>()
        {
            @Override
            public void onSuccess(List<CardModel> listLTResponseModel)
            {
                showLoader(false);

                loading = false;

                List<CardModel> cards = new ArrayList<>();

                for(CardModel model : listLTResponseModel)
                {
                    // Types above 4 are skipped; for example, a card of type 5 never reaches the
                    // list or the feedback scan.
                    if(model.getType() > 4)
                    {
                        continue;
                    }

                    cards.add(model);
                }

                cardImageModel.addList(cards);

                try {
                    // The sort runs on the local list after addList, and its order decides which
                    // card's feedback prompt is tried first.
                    sortData(cards);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CustomException e)
            {
                loading = false;

                showLoader(false);
            }
        },this);
    }

    public void sortData(List<CardModel> listLTResponseModel) throws CustomException
    {
        // Order cards sort ahead of cards without an order, and two non-order cards compare equal,
        // so the stable Collections.sort keeps their fetched order. For example, A (order, time
        // 200, URL), B (order, time 100, no URL) and C (no order) sort as A, B, C.
        Collections.sort(listLTResponseModel, new Comparator<CardModel>()
        {
            @Override
            public int compare(CardModel a, CardModel b)
            {
                if (a.getOrderDetail() != null)
                {
                    if (b.getOrderDetail() != null)
                    {
                        // Between two order cards, one with a feedback URL goes ahead of one
                        // without; otherwise the earlier goes first, and equal times compare equal.
                        boolean aHasUrl = a.getFeedback() != null && a.getFeedback().getUrl() != null;
                        boolean bHasUrl = b.getFeedback() != null && b.getFeedback().getUrl() != null;
                        if (aHasUrl != bHasUrl)
                        {
                            return aHasUrl ? -1 : 1;
                        }
                        return Long.compare(a.getOrderDetail().getClientCreationTime(), b.getOrderDetail().getClientCreationTime());
                    }
                    else
                    {
                        return -1;
                    }
                }
                else
                {
                    if (b.getOrderDetail() != null)
                    {
                        return 1;
                    }
                    else
                    {
                        return 0;
                    }
                }
            }
        });

        if (!listLTResponseModel.isEmpty())
        {
            for (CardModel cm : listLTResponseModel)
            {
                // Only order cards that carry an unsubmitted feedback with a URL are considered.
                if (cm.getOrderDetail() != null && cm.getFeedback() != null && cm.getFeedback().getUrl() != null && !cm.getFeedback().isSubmitted())
                {
                    long creationTime = Utils.getCreationTime(cm.getOrderDetail().getOrderStates(), cm.getOrderDetail().getClientCreationTime(), cm.getOrderDetail().getCurrentState());

                    if (Utils.showFeedback(getApplicationContext(), cm.getFeedback(), cm.getOrderDetail().getOrderTypeId(), cm.getOrderDetail().getIsPreorder(), cm.getOrderDetail().getPreorderStartTime(), cm.getOrderDetail().getPreorderEndTime(), creationTime, cm.getOrderDetail().getDeliveryTime(), cm.getOrderDetail().getCurrentState(), cm.getOrderDetail().isShowFeedBack()))
                    {
                        // The first card that starts a prompt ends the scan, so at most one dialog
                        // opens per load. If the local record shows that card's feedback was
                        // already submitted, showFeedbackPrompt returns false and the scan moves
                        // on to the next card.
                        if(showFeedbackPrompt(cm))
                        {
                            return;
                        }
                        else
                        {
                            continue;
                        }
                    }
                }

            }
        }
    }

    public boolean showFeedbackPrompt(final CardModel cm) throws CustomException
    {
        // The local record is checked before any network call, so an order rated on this device is
        // never fetched again.
        if (!Utils.hasFeedbackSubmitted(getApplicationContext(), cm.getOrderDetail().getLtOrderId()))
        {

            showLoader(true);

            // The card is remembered before the fetch so that filterLast can later remove it.
            lastCardModel = cm;

            OrderOnlineManager.getInstance(getActivity()).getOrder(cm.getOrderDetail().getLtOrderId(), new ApiCallBack<OrderDetailResponseModel, CustomException>()
            {
                @Override
                public void onSuccess(OrderDetailResponseModel orderDetailResponseModel)
                {
                    showLoader(false);

                    try
                    {
                        // The order arrives after a network round trip, so the dialog is skipped
                        // if the activity is finishing by then.
                        if (!getActivity().isFinishing())
                        {
                            RateYourLastOrderFragment rateYourLastOrderFragment = new RateYourLastOrderFragment();

                            rateYourLastOrderFragment.setOrderDetail(orderDetailResponseModel);

                            try
                            {

                                // show commits a fragment transaction, which throws
                                // IllegalStateException once the activity has saved its state; in
                                // that case the exception is logged and no dialog appears.
                                rateYourLastOrderFragment.show(getActivity().getSupportFragmentManager(), "feedback");
                            } catch (CustomException e)
                            {
                                e.printStackTrace();
                            } catch (IllegalStateException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    catch (CustomException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException customException)
                {
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler()
            {
                @Override
                public void onRetryClicked()
                {
                    try
                    {
                        // Retry re-runs the whole method, including the local submitted check.
                        showFeedbackPrompt(cm);
                    } catch (CustomException e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            // true means a prompt was started, even though the order fetch may still fail
            // afterwards.
            return true;
        }

        return false;
    }

    public void filterLast()
    {

        // Does nothing until some card has been remembered.
        if (lastCardModel != null && cardImageModel != null)
        {
            List<CardModel> filterList = new ArrayList<>();

            for (CardImageViewModel item : cardImageModel.items)
            {
                // Cards are matched by order id, ignoring case; cards without an order detail
                // always stay.
                if (item.data.getOrderDetail() != null && item.data.getOrderDetail().getLtOrderId().equalsIgnoreCase(lastCardModel.getOrderDetail().getLtOrderId()))
                {
                    continue;
                }

                filterList.add(item.data);
            }

            // The list is rebuilt rather than edited in place. For example, cards for orders X and
            // Y plus a promo, with Y remembered, become X and the promo.
            cardImageModel.clear();

            cardImageModel.addList(filterList);
        }
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding)
    {

    }


    @Override
    public int getLayout()
    {
        return R.layout.cards_container;
    }



}
