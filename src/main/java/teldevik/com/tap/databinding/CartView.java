/*
 * Binds a cart summary card to a CartLayoutPresenter. The card holds a minimum-amount row with its
 * price, a cart icon with an item count, a total label with its price, and an action button.
 * Setting the presenter registers it as observed slot 0, and onChangeCartModel maps each
 * observable property to its own dirty bit. executeBindings calls only the getters whose masks hit
 * the dirty bits, then pushes the values into the views through BindAdapterMethods and
 * TextViewBindingAdapter. A click on the action button forwards to the presenter's onClick.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;

public class CartView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * min_label and checkout have ids but no expressions, so mapBindings puts them at indices 8
     * and 9, after the eight tagged views. Because they are found by id, their tags are not
     * cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.min_label, 8);
        sViewsWithIds.put(R.id.checkout, 9);
    }
    // views
    public final android.widget.ImageView cart;
    public final android.widget.RelativeLayout checkout;
    public final CustomFontTextView itemTotal;
    public final CustomFontTextView itemTotalValue;
    /**
     * The private views have expressions but no ids: mboundView2 shows the minimum amount as a
     * price, mboundView4 shows the item count, and mboundView7 is the action button.
     */
    private final BaseCardView mboundView0;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView4;
    private final CustomFontButton mboundView7;
    public final android.widget.RelativeLayout minContainer;
    public final CustomFontTextView minLabel;
    // variables
    private CartLayoutPresenter mCartModel;
    // listeners
    private final View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: indices 0 to 7 come from view tags, and 8 and 9 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cart = (android.widget.ImageView) bindings[3];
        this.cart.setTag(null);
        this.checkout = (android.widget.RelativeLayout) bindings[9];
        this.itemTotal = (CustomFontTextView) bindings[5];
        this.itemTotal.setTag(null);
        this.itemTotalValue = (CustomFontTextView) bindings[6];
        this.itemTotalValue.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CustomFontButton) bindings[7];
        this.mboundView7.setTag(null);
        this.minContainer = (android.widget.RelativeLayout) bindings[1];
        this.minContainer.setTag(null);
        this.minLabel = (CustomFontTextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This runs last, after mCallback24 exists, because the first pass attaches that listener
        // to the action button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is left, and every mask in executeBindings includes it. For
                // example, 0x100 & 0x109 is non-zero, so the first pass reads every getter, tints
                // the icon and attaches the listener.
                mDirtyFlags = 0x100L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the cartModel id is accepted; other ids return false.
        if (BR.cartModel == variableId) {
            setCartModel((CartLayoutPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartModel(CartLayoutPresenter CartModel) {
        // Moves the change listener on slot 0 to the new presenter, so its notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CartModel);
        this.mCartModel = CartModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartModel);
        super.requestRebind();
    }
    public CartLayoutPresenter getCartModel() {
        return mCartModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartModel((CartLayoutPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartModel(CartLayoutPresenter CartModel, int fieldId) {
        // Bit map: all fields 0x1, hasMinAmount 0x2, minAmount 0x4, showCartIcon 0x8, count 0x10,
        // actionType 0x20, total 0x40, actionMessage 0x80. Each mask in executeBindings is a field
        // bit ORed with 0x1 and 0x100. So a count change (0x10) hits only mask 0x111, and only
        // getCount and the count text run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasMinAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.minAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showCartIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.actionType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.total) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.actionMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives mid-pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of false and null are what the views receive whenever the presenter is
        // null, because every getter call below is guarded.
        boolean ticketModelCartHasMinAmount = false;
        java.lang.String ticketModelCartTotal = null;
        java.lang.String ticketModelCartMinAmount = null;
        boolean ticketModelCartShowCartIcon = false;
        java.lang.String ticketModelCartActionType = null;
        java.lang.String ticketModelCartActionMessage = null;
        teldevik.com.tap.orderonline.presentor.CartLayoutPresenter ticketModelCart = mCartModel;
        java.lang.String ticketModelCartCount = null;

        // 0x1ff is the union of every bit, so the block of getter calls is skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.hasMinAmount
                        ticketModelCartHasMinAmount = ticketModelCart.isHasMinAmount();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.actionMessage
                        ticketModelCartActionMessage = ticketModelCart.getActionMessage();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.total
                        ticketModelCartTotal = ticketModelCart.getTotal();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.count
                        ticketModelCartCount = ticketModelCart.getCount();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.actionType
                        ticketModelCartActionType = ticketModelCart.getActionType();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.minAmount
                        ticketModelCartMinAmount = ticketModelCart.getMinAmount();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (ticketModelCart != null) {
                        // read cartModel.showCartIcon
                        ticketModelCartShowCartIcon = ticketModelCart.isShowCartIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The tint comes from a color resource and does not depend on the presenter, so it is
            // applied only on a full invalidation.
            BindAdapterMethods.setTintColor(this.cart, getColorFromResource(this.cart, R.color.icon_color));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The cart icon and the count text share one visibility flag; the count text's content
            // is set separately from mask 0x111.
            BindAdapterMethods.showHide(this.cart, ticketModelCartShowCartIcon);
            BindAdapterMethods.showHide(this.mboundView4, ticketModelCartShowCartIcon);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.itemTotal, ticketModelCartActionType);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Both money values, total and minimum amount, go through setPriceText, while the
            // other strings go through plain setText.
            BindAdapterMethods.setPriceText(this.itemTotalValue, ticketModelCartTotal);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            BindAdapterMethods.setPriceText(this.mboundView2, ticketModelCartMinAmount);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ticketModelCartCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, ticketModelCartActionMessage);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached once, and reads mCartModel only when clicked, so swapping
            // the presenter needs no re-attach.
            this.mboundView7.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The minimum-amount row follows hasMinAmount, which is read whenever 0x2, 0x1 or
            // 0x100 is dirty.
            BindAdapterMethods.showHide(this.minContainer, ticketModelCartHasMinAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ticketModel
        teldevik.com.tap.orderonline.presentor.CartLayoutPresenter ticketModel = mCartModel;
        // ticketModel != null
        boolean ticketModelJavaLangObjectNull = false;

        // There is only one click source, so sourceId is not checked. A click made while no
        // presenter is set is ignored.
        ticketModelJavaLangObjectNull = (ticketModel) != (null);
        if (ticketModelJavaLangObjectNull) {
            ticketModel.onClick();
        }
    }

    /**
     * The parent-taking overloads inflate cart_layout through DataBindingUtil. The parentless ones
     * inflate it directly and verify the root tag through bind.
     */
    public static CartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartView)DataBindingUtil.<CartView>inflate(inflater, R.layout.cart_layout, root, attachToRoot, bindingComponent);
    }
    public static CartView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_layout, null, false), bindingComponent);
    }
    public static CartView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartView bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not that of cart_layout, including an untagged one, raises a
        // RuntimeException showing the tag it found.
        if (!"layout/cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartView(bindingComponent, view);
    }
}
