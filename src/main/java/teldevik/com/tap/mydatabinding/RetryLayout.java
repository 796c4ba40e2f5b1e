/*
 * Holds references to the views of retry_layout (image views, title and message texts, retry and
 * call buttons, and a progress bar) without any bound variables or observed fields. The
 * constructor finds each view by id into a fixed slot array and copies the views to fields. After
 * that, callers drive these views directly. executeBindings only clears the dirty flags, so a
 * rebind changes no view. Instances come from the inflate or bind factories, which check the root
 * view's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class RetryLayout extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView blurView;
    @NonNull
    public final CustomFontButton callButton;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CustomFontTextView message;
    @NonNull
    public final CustomFontTextView or;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomFontButton retry1Button;
    @NonNull
    public final CustomFontButton retryButton;
    @NonNull
    public final LinearLayout showCallButton;
    @NonNull
    public final CustomFontTextView title;

    static {
        // Every child view is found by id only, into slots 1 to 10; slot 0 is the root, so
        // mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.error_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.show_call_button, 6);
        sViewsWithIds.put(R.id.retry1_button, 7);
        sViewsWithIds.put(R.id.or, 8);
        sViewsWithIds.put(R.id.call_button, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public RetryLayout(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.blurView = (ImageView) bindings[1];
        this.callButton = (CustomFontButton) bindings[9];
        this.errorImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the children are located by id, not by tag.
        this.rootLayout.setTag((Object) null);
        this.message = (CustomFontTextView) bindings[4];
        this.or = (CustomFontTextView) bindings[8];
        this.progressBar = (ProgressBar) bindings[10];
        this.retry1Button = (CustomFontButton) bindings[7];
        this.retryButton = (CustomFontButton) bindings[5];
        this.showCallButton = (LinearLayout) bindings[6];
        this.title = (CustomFontTextView) bindings[3];
        // Keeps this binding reachable from the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the pending first pass, so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }



    /**
     * With no registered observers, every local field id returns false and no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }


    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false; no view is updated here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @NonNull
    public static RetryLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetryLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for retry_layout; the cast expects that class
        // to be RetryLayout.
        return (RetryLayout) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.retry_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RetryLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static RetryLayout inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.retry_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RetryLayout bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static RetryLayout bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from retry_layout's root, including one with a null
        // tag.
        if (!"layout/retry_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetryLayout(bindingComponent, view);
    }

}
