/*
 * Binds the about-us screen layout to an image URL and manages the included content layout's
 * binding, AboutUsContentView. setImageUrl stores the URL, sets a dirty bit and schedules a
 * rebind. executeBindings then passes the URL to the image view and shows or hides the image's
 * frame, depending on whether the URL is non-null and non-empty. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * one.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class AboutUsActivityView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) includes content_about_us, whose binding goes into slot 3 of the
        // seven-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"content_about_us"},
            new int[] {3},
            new int[] {teldevik.com.tap.R.layout.content_about_us});
        sViewsWithIds = new SparseIntArray();
        // These three views are only looked up by id; no expressions write to them.
        sViewsWithIds.put(teldevik.com.tap.R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(teldevik.com.tap.R.id.image_container, 5);
        sViewsWithIds.put(teldevik.com.tap.R.id.toolbar, 6);
    }
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final AboutUsContentView contentLayout;
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    public final android.widget.ImageView imageContainer;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final teldevik.com.tap.commons.Views.CustomToolbar toolbar;
    // variables
    private String mImageUrl;

    public AboutUsActivityView(DataBindingComponent bindingComponent, View root) {
        // The one observation slot belongs to the included content binding, which is case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.contentLayout = (AboutUsContentView) bindings[3];
        // Marks this binding as the container of the included one.
        setContainedBinding(this.contentLayout);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.image.setTag(null);
        this.imageContainer = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (teldevik.com.tap.commons.Views.CustomToolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding here keeps both layouts refreshing together.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has some.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // 0x2 together with the invalidate-all bit 0x4 forms mask 0x6, which guards every
            // image step in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((AboutUsContentView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(AboutUsContentView ContentLayout, int fieldId) {
        // Sets 0x1, which is outside mask 0x6, so a pass caused only by this change just rebinds
        // the included layout.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        boolean imageUrlNull = false;
        boolean imageUrlNotEmpty = true;
        boolean showImage = false;

        // imageUrlNull is true when the URL is non-null, which adds 0x10; a null URL adds 0x8
        // instead.
        if ((dirtyFlags & 0x6L) != 0) {
                // read imageUrl != null
                imageUrlNull = (imageUrl) != (null);
                if (imageUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // read imageUrl != null && !imageUrl.isEmpty()
        if ((dirtyFlags & 0x10L) == 0 || (imageUrl != null ? imageUrl.isEmpty() : false)) {
                imageUrlNotEmpty = false;
        }
        if ((dirtyFlags & 0x6L) != 0 && imageUrlNull) {
                showImage = imageUrlNotEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL is passed even when it is null or empty; only the frame's visibility depends
            // on the checks above.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, imageUrl, (Drawable) null);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView1, showImage);
        }
        // The included binding is rebound on every pass, after this binding's own views.
        executeBindingsOn(contentLayout);
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AboutUsActivityView) DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot,
                bindingComponent);
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);
    }

    public static AboutUsActivityView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsActivityView(bindingComponent, view);
    }

    // dirty flag: 0x1 contentLayout, 0x2 imageUrl, 0x4 invalidate all, 0x8/0x10 imageUrl null/non-null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
