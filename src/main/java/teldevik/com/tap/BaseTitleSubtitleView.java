package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binding for the title/subtitle dialog layout. It holds no variables and only tints the close
 * icon when bound; the dialog fills title, subtitle and fragment_content itself.
 */
public class BaseTitleSubtitleView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the
     * navigation icon, which is found by its binding tag rather than an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.fragment_content, 6);
    }

    // views
    public final AppBarLayout appbarLayout;
    public final FrameLayout fragmentContent;
    private final LinearLayout rootLayout;
    public final ImageView navigationIcon;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    public final Toolbar toolbar;

    /**
     * Starts with all bits set so the view counts as pending until the constructor's invalidateAll
     * narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public BaseTitleSubtitleView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven slots, matching the highest index used (6) plus one. An index that disagrees with
        // the layout throws a ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.appbarLayout = (AppBarLayout) bindings[2];
        this.fragmentContent = (FrameLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view has been captured, so the layout's internal tags do
        // not leak out as ordinary view tags.
        this.rootLayout.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[5];
        this.title = (CustomFontTextView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 is the only flag this binding knows. It drives the icon tint in
                // executeBindings.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the flags under the lock, so any invalidation that arrives while
            // binding runs sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The tint is resolved from a resource, so it is re-applied only on a full
                // invalidation, never from data changes.
                BindAdapterMethods.setTintColor(this.navigationIcon, this.getColorFromResource(this.navigationIcon, R.color.icon_color));
        }
    }

    /**
     * Inflates the view from layout xml file.
     */
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view from layout xml file with a non-default component.
     */
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (BaseTitleSubtitleView) DataBindingUtil.inflate(inflater, R.layout.base_dialog_tilte_subtitle_close,
                    parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view.
     */
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view with a non-default component.
     */
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_dialog_tilte_subtitle_close, null, false), bindingComponent);
    }
    /**
     * Binds the view.
     */
    public static BaseTitleSubtitleView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the view with a non-default component.
     */
    public static BaseTitleSubtitleView bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root carrying this layout's tag. Any other view, or one with a null
        // tag, fails here rather than in the slot casts.
        if (!"layout/base_dialog_tilte_subtitle_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleSubtitleView(bindingComponent, view);
    }
}
