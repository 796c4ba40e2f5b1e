/*
 * Binds a LinearLayout holding a payment RecyclerView and a heading text. It has no variables and
 * observes nothing. Its single dirty bit makes the first executeBindings pass apply spacing to the
 * RecyclerView through BindAdapterMethods.marginDivider, using values read from integer resources.
 * Later passes do nothing until invalidateAll is called again.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class ChoosePaymentGatewayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * txt_heading2 has an id but no expression, so mapBindings places it at index 2, and its tag
     * is not cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading2, 2);
    }
    // views
    public final RecyclerView paymentContainer;
    public final CustomFontTextView txtHeading2;
    private final android.widget.LinearLayout mboundView0;

    public ChoosePaymentGatewayBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable objects are ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentContainer = (RecyclerView) bindings[1];
        this.paymentContainer.setTag(null);
        this.txtHeading2 = (CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it stands for the one-time spacing setup.
                mDirtyFlags = 0x1L;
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
        // Any id is accepted and nothing is stored, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bit under the lock, so the spacing is applied once per
            // invalidation.
            mDirtyFlags = 0;
        }

        // mDirtyFlags is declared further down, but its initializer of all ones runs before the
        // constructor body, which then narrows it to 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            // The spacing and clear values are read from resources on each pass that runs, and two
            // argument positions are passed as null.
            BindAdapterMethods.marginDivider(this.paymentContainer, this.paymentContainer.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer) null, this.paymentContainer.getResources().getInteger(R.integer.recylerview_clear), (java.lang.Integer) null, this.paymentContainer.getResources().getInteger(R.integer.recylerview_clear));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ChoosePaymentGatewayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePaymentGatewayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChoosePaymentGatewayBinding)DataBindingUtil.<ChoosePaymentGatewayBinding>inflate(inflater, teldevik.com.tap.R.layout.choose_payment_gateway, root, attachToRoot, bindingComponent);
    }
    public static ChoosePaymentGatewayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePaymentGatewayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.choose_payment_gateway, null, false), bindingComponent);
    }
    public static ChoosePaymentGatewayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePaymentGatewayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not that of choose_payment_gateway, including an untagged one,
        // raises a RuntimeException showing the tag it found.
        if (!"layout/choose_payment_gateway_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePaymentGatewayBinding(bindingComponent, view);
    }
}
