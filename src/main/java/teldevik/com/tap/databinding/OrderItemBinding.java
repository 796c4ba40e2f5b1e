/*
 * Binds an order card from an OrderMetaDataViewModel: an image, a state subheader, time, item
 * count, total, order type, a rating bar and two buttons. Setting the model, or a whole-object
 * change it broadcasts, sets bit 0x1, and executeBindings then reads every displayed value from
 * the model in one pass and pushes it into the views through shared adapter methods. The item
 * click listener feeds no view; it is read only when the details button is clicked, while the
 * feedback button calls back into the model with the clicked view.
 */
package teldevik.com.tap.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

public class OrderItemBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontButton details;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontButton feedbackButton;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final teldevik.com.tap.commons.BaseCardView rootCard;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomRatingBar ratingBar;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderCount;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderTotal;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderType;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView subheader;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView time;
    // variables
    @Nullable
    private OrderMetaDataViewModel mOrderItemModel;
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback54;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback53;

    public OrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, which holds the order model.
        super(bindingComponent, root, 1);
        // Maps 11 views into slots 0 to 10 by their binding tags. No view is looked up by id, so
        // every slot index below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.details = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[8];
        this.details.setTag(null);
        this.feedbackButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.feedbackButton.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.image.setTag(null);
        this.rootCard = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.rootCard.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.ratingBar = (teldevik.com.tap.commons.Views.CustomRatingBar) bindings[10];
        this.ratingBar.setTag(null);
        this.orderCount = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.orderCount.setTag(null);
        this.orderTotal = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.orderTotal.setTag(null);
        this.orderType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.orderType.setTag(null);
        this.subheader = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.subheader.setTag(null);
        this.time = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback54 = new OnClickListener(this, 2);
        mClickCallback53 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for model set or changed, 0x2 for click listener set and 0x4 for a
                // full rebind. Assigning 0x4 replaces the initial -1, leaving only the full-rebind
                // bit pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both variables as they were.
        if (BR.orderItemModel == variableId) {
            setOrderItemModel((OrderMetaDataViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItemModel(@Nullable OrderMetaDataViewModel OrderItemModel) {
        // Moves the slot 0 observer onto the new model, so its _all notifications reach
        // onChangeOrderItemModel.
        updateRegistration(0, OrderItemModel);
        this.mOrderItemModel = OrderItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderItemModel);
        super.requestRebind();
    }
    @Nullable
    public OrderMetaDataViewModel getOrderItemModel() {
        return mOrderItemModel;
    }
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // Bit 0x2 overlaps no mask in executeBindings, so the rebind requested here updates no
        // view. The new listener takes effect at the next details click, because the callback
        // reads the field at that moment.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItemModel((OrderMetaDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemModel(OrderMetaDataViewModel OrderItemModel, int fieldId) {
        // Only a whole-object change (_all) re-reads the model. Notifying a single property id
        // returns false, and the views keep their old values until another rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Masks: 0x5 (model or full rebind) re-reads all model values, and 0x4 (full rebind only)
     * wires both buttons and tints the image. For example, after setOrderItemModel the flags are
     * 0x1: 0x1 & 0x5 is nonzero, so texts, image, rating and visibility refresh, while 0x1 & 0x4
     * is zero, so the listeners and tint stay as first set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int orderItemModelGetRating = 0;
        java.lang.String orderItemModelOrderType = null;
        java.lang.String orderItemModelCurrentState = null;
        boolean orderItemModelShowRating = false;
        java.lang.String orderItemModelTotal = null;
        java.lang.String orderItemModelOrderCount = null;
        java.lang.String orderItemModelOrderTime = null;
        android.graphics.drawable.Drawable orderItemModelDrawable = null;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean orderItemModelShowFeedback = false;
        OrderMetaDataViewModel orderItemModel = mOrderItemModel;
        // Taking and clearing the flags inside the lock means a setter running during this pass
        // sets new bits and requests another rebind, so its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value keeps its default (null strings and drawable,
                // rating 0, both show flags false), and those defaults are still written to the
                // views below.
                if (orderItemModel != null) {
                    // read orderItemModel.orderType()
                    orderItemModelOrderType = orderItemModel.orderType();
                    // read orderItemModel.getDrawable()
                    orderItemModelDrawable = orderItemModel.getDrawable();
                    // read orderItemModel.showFeedback()
                    orderItemModelShowFeedback = orderItemModel.showFeedback();
                    // read orderItemModel.getOrderCount()
                    orderItemModelOrderCount = orderItemModel.getOrderCount();
                    // read orderItemModel.getRating()
                    orderItemModelGetRating = orderItemModel.getRating();
                    // read orderItemModel.getCurrentState()
                    orderItemModelCurrentState = orderItemModel.getCurrentState();
                    // read orderItemModel.getOrderTime()
                    orderItemModelOrderTime = orderItemModel.getOrderTime();
                    // read orderItemModel.total()
                    orderItemModelTotal = orderItemModel.total();
                    // read orderItemModel.showRating()
                    orderItemModelShowRating = orderItemModel.showRating();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.details.setOnClickListener(mClickCallback53);
            this.feedbackButton.setOnClickListener(mClickCallback54);
            // The tint comes from the icon_color resource and does not depend on the model, so it
            // is applied only on a full rebind.
            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.image, getColorFromResource(image, R.color.icon_color));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The model's showFeedback and showRating results decide, through showHide, whether
            // the feedback button and the rating bar are shown.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.feedbackButton, orderItemModelShowFeedback);
            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.image, orderItemModelDrawable);
            teldevik.com.tap.commons.util.BindAdapterMethods.setRating(this.ratingBar, orderItemModelGetRating);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.ratingBar, orderItemModelShowRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCount, orderItemModelOrderCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal, orderItemModelTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderType, orderItemModelOrderType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subheader, orderItemModelCurrentState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, orderItemModelOrderTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderItemModel
        OrderMetaDataViewModel orderItemModel = mOrderItemModel;
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // orderItemModel != null
        boolean orderItemModelJavaLangObjectNull = false;



        // Copying the fields to locals first means the model that passed the null check is the one
        // called, even if a setter runs meanwhile. A null model makes either click do nothing.
        switch(sourceId) {
            case 2: {
                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {
                    // Passes the clicked feedback button itself to the model.
                    orderItemModel.showFeedBackView(callbackArg_0);
                }
                break;
            }
            case 1: {
                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {
                    // Hands over the listener as it stands at click time, which may be null.
                    orderItemModel.onClick(itemClickListener);
                }
                break;
            }
        }
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OrderItemBinding>inflate(inflater, teldevik.com.tap.R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.order_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this string, or binding throws instead of mapping the wrong
        // views.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
