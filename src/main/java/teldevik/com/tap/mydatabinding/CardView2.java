/*
 * Binds a CardImageViewModel to the card_view2 layout, holding eleven views mapped from the
 * inflated tree: amount, date, heading and description texts, a background image and container, a
 * status image, a details frame and an action button. Setters and model change notifications only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * a lock and updates the view groups each bit covers. headerSpannedText and cardDrawable have
 * their own bits, so the heading or the status image can refresh alone. The other fields refresh
 * only when the model is replaced, when it reports all properties changed, or when invalidateAll
 * runs. Two reused listener objects forward clicks to the model's onClick and viewDetails.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CardView2 extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no include table and no id lookup table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView amount;
    public final CustomFontTextView date;
    public final CustomFontTextView description;
    public final CustomFontTextView heading;
    // variables
    private CardImageViewModel mCardModel;
    /**
     * Forwards clicks on the details frame to viewDetails; created lazily and repointed on each
     * pass that has a model.
     */
    private OnClickListenerImpl1 mCardModelDetailsOnClickListener;
    /**
     * Forwards action button clicks to onClick; created lazily and reused.
     */
    private OnClickListenerImpl mCardModelOnClickListener;
    /**
     * Unnamed views, by bindings index: 0 card root, 1 details frame, 2 background image, 3
     * background container, 8 frame given the top margin, 9 action button, 10 status image.
     */
    private final BaseCardView mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView10;
    private final CustomImageView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final FrameLayout mboundView8;
    private final CustomFontButton mboundView9;
    // dirty flag: 0x1 cardModel, 0x2 cardModel property 5, 0x4 cardModel property 218, 0x8 invalidateAll
    private long mDirtyFlags = -1L;

    public CardView2(DataBindingComponent bindingComponent, View root) {
        // One observable slot; setCardModel registers the model in slot 0.
        super(bindingComponent, root, 1);
        // Eleven entries, indexes 0 to 10, matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.amount = (CustomFontTextView) bindings[5];
        // Each captured view has its tag cleared once it is held in a field.
        this.amount.setTag(null);
        this.date = (CustomFontTextView) bindings[4];
        this.date.setTag(null);
        this.description = (CustomFontTextView) bindings[7];
        this.description.setTag(null);
        this.heading = (CustomFontTextView) bindings[6];
        this.heading.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomFontButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first pass runs every block, the margin step included.
        invalidateAll();
    }

    public static CardView2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardView2) DataBindingUtil.<CardView2>inflate(inflater, R.layout.card_view2, root, attachToRoot, bindingComponent);
    }

    public static CardView2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.card_view2, null, false), bindingComponent);
    }

    public static CardView2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's fails with a RuntimeException before a cast can
        // go wrong.
        if (!"layout/card_view2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardView2(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0xd, 0xb, 0x9, 0x8), so one
                // invalidation refreshes every view and the margin.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (BR.cardModel == variableId) {
            // A value of another type fails here with a ClassCastException.
            setCardModel((CardImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {
        // Ties observation slot 0 to the new model before storing it.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized(this) {
            // 0x1 is in 0xd, 0xb and 0x9, so a new model refreshes every view except the margin
            // frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardModel);
        super.requestRebind();
    }
    public CardImageViewModel getCardModel() {
        return mCardModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot; any other id reports no change.
            case 0 :
                return onChangeCardModel((CardImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardModel(CardImageViewModel CardModel, int fieldId) {
        // BR._all is handled like a new model, refreshing all model-driven views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headerSpannedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cardDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids leave the flags untouched; those fields wait for 0x1 or 0x8.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes during the pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cardModelStatusImage = false;
        java.lang.String cardModelAmount = null;
        teldevik.com.tap.cards.viewmodels.item.CardImageViewModel cardModel = mCardModel;
        java.lang.String actionText = null;
        teldevik.com.tap.mydatabinding.CardView2.OnClickListenerImpl cardModelOnClickListener = null;
        android.text.SpannableString cardModelSubHeaderSpannedText = null;
        teldevik.com.tap.mydatabinding.CardView2.OnClickListenerImpl1 cardModelDetailsOnClickListener = null;
        teldevik.com.tap.cards.models.Background cardModelCardsBackground = null;
        java.lang.String cardModelOrderDate = null;
        java.lang.String cardModelCardsBackgroundImage = null;
        java.lang.String cardModelSubHeaderSpannedTextToString = null;
        android.graphics.drawable.Drawable mboundView10AndroidDrawableCardModelCardDrawableMboundView10AndroidDrawablePending = null;
        android.text.SpannableString cardModelHeaderSpannedText = null;
        android.graphics.drawable.Drawable cardModelCardDrawable = null;

        // Outer guard over all four bits; the inner checks choose the drawable and heading work.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is model (0x1) plus drawable (0x4) plus invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model the drawable stays null, so the check below selects the
                    // pending resource.
                    if (cardModel != null) {
                        // read cardModel.cardDrawable
                        cardModelCardDrawable = cardModel.getCardDrawable();
                    }
                    // read cardModel.cardDrawable != null
                    cardModelStatusImage = cardModelCardDrawable != null;
                if((dirtyFlags & 0xdL) != 0) {
                    if(cardModelStatusImage) {
                            // 0x20 and 0x10 go only into the local copy and record the branch
                            // taken: 0x20 for the model's drawable, 0x10 for the pending resource.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Example: a model whose getCardDrawable() returns null gives
                    // cardModelStatusImage false, so R.drawable.pending is loaded for
                    // mboundView10; a non-null drawable is used as is.
                    if((dirtyFlags & 0xdL) != 0) {
                            // read cardModel.cardDrawable != null ? cardModel.cardDrawable : @drawable/pending
                        mboundView10AndroidDrawableCardModelCardDrawableMboundView10AndroidDrawablePending = ((cardModelStatusImage) ? (cardModelCardDrawable) : (getDrawableFromResource(this.mboundView10, R.drawable.pending)));
                    }
            }


            // 0xb is model plus header plus invalidate.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (cardModel != null) {
                        // read cardModel.headerSpannedText
                        cardModelHeaderSpannedText = cardModel.getHeaderSpannedText();
                    }
            }
        }
        // The remaining fields refresh only on 0x1 or 0x8; a header or drawable change alone skips
        // this block.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every value here stays null, including both listeners, so both
                // click targets get null.
                if (cardModel != null) {
                    // read cardModel.amount
                    cardModelAmount = cardModel.getAmount();
                    // read cardModel.onClick(clickedView)
                    if (mCardModelOnClickListener == null) {
                        mCardModelOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue repoints the shared listener at this model and returns it.
                    cardModelOnClickListener = mCardModelOnClickListener.setValue(cardModel);
                    // read cardModel.subHeaderSpannedText
                    cardModelSubHeaderSpannedText = cardModel.getSubHeaderSpannedText();
                    // read cardModel.cardsBackground
                    cardModelCardsBackground = cardModel.getCardsBackground();
                    // read cardModel.orderDate
                    cardModelOrderDate = cardModel.getOrderDate();
                    // read cardModel.cardsBackgroundImage
                    cardModelCardsBackgroundImage = cardModel.getCardsBackgroundImage();
                    // read cardModel.viewDetails(clickedView)
                    if (mCardModelDetailsOnClickListener == null) {
                        mCardModelDetailsOnClickListener = new OnClickListenerImpl1();
                    }
                    // The details listener is repointed the same way as the action listener.
                    cardModelDetailsOnClickListener = mCardModelDetailsOnClickListener.setValue(cardModel);
                    // read cardModel.actionText
                    actionText = cardModel.getActionText();
                }


                // The string copy is used only for the visibility decision and stays null when the
                // spanned text is null.
                if (cardModelSubHeaderSpannedText != null) {
                    // read cardModel.subHeaderSpannedText.toString()
                    cardModelSubHeaderSpannedTextToString = cardModelSubHeaderSpannedText.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, cardModelAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, cardModelOrderDate);
            // Visibility follows the string form, while the text set next keeps the spans.
            BindAdapterMethods.showHide(this.description, cardModelSubHeaderSpannedTextToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardModelSubHeaderSpannedText);
            // The details frame forwards to viewDetails while the action button below forwards to
            // onClick.
            this.mboundView1.setOnClickListener(cardModelDetailsOnClickListener);
            // No placeholder drawable is given for the background image.
            BindAdapterMethods.setImageUrl(this.mboundView2, cardModelCardsBackgroundImage, (Drawable) null);
            teldevik.com.tap.commons.util.BindAdapterMethods.cardBackground(this.mboundView3, cardModelCardsBackground);
            this.mboundView9.setOnClickListener(cardModelOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView9, actionText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // headerSpannedText is read only when 0x1, 0x2 or 0x8 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heading, cardModelHeaderSpannedText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the model's drawable or the pending resource chosen above.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10AndroidDrawableCardModelCardDrawableMboundView10AndroidDrawablePending);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on 0x8, from invalidateAll: reads two integer resources and passes them to
            // setMarginTopScreen for mboundView8.
            teldevik.com.tap.commons.util.BindAdapterMethods.setMarginTopScreen(this.mboundView8, this.mboundView8.getResources().getInteger(R.integer.margin_card_top_large), this.mboundView8.getResources().getInteger(R.integer.margin_card_top_small));
        }
    }
    /**
     * Click adapter that keeps the current model and forwards each click to its onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CardImageViewModel value;
        public OnClickListenerImpl setValue(CardImageViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight into setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to the model's viewDetails.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CardImageViewModel value;
        public OnClickListenerImpl1 setValue(CardImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.viewDetails(view);
        }
    }
}
