/*
 * Binds the search_container layout, a RelativeLayout holding a toolbar, a search view and a view
 * stub, to one BindingHelper variable. setBindingHelper and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later clears those bits and, if either bit was set, hands
 * the root view and the helper to BindAdapterMethods.bindStubBinding. It then runs any binding
 * owned by the stub's inflated layout. Every static inflate and bind method ends in the
 * constructor, which maps the views and marks everything dirty.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.Views.CustomFontSearchView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class SearchFragmentView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the four
     * slots are root, toolbar, searchView and the stub.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.search_child_view, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    public final CustomFontSearchView searchView;
    public final ViewStubProxy searchChildView;
    public final CustomToolbar toolbar;
    // variables
    private BindingHelper mBindingHelper;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * marks a new bindingHelper and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and the three views that have ids into the four slots laid out by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, the one bind() checked, before setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // Wraps the stub so the binding of the layout it inflates can be read later through
        // getBinding(); the proxy is told which binding contains it.
        this.searchChildView = new ViewStubProxy((ViewStub) bindings[3]);
        this.searchChildView.setContainingBinding(this);
        this.searchView = (CustomFontSearchView) bindings[2];
        this.toolbar = (CustomToolbar) bindings[1];
        setRootTag(root);
        // Marks everything dirty, so the first pass calls bindStubBinding even before any helper
        // is set, passing null in that case.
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
        // Reports true from construction until an executeBindings pass clears the flags, and again
        // after each setter or invalidateAll call.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the bindingHelper id and returns false for any other, so a caller can tell
        // the variable does not belong to this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.bindingHelper == variableId) {
            setBindingHelper((BindingHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindingHelper(BindingHelper BindingHelper) {
        // Null is accepted and stored, and is later handed to bindStubBinding as null.
        this.mBindingHelper = BindingHelper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingHelper);
        super.requestRebind();
    }
    public BindingHelper getBindingHelper() {
        return mBindingHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingHelper bindingHelper = mBindingHelper;

        // Mask 0x3 covers both bits: flags 0x1 after setBindingHelper and 0x2 after invalidateAll
        // both pass this test.
        if ((dirtyFlags & 0x3L) != 0) {
                BindAdapterMethods.bindStubBinding(mboundView0, bindingHelper);
        }
        // Runs on every pass regardless of the flags, but only once the stub has been inflated and
        // has its own binding.
        if (searchChildView.getBinding() != null) {
            executeBindingsOn(searchChildView.getBinding());
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the super constructor was given zero field slots), so
        // no field change ever needs a rebind.
        return false;
    }

    /**
     * Inflates into the given parent through DataBindingUtil, using the default component.
     */
    public static SearchFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchFragmentView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_container, root, attachToRoot, bindingComponent);
    }
    public static SearchFragmentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the resulting view directly.
     */
    public static SearchFragmentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_container, null, false), bindingComponent);
    }
    public static SearchFragmentView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so a view from another layout
        // cannot be bound here.
        if (!"layout/search_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentView(bindingComponent, view);
    }
}
