/*
 * Binds a square thumbnail cell to an EventGalleryPresenter and an EventsGalleryHandler. The
 * presenter's image URL is loaded into the thumbnail with an event placeholder drawable, and a
 * click on the cell calls the handler's taskClicked with the Integer tag of the clicked view.
 * mDirtyFlags uses 0x1 for the presenter, 0x2 for the handler and 0x4 for a full refresh, and
 * executeBindings reads and then clears it under the object lock. The click listener is attached
 * only on a full refresh, and the handler is looked up at click time rather than bound into the
 * views.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.SquareLayout;
import teldevik.com.tap.events.handlers.EventsGalleryHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;

public class GalleryThumbnailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Guarded by synchronized(this); invalidateAll in the constructor replaces this starting value
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final SquareLayout mboundView0;
    public final ImageView thumbnail;
    private EventGalleryPresenter mGalleryModel;
    private EventsGalleryHandler mGalleryHanlder;
    private final android.view.View.OnClickListener mCallback3;
    public GalleryThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two views: index 0 is the root square layout and index 1 is the thumbnail image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because this
        // is the only listener.
        this.mCallback3 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both the 0x5 and the 0x4 tests in
                // executeBindings match, so the image and the click listener are both bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any BR id other than galleryModel or galleryHanlder.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.galleryModel == variableId) {
            setGalleryModel((EventGalleryPresenter) variable);
        }
        else if (BR.galleryHanlder == variableId) {
            setGalleryHanlder((EventsGalleryHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryModel(EventGalleryPresenter GalleryModel) {
        // Observed under local field id 0, the only id that onFieldChange handles.
        updateRegistration(0, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.galleryModel);
        super.requestRebind();
    }
    public EventGalleryPresenter getGalleryModel() {
        return this.mGalleryModel;
    }
    public void setGalleryHanlder(EventsGalleryHandler GalleryHanlder) {
        this.mGalleryHanlder = GalleryHanlder;
        synchronized(this) {
            // Bit 0x2 matches neither test in executeBindings, so setting the handler alone
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.galleryHanlder);
        super.requestRebind();
    }
    public EventsGalleryHandler getGalleryHanlder() {
        return this.mGalleryHanlder;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryModel((EventGalleryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryModel(EventGalleryPresenter GalleryModel, int fieldId) {
        // Only BR._all marks the presenter dirty; a notification for a single property is ignored.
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
        // Swaps the flags under the lock, so bits that a setter sets during binding survive to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryModelGetImageUrl = null;
        android.graphics.drawable.Drawable eventPlaceholderDrawable = null;
        EventGalleryPresenter galleryModel = mGalleryModel;
        EventsGalleryHandler galleryHanlder = mGalleryHanlder;

        // For example, with flags 0x1 after setGalleryModel, 0x1 & 0x5 is non-zero and the URL is
        // read; with a null presenter the URL stays null but is still applied below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (galleryModel != null) {
                // read galleryModel.imageUrl
                galleryModelGetImageUrl = galleryModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The placeholder is fetched from resources on each image rebind and passed along
                // with the URL to Model.setImageUrl.
                eventPlaceholderDrawable = getDrawableFromResource(thumbnail, R.drawable.event_placeholder);
                Model.setImageUrl(this.thumbnail, galleryModelGetImageUrl, eventPlaceholderDrawable);
        }
    }
    public final void _internalCallbackOnClick(int sourceId  , View callbackArg_0) {
        // localize variables for thread safety
        EventsGalleryHandler galleryHanlder = mGalleryHanlder;

        // The handler is read once into a local so a concurrent setter cannot clear it between the
        // check and the call; the clicked view's tag must hold an Integer for the cast to succeed.
        if (galleryHanlder != null) {
            if (callbackArg_0 != null) {
                callbackArg_0.getTag();
                galleryHanlder.taskClicked((Integer) callbackArg_0.getTag());
            }
        }
    }
    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryThumbnailBinding)DataBindingUtil.<GalleryThumbnailBinding>inflate(inflater, R.layout.gallery_thumbnail, root, attachToRoot, bindingComponent);
    }
    public static GalleryThumbnailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.gallery_thumbnail, null, false), bindingComponent);
    }
    public static GalleryThumbnailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryThumbnailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's marker,
        // including an untagged view.
        if (!"layout/gallery_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryThumbnailBinding(bindingComponent, view);
    }
}
