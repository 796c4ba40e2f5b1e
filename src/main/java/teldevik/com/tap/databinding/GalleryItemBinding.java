/*
 * Binds one gallery card to a GalleryViewModel. The image URL from the model's data is loaded into
 * the card's image view, and a click on the card is routed back to the model together with the
 * current item-click listener. Only the view model is observed; the listener is held as a plain
 * field and read when a click happens. Setters mark dirty bits and request a rebind.
 * executeBindings applies the image when the model or a full invalidation is dirty, and it
 * attaches the click callback only on a full invalidation.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;

/**
 * Implementing the callback interface lets the card's click listener call back into
 * _internalCallbackOnClick.
 */
public class GalleryItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views with only an id; both
     * views are found through their binding tags.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    // variables
    private GalleryViewModel mGalleryItemModel;
    /**
     * Held without observation, since no registration slot is used for it.
     */
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback85;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for the gallery view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        // The click listener is created first, so it exists by the time a binding pass attaches it
        // to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 is the view model, 0x2 the click listener and 0x4 a full
                // invalidation.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the two declared variables.
        if (BR.galleryItemModel == variableId) {
            setGalleryItemModel((GalleryViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryItemModel(GalleryViewModel GalleryItemModel) {
        // Observes the view model in slot 0, so its change notifications reach
        // onChangeGalleryItemModel.
        updateRegistration(0, GalleryItemModel);
        this.mGalleryItemModel = GalleryItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.galleryItemModel);
        super.requestRebind();
    }
    public GalleryViewModel getGalleryItemModel() {
        return mGalleryItemModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // Marks bit 0x2, but no mask in executeBindings includes it; the new listener still takes
        // effect because the click callback reads this field when the click happens.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryItemModel((GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryItemModel(GalleryViewModel GalleryItemModel, int fieldId) {
        // Only a whole-object change marks the model dirty; a change of a single property causes
        // no rebind.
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
            // Snapshot and clear under the lock, so a change made during binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryImage galleryImage = null;
        java.lang.String galleryItemModelDataImage = null;
        teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel galleryItemModel = mGalleryItemModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;


        // Mask 0x5 means a model change or a full invalidation. A null model or null data leaves
        // the URL null, and it is still passed to setImageUrl with no placeholder drawable.
        if ((dirtyFlags & 0x5L) != 0) {



                if (galleryItemModel != null) {
                    // read galleryItemModel.Data
                    galleryImage = galleryItemModel.getData();
                }


                if (galleryImage != null) {
                    // read galleryItemModel.Data.Image
                    galleryItemModelDataImage = galleryImage.getImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindAdapterMethods.setImageUrl(this.mboundView1, galleryItemModelDataImage, (android.graphics.drawable.Drawable) null);
        }
        // Attached only on a full invalidation; the callback object never changes, so it doesn't
        // need to be set again when the model or listener changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryItemModel
        GalleryViewModel galleryItemModel = mGalleryItemModel;
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // galleryItemModel != null
        boolean galleryItemModelJavaLangObjectNull = false;



        // Both variables are copied into locals at click time, so the latest model and listener
        // are used. A click with no model does nothing, while a null listener is passed through to
        // onClick as it is. sourceId is not checked, since the card's listener is the one
        // callback, with id 1.
        galleryItemModelJavaLangObjectNull = (galleryItemModel) != (null);
        if (galleryItemModelJavaLangObjectNull) {




            galleryItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which builds the binding
        // for the inflated root.
        return (GalleryItemBinding)DataBindingUtil.<GalleryItemBinding>inflate(inflater, R.layout.gallery_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the card layout is inflated detached and its root is bound directly.
        return bind(inflater.inflate(R.layout.gallery_item, null, false), bindingComponent);
    }


    @NonNull
    public static GalleryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name the gallery item layout, with a
        // RuntimeException showing the tag that was found.
        if (!"layout/gallery_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryItemBinding(bindingComponent, view);
    }
}
