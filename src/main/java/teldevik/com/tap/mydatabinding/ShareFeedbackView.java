/*
 * Binds the share_feedback layout, a CoordinatorLayout with an app bar, toolbar, title, content
 * frame and navigation icon, and exposes those views as fields. It has no variables. The only work
 * executeBindings does is tint navigationIcon with the icon_color resource, and that happens only
 * on a pass that follows invalidateAll, which the constructor calls once.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class ShareFeedbackView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings; slot 1 has no entry here, so navigationIcon is found through
     * its tag rather than its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.fragment_content, 5);
    }
    // views
    private final CoordinatorLayout mboundView0;
    public final AppBarLayout appbarLayout;
    public final FrameLayout fragmentContent;
    public final ImageView navigationIcon;
    public final CustomFontTextView title;
    public final Toolbar toolbar;
    /**
     * Only bit 0x1 is used; invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ShareFeedbackView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in 0, navigationIcon in 1, then the four views with ids in 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[2];
        this.fragmentContent = (FrameLayout) bindings[5];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        // This view's tag served only to locate it during mapping, so it is cleared like the
        // root's.
        this.navigationIcon.setTag(null);
        this.title = (CustomFontTextView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Queues the single pass that applies the tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll arriving during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // True only after invalidateAll, as with the constructor's flags of 0x1; later passes with
        // no new call leave the tint as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is looked up through navigationIcon, so it resolves against that view's
            // resources.
            BindAdapterMethods.setTintColor(this.navigationIcon, getColorFromResource(navigationIcon, R.color.icon_color));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ShareFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShareFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShareFeedbackView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.share_feedback, root, attachToRoot, bindingComponent);
    }
    public static ShareFeedbackView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShareFeedbackView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the view directly instead of going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.share_feedback, null, false), bindingComponent);
    }
    public static ShareFeedbackView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShareFeedbackView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws, reporting the tag
        // it had.
        if (!"layout/share_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareFeedbackView(bindingComponent, view);
    }
}
