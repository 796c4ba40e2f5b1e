/*
 * Binds the terms and conditions screen layout, which has no data variables. It exposes the app
 * bar, toolbar, title, text and navigation icon as fields and tints the navigation icon with the
 * icon_color resource. invalidateAll sets the single dirty bit 0x1 and executeBindings applies the
 * tint when that bit is present. No objects are observed, so only invalidateAll, called once by
 * the constructor, can trigger another tint pass.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class TermAndConditionsView extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expressions are located by id. The app bar, toolbar, title and
        // text get binding indexes 2 to 5, after the root (0) and the navigation icon (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.termsnconditions, 5);
    }
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final CustomFontTextView termsnconditions;
    @NonNull
    public final CustomFontTextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final ImageView navigationIcon;

    /**
     * Starts at -1 and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;



    public TermAndConditionsView(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Only the root and navigation icon had binding tags to clear; the id-mapped views are
        // stored as found.
        this.appbarLayout = (AppBarLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.termsnconditions = (CustomFontTextView) bindings[5];
        this.title = (CustomFontTextView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it drives the tint.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag under the lock so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

                // The colour is resolved from resources through the icon view's context on each
                // pass where the bit is set.
                BindAdapterMethods.setTintColor(this.navigationIcon, getColorFromResource(navigationIcon, R.color.icon_color));
        }
    }

    @NonNull
    public static TermAndConditionsView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is used when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermAndConditionsView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TermAndConditionsView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.terms_and_conditions, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TermAndConditionsView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermAndConditionsView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent does not attach the view, and the result still goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.terms_and_conditions, null, false), bindingComponent);
    }

    @NonNull
    public static TermAndConditionsView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TermAndConditionsView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the terms_and_conditions layout is accepted, so the constructor's
        // casts and id lookups match that layout.
        if (!"layout/terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TermAndConditionsView(bindingComponent, view);
    }
}
