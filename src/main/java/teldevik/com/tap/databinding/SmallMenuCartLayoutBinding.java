/*
 * Binds a String count to a small cart card: the text view shows the count, and the card's
 * visibility depends on whether the count is exactly "0". setCount stores the value, marks bit 0x1
 * and requests a rebind, while invalidateAll marks 0x2. executeBindings clears both bits and
 * redraws when either one is set. The cart icon is looked up by id only and never receives bound
 * values.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class SmallMenuCartLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
    sViewsWithIds = new SparseIntArray();
        // The icon has no binding tag, so it is found through its id and placed at index 2 of the
        // mapped views. This is also why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.cart_icon1, 2);
    }

    private String mCount;

    /**
     * Bit 0x1 means the count changed and 0x2 means a full refresh. Both are in the 0x3 mask
     * checked in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final ImageView cartIcon1;
    public final BaseCardView cartList1;
    private final CustomFontTextView mboundView1;

    public SmallMenuCartLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the only variable is a plain String, which cannot send change
        // notifications.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartIcon1 = (ImageView) bindings[2];
        this.cartList1 = (BaseCardView) bindings[0];
        this.cartList1.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable String Count) {
        // No updateRegistration here because a String is never observed. A new value takes effect
        // only through this setter.
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Nullable
    public String getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered, so this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps a setCount made during the view
            // updates pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String count = mCount;
        boolean countNotZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read count == null || !count.contentEquals("0")
                countNotZero = (count != null) ? !count.contentEquals("0") : true;

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The card's show or hide state and the text are always written together, because both
            // depend on the same count.
            BindAdapterMethods.showHide(this.cartList1, countNotZero);
            TextViewBindingAdapter.setText(this.mboundView1, count);
        }
    }
    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SmallMenuCartLayoutBinding)DataBindingUtil.<SmallMenuCartLayoutBinding>inflate(inflater, R.layout.small_menu_cart_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmallMenuCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.small_menu_cart_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SmallMenuCartLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmallMenuCartLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root view's tag is not this layout's tag, which stops the casts in the
        // constructor from running on a different layout.
        if (!"layout/small_menu_cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallMenuCartLayoutBinding(bindingComponent, view);
    }
}
