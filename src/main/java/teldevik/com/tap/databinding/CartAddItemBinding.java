/*
 * Binds a row made of a minus button, a count text and an add button to a TicketsModelPresenter.
 * Setting the presenter through setVariable or setTicketModel registers it as observed slot 0,
 * marks it dirty and requests a rebind. Later property changes arrive through onFieldChange and
 * set dirty bits. executeBindings takes and clears those bits under the lock, then refreshes the
 * count text, and on a full invalidation it also attaches the click listeners. Clicks come back
 * through _internalCallbackOnClick by source id and call add or subtract on whatever presenter is
 * current.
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
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class CartAddItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * every view below is located through its layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button add;
    public final CustomFontTextView count;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button minus;
    // variables
    private TicketsModelPresenter mTicketModel;
    // listeners
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartAddItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills four slots from the index in each view's tag: 0 is the root, 1 is
        // minus, 2 is count and 3 is add, matching the casts below. Each tag is then cleared once
        // its view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (android.widget.Button) bindings[3];
        this.add.setTag(null);
        this.count = (CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (android.widget.Button) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 2 and 1 are the keys _internalCallbackOnClick switches on; executeBindings
        // gives id 2 to the add button and id 1 to the minus button.
        mCallback86 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so only bit 0x4 is left. Both masks in
                // executeBindings contain 0x4 (0x4 & 0x7 = 0x4), so the next pass reads the count
                // and also sets the listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the ticketModel id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.ticketModel == variableId) {
            setTicketModel((TicketsModelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketModel(TicketsModelPresenter TicketModel) {
        // Moves the change listener on slot 0 from the previous presenter to this one, so
        // notifications from the new presenter reach onFieldChange with localFieldId 0.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketModel);
        super.requestRebind();
    }
    public TicketsModelPresenter getTicketModel() {
        return mTicketModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        // A change to all fields sets bit 0x1, and a cartAddCount change sets bit 0x2. Both bits
        // fall inside mask 0x7, so the count text is refreshed. Any other field returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cartAddCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 means the presenter was replaced or all its fields changed, 0x2 means
        // cartAddCount changed, and 0x4 means a full rebind. Copying and zeroing them under the
        // lock means a change that arrives during this pass sets fresh bits and schedules another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketModelCartAddCount = null;
        teldevik.com.tap.events.presenter.TicketsModelPresenter ticketModel = mTicketModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null presenter the string stays null, and setText receives null for the count
            // view.
            if (ticketModel != null) {
                // read ticketModel.cartAddCount
                ticketModelCartAddCount = ticketModel.getCartAddCount();
            }
        }
        // The listeners read mTicketModel only at click time, so they are attached once on a full
        // invalidation and need no rebinding when the presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.add.setOnClickListener(mCallback87);
            this.minus.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.count, ticketModelCartAddCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The add button has id 2. A click made while no presenter is set is ignored.
            case 2: {
                // ticketModel
                teldevik.com.tap.events.presenter.TicketsModelPresenter ticketModel = mTicketModel;
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;

                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {
                    ticketModel.add();
                }
                break;
            }
            // The minus button has id 1 and calls subtract, again only when a presenter is
            // present.
            case 1: {
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;
                // ticketModel
                teldevik.com.tap.events.presenter.TicketsModelPresenter ticketModel = mTicketModel;

                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {
                    ticketModel.subtract();
                }
                break;
            }
        }
    }

    /**
     * The parent-taking overloads inflate through DataBindingUtil. The parentless ones inflate the
     * cart_add_item layout directly and go through bind, which checks the root tag.
     */
    public static CartAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartAddItemBinding)DataBindingUtil.<CartAddItemBinding>inflate(inflater, teldevik.com.tap.R.layout.cart_add_item, root, attachToRoot, bindingComponent);
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.cart_add_item, null, false), bindingComponent);
    }
    public static CartAddItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartAddItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of the cart_add_item layout; any other view, including an
        // untagged one, raises a RuntimeException that names the tag it found.
        if (!"layout/cart_add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartAddItemBinding(bindingComponent, view);
    }
}
