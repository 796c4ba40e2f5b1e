/*
 * Binds a CardImageViewModel to a card layout with a title, a subtitle, a background image, a card
 * background and an action button. The model is watched through observable slot 0. Setting it, or
 * a BR._all notification from it, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the dirty mask under the object lock, reads every model getter once and then pushes
 * the values to the views. Bit 0x2 is set only by invalidateAll, and it also applies the button's
 * top margin from integer resources. The static inflate and bind methods build the binding, and
 * bind refuses a root view whose tag does not match this layout.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class CardView3 extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView description;
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    private final LinearLayout mboundView2;
    private final CustomFontButton mbutton;
    public final CustomFontTextView title;
    // variables
    private CardImageViewModel mCardModel;
    // listeners
    private OnClickListenerImpl mCardModelOnClickAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardView3(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setCardModel uses for the model.
        super(bindingComponent, root, 1);
        // Collects the six tagged views of the layout into fixed indexes 0 to 5; each lookup tag
        // is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[4];
        this.description.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mbutton = (CustomFontButton) bindings[5];
        this.mbutton.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2 rather than OR-ing it in. Because 0x2 also
                // passes the 0x3 test in executeBindings, this one bit refreshes every
                // model-driven view and the button margin.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.cardModel == variableId) {
            setCardModel((CardImageViewModel) variable);
        }
        else {
            // Any variable id other than cardModel is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {
        // Moves the slot-0 change listener from the previous model to this one, so later
        // notifications arrive at onFieldChange case 0.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardModel);
        // Only schedules executeBindings; the views change on the next pass, not inside this call.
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
        // Only a BR._all notification marks the card dirty. A change to a single property returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardModelSubtitle = null;
        java.lang.String cardModelTitle = null;
        teldevik.com.tap.cards.models.Background cardModelCardsBackground = null;
        java.lang.String cardModelCardsBackgroundImage = null;
        java.lang.String cardModelActionText = null;
        teldevik.com.tap.cards.viewmodels.item.CardImageViewModel cardModel = mCardModel;
        android.view.View.OnClickListener cardModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the model bit and the invalidate bit. For example, after setCardModel the
        // mask is 0x1 and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all locals stay null, so the texts are cleared and the button
                // loses its click listener.
                if (cardModel != null) {
                    // read cardModel.subtitle
                    cardModelSubtitle = cardModel.getSubtitle();
                    // read cardModel.title
                    cardModelTitle = cardModel.getTitle();
                    // read cardModel.cardsBackground
                    cardModelCardsBackground = cardModel.getCardsBackground();
                    // read cardModel.cardsBackgroundImage
                    cardModelCardsBackgroundImage = cardModel.getCardsBackgroundImage();
                    // read cardModel.actionText
                    cardModelActionText = cardModel.getActionText();
                }

                // One OnClickListenerImpl is created on first need and then reused. setValue
                // points it at the current model and returns it.
                if (cardModel != null) {
                    // read (cardModel::onClick)
                    cardModelOnClickAndroidViewViewOnClickListener = (((mCardModelOnClickAndroidViewViewOnClickListener == null) ? (mCardModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCardModelOnClickAndroidViewViewOnClickListener).setValue(cardModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardModelSubtitle);
                // showHide gets the same string that was just set as text; what it does with it
                // lives in BindAdapterMethods.
                BindAdapterMethods.showHide(this.description, cardModelSubtitle);
                BindAdapterMethods.setImageUrl(this.mboundView1, cardModelCardsBackgroundImage, (android.graphics.drawable.Drawable) null);
                BindAdapterMethods.cardBackground(this.mboundView2, cardModelCardsBackground);
                this.mbutton.setOnClickListener(cardModelOnClickAndroidViewViewOnClickListener);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mbutton, cardModelActionText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardModelTitle);
                BindAdapterMethods.showHide(this.title, cardModelTitle);
        }
        // Only invalidateAll sets 0x2, so the margin is applied on the first pass and after
        // explicit invalidation, never on model changes alone.
        if ((dirtyFlags & 0x2L) != 0) {

                BindAdapterMethods.setMarginTopScreen(this.mbutton, this.mbutton.getResources().getInteger(R.integer.margin_card_top_large), this.mbutton.getResources().getInteger(R.integer.margin_card_top_small));
        }
    }
   
    /**
     * Inflates with the default DataBindingComponent, optionally attaching the result to root.
     */
    public static CardView3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardView3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardView3)DataBindingUtil.<CardView3>inflate(inflater, R.layout.card_view3, root, attachToRoot, bindingComponent);
    }
    public static CardView3 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then checks the tag and wraps the view through bind.
     */
    public static CardView3 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_view3, null, false), bindingComponent);
    }
    public static CardView3 bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardView3 bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/card_view3_0" is accepted; any other tag, null included,
        // throws with the tag it found.
        if (!"layout/card_view3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardView3(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CardImageViewModel value;
        /**
         * Returns null for a null model, so whatever installs the result sets no listener.
         */
        public OnClickListenerImpl setValue(CardImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model was passed last to setValue.
            this.value.onClick(arg0); 
        }
    }
}
