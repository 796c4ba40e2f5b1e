/*
 * Binds a CardImageViewModel to the card_view1 layout by holding the seven views mapped from the
 * inflated tree and copying the model's header, title, subtitle, action text, background and image
 * into them. setCardModel and change notifications from the observed model only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and updates just the views tied to them. The constructor ends with invalidateAll, so
 * the first pass applies everything, including a top margin that is set only on full invalidation.
 * Button clicks reach the model's onClick through one reused OnClickListenerImpl.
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
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CardView1 extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no include table and no id lookup table for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView description;
    public final CustomFontTextView heading;
    public final CustomFontTextView title;
    // variables
    private CardImageViewModel mCardModel;
    /**
     * Created on the first pass that has a model and reused afterwards; only its target model is
     * swapped.
     */
    private OnClickListenerImpl mCardModelOnClickListener;
    /**
     * Unnamed views, by bindings index: 0 card root, 1 background image, 2 background container, 6
     * action button.
     */
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    private final LinearLayout mboundView2;
    private final CustomFontButton mboundView6;
    // dirty flag: 0x1 cardModel, 0x2 cardModel property 221, 0x4 invalidateAll
    private long mDirtyFlags = -1L;

    public CardView1(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; setCardModel registers the model in slot 0, which
        // onFieldChange maps back to onChangeCardModel.
        super(bindingComponent, root, 1);
        // Seven entries, indexes 0 to 6, matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[5];
        // Each captured view has its tag cleared once it is held in a field.
        this.description.setTag(null);
        this.heading = (CustomFontTextView) bindings[3];
        this.heading.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (CustomFontButton) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (CustomFontTextView) bindings[4];
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings runs every
        // block, including the margin step that only 0x4 triggers.
        invalidateAll();
    }

    public static CardView1 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardView1 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardView1) DataBindingUtil.<CardView1>inflate(inflater, R.layout.card_view1, root, attachToRoot, bindingComponent);
    }

    public static CardView1 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against one, then
     * validates the root through bind.
     */
    public static CardView1 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_view1, null, false), bindingComponent);
    }

    public static CardView1 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardView1 bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, for example a card_view2 root, with a
        // RuntimeException instead of failing later on a cast.
        if (!"layout/card_view1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardView1(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside both the 0x7 and 0x5 masks, so the next
                // pass refreshes every view as well as the margin.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or change notification until executeBindings clears the bits.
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
            // A value that is not a CardImageViewModel fails here with a ClassCastException.
            setCardModel((CardImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {
        // Ties observation slot 0 to the new model before storing it, so later change
        // notifications come from this model.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized(this) {
            // 0x1 alone refreshes every model-driven view because both the 0x7 and 0x5 masks
            // contain it; the margin (0x4 only) is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardModel);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    public CardImageViewModel getCardModel() {
        return mCardModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardModel((CardImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardModel(CardImageViewModel CardModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.header) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id, title included, leaves the flags untouched; those views refresh
        // only on 0x1 or 0x4.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change arriving during the pass sets new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardModelActionText = null;
        java.lang.String cardModelTitle = null;
        teldevik.com.tap.cards.viewmodels.item.CardImageViewModel cardModel = mCardModel;
        teldevik.com.tap.mydatabinding.CardView1.OnClickListenerImpl cardModelOnClickListener = null;
        teldevik.com.tap.cards.models.Background cardModelCardsBackground = null;
        java.lang.String cardModelCardsBackgroundImage = null;
        java.lang.String cardModelSubtitle = null;
        java.lang.String cardModelHeader = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model every value stays null and the adapters below receive nulls.
                if (cardModel != null) {
                    // read cardModel.header
                    cardModelHeader = cardModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (cardModel != null) {
                    // read cardModel.onClick(clickedView)
                    if (mCardModelOnClickListener == null) {
                        mCardModelOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue repoints the single listener at the current model; when the model
                    // is null this block is skipped and the button gets a null listener.
                    cardModelOnClickListener = mCardModelOnClickListener.setValue(cardModel);
                    // read cardModel.actionText
                    cardModelActionText = cardModel.getActionText();
                    // read cardModel.title
                    cardModelTitle = cardModel.getTitle();
                    // read cardModel.cardsBackground
                    cardModelCardsBackground = cardModel.getCardsBackground();
                    // read cardModel.cardsBackgroundImage
                    cardModelCardsBackgroundImage = cardModel.getCardsBackgroundImage();
                    // read cardModel.subtitle
                    cardModelSubtitle = cardModel.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The subtitle drives both the description's text and its visibility.
            BindAdapterMethods.htmlText(this.description, cardModelSubtitle);
            BindAdapterMethods.showHide(this.description, cardModelSubtitle);
            // No placeholder drawable is given for the background image.
            BindAdapterMethods.setImageUrl(this.mboundView1, cardModelCardsBackgroundImage, (Drawable) null);
            teldevik.com.tap.commons.util.BindAdapterMethods.cardBackground(this.mboundView2, cardModelCardsBackground);
            this.mboundView6.setOnClickListener(cardModelOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView6, cardModelActionText);
            BindAdapterMethods.showInvisible(this.mboundView6, cardModelActionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardModelTitle);
            BindAdapterMethods.showHide(this.title, cardModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heading, cardModelHeader);
            BindAdapterMethods.showHide(this.heading, cardModelHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on 0x4, from invalidateAll: reads two integer resources and passes them to
            // setMarginTopScreen for the button.
            teldevik.com.tap.commons.util.BindAdapterMethods.setMarginTopScreen(this.mboundView6, this.mboundView6.getResources().getInteger(R.integer.margin_card_top_large), this.mboundView6.getResources().getInteger(R.integer.margin_card_top_small));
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
}
