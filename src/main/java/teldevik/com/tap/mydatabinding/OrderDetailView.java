package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomRatingBar;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.FeedbackButtonBinding;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.mybinding.StepProgressContainer;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.presenter.OrderDetailPresenter;

/**
 * Binding for content_order_detail: order id, time and estimate, the included step progress, the
 * cart, taxes and customer details in stubbed cards, the outlet with call and directions, and the
 * feedback button or the given rating, and the loyalty points text (msg, 190). Variables: 88 orderDetailModel and 53 feedbackModel.
 */
public class OrderDetailView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(4, new String[]{"step_progress_container"}, new int[]{17}, new int[]{R.layout.step_progress_container});
        sIncludes.setIncludes(15, new String[]{"feedback_button"}, new int[]{18}, new int[]{R.layout.feedback_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_container, 19);
        sViewsWithIds.put(R.id.taxesViewStub, 20);
        sViewsWithIds.put(R.id.customer_details_container, 21);
    }

    public final CustomFontButton call;
    public final ViewStubProxy cartContainer;
    public final ViewStubProxy customerDetailsContainer;
    public final FeedbackButtonBinding feedbackButton;
    public final CustomFontButton navigate;
    public final CustomRatingBar rating;
    public final StepProgressContainer stepViewContainer;
    public final ViewStubProxy taxesViewStub;
    private final NestedScrollView mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final FrameLayout mboundView4;
    private final CustomFontTextView mboundView5;
    private final BaseCardView mboundView6;
    private final BaseCardView mboundView7;
    private final CustomFontTextView mboundView8;
    private final CustomFontTextView mboundView9;
    private final BaseCardView mboundView10;
    private final CustomFontTextView mboundView11;
    private final CustomFontTextView mboundView12;
    private final FrameLayout mboundView15;
    private final CustomFontTextView mboundView22;
    private OrderDetailPresenter mOrderDetailModel;
    private FeedbackPresenter mFeedbackModel;
    private OnClickListenerImpl mOrderDetailModelCallAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOrderDetailModelNavigateAndroidViewViewOnClickListener;

    public OrderDetailView(DataBindingComponent bindingComponent, View root) {
        // Five observed slots: 0 the presenter, 1 the feedback presenter, 2 the cart list
        // presenter, 3 the taxes presenter and 4 the customer details presenter.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.call = (CustomFontButton) bindings[13];
        this.call.setTag(null);
        this.cartContainer = new ViewStubProxy((ViewStub) bindings[19]);
        this.cartContainer.setContainingBinding(this);
        this.customerDetailsContainer = new ViewStubProxy((ViewStub) bindings[21]);
        this.customerDetailsContainer.setContainingBinding(this);
        this.feedbackButton = (FeedbackButtonBinding) bindings[18];
        setContainedBinding(this.feedbackButton);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (BaseCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomFontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (BaseCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomFontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomFontTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.navigate = (CustomFontButton) bindings[14];
        this.navigate.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView22 = (CustomFontTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.rating = (CustomRatingBar) bindings[16];
        this.rating.setTag(null);
        this.stepViewContainer = (StepProgressContainer) bindings[17];
        setContainedBinding(this.stepViewContainer);
        this.taxesViewStub = new ViewStubProxy((ViewStub) bindings[20]);
        this.taxesViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        stepViewContainer.invalidateAll();
        feedbackButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepViewContainer.hasPendingBindings()) {
            return true;
        }
        if (feedbackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.orderDetailModel == variableId) {
            setOrderDetailModel((OrderDetailPresenter) variable);
        } else if (BR.feedbackModel == variableId) {
            setFeedbackModel((FeedbackPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetailModel(OrderDetailPresenter OrderDetailModel) {
        updateRegistration(0, OrderDetailModel);
        this.mOrderDetailModel = OrderDetailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderDetailModel);
        super.requestRebind();
    }

    public OrderDetailPresenter getOrderDetailModel() {
        return mOrderDetailModel;
    }

    public void setFeedbackModel(FeedbackPresenter FeedbackModel) {
        updateRegistration(1, FeedbackModel);
        this.mFeedbackModel = FeedbackModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedbackModel);
        super.requestRebind();
    }

    public FeedbackPresenter getFeedbackModel() {
        return mFeedbackModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepViewContainer.setLifecycleOwner(lifecycleOwner);
        feedbackButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailModel((OrderDetailPresenter) object, fieldId);
            case 1:
                return onChangeChild(0x2L, fieldId);
            case 2:
                return onChangeChild(0x4L, fieldId);
            case 3:
                return onChangeChild(0x8L, fieldId);
            case 4:
                return onChangeChild(0x10L, fieldId);
        }
        return false;
    }

    private boolean onChangeChild(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderDetailModel(OrderDetailPresenter OrderDetailModel, int fieldId) {
        long flag;
        switch (fieldId) {
            case BR._all: flag = 0x1L; break;
            case BR.orderId: flag = 0x20L; break;
            case BR.orderTime: flag = 0x40L; break;
            case BR.orderEstimatedTime: flag = 0x80L; break;
            case BR.showTime: flag = 0x100L; break;
            case BR.cartLabel: flag = 0x200L; break;
            case BR.orderComment: flag = 0x400L; break;
            case BR.takeAway: flag = 0x800L; break;
            case BR.customerDetailsPresenter: flag = 0x1000L; break;
            case BR.outlet: flag = 0x2000L; break;
            case BR.outletAddress: flag = 0x4000L; break;
            case BR.phoneNo: flag = 0x8000L; break;
            case BR.feedbackEnabled: flag = 0x10000L; break;
            case BR.ratingEnabled: flag = 0x20000L; break;
            case BR.rating: flag = 0x40000L; break;
            case BR.msg: flag = 0x100000L; break;
            default: return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailPresenter orderDetailModel = mOrderDetailModel;
        FeedbackPresenter feedbackModel = mFeedbackModel;
        String orderDetailModelOrderId = null;
        String orderDetailModelOrderTime = null;
        String orderDetailModelOrderEstimatedTime = null;
        boolean orderDetailModelShowTime = false;
        String orderDetailModelCartLabel = null;
        String orderDetailModelOrderComment = null;
        boolean orderDetailModelTakeAway = false;
        String stringCustomerDetailsTitle = null;
        CustomerDetailsPresenter orderDetailModelCustomerDetailsPresenter = null;
        CartListPresenter orderDetailModelCartListPresenter = null;
        TaxesLayoutPresenter orderDetailModelTaxesLayoutPresenter = null;
        OutletsWithDeliveryDetails orderDetailModelOutlet = null;
        String orderDetailModelOutletOutletName = null;
        String orderDetailModelOutletAddress = null;
        String orderDetailModelPhoneNo = null;
        boolean hasPhoneNo = false;
        boolean orderDetailModelFeedbackEnabled = false;
        boolean orderDetailModelRatingEnabled = false;
        int orderDetailModelRating = 0;
        StepViewList orderDetailModelStepViewList = null;
        OnClickListenerImpl orderDetailModelCallAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 orderDetailModelNavigateAndroidViewViewOnClickListener = null;

        // Each value is re-read when its own bit, the presenter bit 0x1 or the invalidateAll bit
        // 0x80000 is set.
        if ((dirtyFlags & 0xffffdL) != 0) {
            if ((dirtyFlags & 0x80001L) != 0) {
                if (orderDetailModel != null) {
                    // read orderDetailModel.stepViewList
                    orderDetailModelStepViewList = orderDetailModel.getStepViewList();
                    // read orderDetailModel::Call
                    orderDetailModelCallAndroidViewViewOnClickListener = (((mOrderDetailModelCallAndroidViewViewOnClickListener == null) ? (mOrderDetailModelCallAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOrderDetailModelCallAndroidViewViewOnClickListener).setValue(orderDetailModel));
                    // read orderDetailModel::Navigate
                    orderDetailModelNavigateAndroidViewViewOnClickListener = (((mOrderDetailModelNavigateAndroidViewViewOnClickListener == null) ? (mOrderDetailModelNavigateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOrderDetailModelNavigateAndroidViewViewOnClickListener).setValue(orderDetailModel));
                }
            }
            if ((dirtyFlags & 0x80021L) != 0 && orderDetailModel != null) {
                orderDetailModelOrderId = orderDetailModel.getOrderId();
            }
            if ((dirtyFlags & 0x80041L) != 0 && orderDetailModel != null) {
                orderDetailModelOrderTime = orderDetailModel.getOrderTime();
            }
            if ((dirtyFlags & 0x80081L) != 0 && orderDetailModel != null) {
                orderDetailModelOrderEstimatedTime = orderDetailModel.getOrderEstimatedTime();
            }
            if ((dirtyFlags & 0x80101L) != 0 && orderDetailModel != null) {
                orderDetailModelShowTime = orderDetailModel.isShowTime();
            }
            if ((dirtyFlags & 0x80201L) != 0 && orderDetailModel != null) {
                orderDetailModelCartLabel = orderDetailModel.getCartLabel();
            }
            if ((dirtyFlags & 0x80401L) != 0 && orderDetailModel != null) {
                orderDetailModelOrderComment = orderDetailModel.getOrderComment();
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                if (orderDetailModel != null) {
                    orderDetailModelTakeAway = orderDetailModel.isTakeAway();
                }
                stringCustomerDetailsTitle = orderDetailModelTakeAway ? mboundView9.getResources().getString(R.string.title_customer_details_pickup) : mboundView9.getResources().getString(R.string.title_customer_details);
            }
            if ((dirtyFlags & 0x81011L) != 0) {
                if (orderDetailModel != null) {
                    // read orderDetailModel.customerDetailsPresenter
                    orderDetailModelCustomerDetailsPresenter = orderDetailModel.getCustomerDetailsPresenter();
                }
                updateRegistration(4, orderDetailModelCustomerDetailsPresenter);
            }
            if ((dirtyFlags & 0x80005L) != 0) {
                if (orderDetailModel != null) {
                    // read orderDetailModel.cartListPresenter
                    orderDetailModelCartListPresenter = orderDetailModel.cartListPresenter;
                }
                updateRegistration(2, orderDetailModelCartListPresenter);
            }
            if ((dirtyFlags & 0x80009L) != 0) {
                if (orderDetailModel != null) {
                    // read orderDetailModel.taxesLayoutPresenter
                    orderDetailModelTaxesLayoutPresenter = orderDetailModel.taxesLayoutPresenter;
                }
                updateRegistration(3, orderDetailModelTaxesLayoutPresenter);
            }
            if ((dirtyFlags & 0x82001L) != 0) {
                if (orderDetailModel != null) {
                    // read orderDetailModel.outlet
                    orderDetailModelOutlet = orderDetailModel.getOutlet();
                }
                if (orderDetailModelOutlet != null) {
                    // read orderDetailModel.outlet.outletName
                    orderDetailModelOutletOutletName = orderDetailModelOutlet.getOutletName();
                }
            }
            if ((dirtyFlags & 0x84001L) != 0 && orderDetailModel != null) {
                orderDetailModelOutletAddress = orderDetailModel.getOutletAddress();
            }
            if ((dirtyFlags & 0x88001L) != 0) {
                if (orderDetailModel != null) {
                    orderDetailModelPhoneNo = orderDetailModel.getPhoneNo();
                }
                // the call button shows only when the outlet has a phone number
                hasPhoneNo = (orderDetailModelPhoneNo != null) ? !orderDetailModelPhoneNo.isEmpty() : false;
            }
            if ((dirtyFlags & 0x90001L) != 0 && orderDetailModel != null) {
                orderDetailModelFeedbackEnabled = orderDetailModel.isFeedbackEnabled();
            }
            if ((dirtyFlags & 0xa0001L) != 0 && orderDetailModel != null) {
                orderDetailModelRatingEnabled = orderDetailModel.isRatingEnabled();
            }
            if ((dirtyFlags & 0xc0001L) != 0 && orderDetailModel != null) {
                orderDetailModelRating = orderDetailModel.getRating();
            }
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            this.call.setOnClickListener(orderDetailModelCallAndroidViewViewOnClickListener);
            this.navigate.setOnClickListener(orderDetailModelNavigateAndroidViewViewOnClickListener);
            this.stepViewContainer.setStepProgressModel(orderDetailModelStepViewList);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderDetailModelOrderId);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, orderDetailModelOrderTime);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, orderDetailModelOrderEstimatedTime);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            BindAdapterMethods.showHide(this.mboundView3, orderDetailModelShowTime);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            // setText hides the label while it is empty
            BindAdapterMethods.setText(this.mboundView5, orderDetailModelCartLabel);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            BindAdapterMethods.setText(this.mboundView8, orderDetailModelOrderComment);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, stringCustomerDetailsTitle);
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView6, orderDetailModelCartListPresenter);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView7, orderDetailModelTaxesLayoutPresenter);
        }
        if ((dirtyFlags & 0x81011L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView10, orderDetailModelCustomerDetailsPresenter);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, orderDetailModelOutletOutletName);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, orderDetailModelOutletAddress);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            BindAdapterMethods.showHide(this.call, hasPhoneNo);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            BindAdapterMethods.showHide(this.mboundView15, orderDetailModelFeedbackEnabled);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            BindAdapterMethods.showHide(this.rating, orderDetailModelRatingEnabled);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            BindAdapterMethods.setRating(this.rating, orderDetailModelRating);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            String orderDetailModelMsg = orderDetailModel != null ? orderDetailModel.getMsg() : null;
            BindAdapterMethods.showHide(this.mboundView22, orderDetailModelMsg);
            BindAdapterMethods.htmlText(this.mboundView22, orderDetailModelMsg);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            this.feedbackButton.setFeedbackModel(feedbackModel);
        }
        executeBindingsOn(stepViewContainer);
        executeBindingsOn(feedbackButton);
        if (cartContainer.getBinding() != null) {
            executeBindingsOn(cartContainer.getBinding());
        }
        if (taxesViewStub.getBinding() != null) {
            executeBindingsOn(taxesViewStub.getBinding());
        }
        if (customerDetailsContainer.getBinding() != null) {
            executeBindingsOn(customerDetailsContainer.getBinding());
        }
    }

    public static OrderDetailView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderDetailView>inflate(inflater, R.layout.content_order_detail, root, attachToRoot, bindingComponent);
    }

    public static OrderDetailView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_order_detail, null, false), bindingComponent);
    }

    public static OrderDetailView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailView(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderDetailPresenter value;

        public OnClickListenerImpl setValue(OrderDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Call(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderDetailPresenter value;

        public OnClickListenerImpl1 setValue(OrderDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Navigate(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailModel
        flag 1 (0x2L): feedbackModel
        flag 2 (0x4L): orderDetailModel.cartListPresenter
        flag 3 (0x8L): orderDetailModel.taxesLayoutPresenter
        flag 4 (0x10L): orderDetailModel.customerDetailsPresenter
        flag 5 (0x20L): orderDetailModel.orderId
        flag 6 (0x40L): orderDetailModel.orderTime
        flag 7 (0x80L): orderDetailModel.orderEstimatedTime
        flag 8 (0x100L): orderDetailModel.showTime
        flag 9 (0x200L): orderDetailModel.cartLabel
        flag 10 (0x400L): orderDetailModel.orderComment
        flag 11 (0x800L): orderDetailModel.takeAway
        flag 12 (0x1000L): orderDetailModel.customerDetailsPresenter
        flag 13 (0x2000L): orderDetailModel.outlet
        flag 14 (0x4000L): orderDetailModel.outletAddress
        flag 15 (0x8000L): orderDetailModel.phoneNo
        flag 16 (0x10000L): orderDetailModel.feedbackEnabled
        flag 17 (0x20000L): orderDetailModel.ratingEnabled
        flag 18 (0x40000L): orderDetailModel.rating
        flag 19 (0x80000L): null
    flag mapping end*/
}
