/*
 * Binds one card layout for a gallery outlet item to a GalleryOutletViewModel. The view model's
 * name and description fill two text views, and the thumbnail URL of its Gallery data goes to an
 * image view, while a click on the card is passed to the view model's onClick together with the
 * item click listener. Setters record what changed as bits in mDirtyFlags and request a rebind,
 * and executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values to the views. Bit 0x1 marks the view model, 0x2 the click listener and 0x4 a
 * full refresh, and the card's click listener is attached only on a full refresh. The static
 * inflate and bind methods create the views from R.layout.gallery_outlet_item or wrap an existing
 * tagged view.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;

public class GalleryOutletItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 is the view model, 0x2 the item click
     * listener and 0x4 a full refresh; the constructor's invalidateAll call replaces this starting
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;
    public final CustomFontTextView description;
    public final CustomImageView image;
    private final BaseCardView mboundView0;
    public final CustomFontTextView name;
    private GalleryOutletViewModel mGalleryOutletViewModel;
    /**
     * Single click listener for the root card; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback73;
    private ListViewModel.OnItemClickListener mItemClickListener;
    public GalleryOutletItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the four views of the layout into an array indexed 0 to 3, and the casts below
        // depend on that order: root card, image, name, description.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,root, 4, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[3];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (CustomFontTextView) bindings[2];
        this.name.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so that the first executeBindings pass has a listener to
        // attach to the card.
        this.mCallback73 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by the full-refresh bit,
                // which executeBindings also matches through its 0x5 mask, so every view is bound
                // again.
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
     * Dispatches by BR id and returns false for an id this layout does not declare, so the caller
     * can tell the value was ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.galleryOutletViewModel == variableId) {
            setGalleryOutletViewModel((GalleryOutletViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryOutletViewModel(GalleryOutletViewModel GalleryOutletViewModel) {
        // Registers the view model as an observable under local field id 0, the id that
        // onFieldChange switches on.
        updateRegistration(0, GalleryOutletViewModel);
        this.mGalleryOutletViewModel = GalleryOutletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.galleryOutletViewModel);
        super.requestRebind();
    }
    public GalleryOutletViewModel getGalleryOutletViewModel() {
        return this.mGalleryOutletViewModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        // Only bit 0x2 is set, and neither the 0x5 nor the 0x4 test in executeBindings matches it,
        // so no view changes; the new listener is read from the field at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }
    /**
     * Only local id 0, the view model, is registered by this binding, so any other id returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryOutletViewModel((GalleryOutletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryOutletViewModel(GalleryOutletViewModel GalleryOutletViewModel, int fieldId) {
        // Only a change reported with BR._all marks the view model dirty; a notification for any
        // single property returns false and leaves the views as they are.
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
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String galleryOutletViewModelString = null;
        Drawable galleryOutletViewModelGalleryGet1 = null;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        String galleryOutletViewModelName = null;
        GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        String galleryOutletViewModelDescription = null;
        Gallery galleryOutletViewModelGallery = null;

        // Matches bit 0x1 (view model replaced or fully changed) or 0x4 (full refresh); for
        // example, after setGalleryOutletViewModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so the
        // texts and image rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model, all three values stay null and are still pushed below,
                // which clears the texts and passes a null URL to the image.
                if (galleryOutletViewModel != null) {
                    // read galleryOutletViewModel.name
                    galleryOutletViewModelName = galleryOutletViewModel.name();
                    // read galleryOutletViewModel.data
                    galleryOutletViewModelGallery = galleryOutletViewModel.getData();
                    // read galleryOutletViewModel.description
                    galleryOutletViewModelDescription = galleryOutletViewModel.description();
                }

                // The Gallery data may be null even when the view model is not, and the URL then
                // stays null.
                if (galleryOutletViewModelGallery != null) {
                    // read galleryOutletViewModel.data.galleryThumbnailImageUrl
                    galleryOutletViewModelString = galleryOutletViewModelGallery.getGalleryThumbnailImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.description, galleryOutletViewModelDescription);
                BindAdapterMethods.setImageUrl(this.image, galleryOutletViewModelString, galleryOutletViewModelGalleryGet1);
                TextViewBindingAdapter.setText(this.name, galleryOutletViewModelName);
        }
        // Runs only on a full refresh; with flags 0x1, 0x1 & 0x4 = 0, so the listener set at the
        // first bind is kept.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView0.setOnClickListener(mCallback73);
        }
    }
    /**
     * sourceId is not checked because the only listener here was created with id 1. The fields are
     * copied to locals so a concurrent setter cannot change them between the null check and the
     * call; with no view model the click does nothing, while a null item click listener is still
     * passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean galleryOutletViewModelNotNull = false;
        GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;


        galleryOutletViewModelNotNull = (galleryOutletViewModel) != (null);
        if (galleryOutletViewModelNotNull) {
            galleryOutletViewModel.onClick(callbackArg_0,itemClickListener);
        }
    }
    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the binding is created for this layout, attaching
        // the view to root when attachToRoot is true.
        return (GalleryOutletItemBinding)DataBindingUtil.<GalleryOutletItemBinding>inflate(inflater, R.layout.gallery_outlet_item, root, attachToRoot, bindingComponent);
    }
    public static GalleryOutletItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.gallery_outlet_item, null, false), bindingComponent);
    }
    public static GalleryOutletItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, including one with no tag,
        // throws before a binding is built.
        if (!"layout/gallery_outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryOutletItemBinding(bindingComponent, view);
    }
}
