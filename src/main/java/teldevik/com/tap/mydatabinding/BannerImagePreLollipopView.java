/*
 * Binds the pre-Lollipop banner card layout to a BannerImageViewModel and an item-click listener.
 * The setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then pushes the
 * model's image URL into the image view and the click callback onto the card. A card click reaches
 * _internalCallbackOnClick through mCallback25, which hands the view and the current listener to
 * the model's onClick. Instances come from the static inflate and bind methods, and bind accepts
 * only a root view that carries this layout's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

public class BannerImagePreLollipopView extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseCardView cards;
    private final CustomImageView image;
    private BannerImageViewModel mBannerImageModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private final View.OnClickListener mCallback25;
    /**
     * Bit 1 marks a new model, bit 2 a new listener and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the starting all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerImagePreLollipopView(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only slot 0, the banner model, is ever
        // registered.
        super(bindingComponent, root, 1);
        // Two views are collected: index 0 is the card and index 1 the image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cards = (BaseCardView) bindings[0];
        this.cards.setTag((Object) null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag((Object) null);
        setRootTag(root);
        // The id 1 comes back as sourceId on each click; this is the only callback the binding
        // creates.
        this.mCallback25 = new OnClickListener(this, 1);
        // Forces a first pass that attaches the click listener and sets the image, even before any
        // model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 alone is enough because every mask in executeBindings includes bit 4;
            // for example 5 & 4 is 4, so the image is rebound as well.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so callers can tell that this layout does not use that
        // variable.
        if (BR.bannerImageModel == variableId) {
            setBannerImageModel((BannerImageViewModel) variable);
        } else if (BR.itemClickListener != variableId) {
            return false;
        } else {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        return true;
    }

    public void setBannerImageModel(BannerImageViewModel BannerImageModel) {
        // Observes the model under local field 0, replacing any earlier model, so that its change
        // notifications arrive in onFieldChange.
        updateRegistration(0, BannerImageModel);
        this.mBannerImageModel = BannerImageModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.bannerImageModel);
        super.requestRebind();
    }

    public BannerImageViewModel getBannerImageModel() {
        return this.mBannerImageModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // executeBindings does not read the listener; a click reads the current value, so a new
        // listener applies from the next click.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBannerImageModel((BannerImageViewModel) object, fieldId);
    }

    private boolean onChangeBannerImageModel(BannerImageViewModel object, int fieldId) {
        // Only a whole-object notification marks the model dirty; a notification for a single
        // property returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String bannerImageImage;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the bits in one locked step keeps any bit a setter sets during
            // this pass for the next pass.
            this.mDirtyFlags = 0;
        }
        BannerImageViewModel bannerImageModel = this.mBannerImageModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        // Mask 5 covers the model bit and the full-rebind bit; with flags 2 (listener only), 5 & 2
        // is 0 and the image is left as it was.
        if ((5 & dirtyFlags) == 0 || bannerImageModel == null) {
            bannerImageImage = null;
        } else {
            bannerImageImage = bannerImageModel.getImage();
        }
        // The callback object never changes and reads model and listener when clicked, so it only
        // needs attaching on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.cards.setOnClickListener(this.mCallback25);
        }
        if ((5 & dirtyFlags) != 0) {
            // With no model the URL is null and is still passed on, with no placeholder drawable.
            BindAdapterMethods.setImageUrl(this.image, bannerImageImage, (Drawable) null);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean bannerImageModelJavaLangObjectNull;
        BannerImageViewModel bannerImageModel = this.mBannerImageModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        if (bannerImageModel != null) {
            bannerImageModelJavaLangObjectNull = true;
        } else {
            bannerImageModelJavaLangObjectNull = false;
        }
        // A click before any model is set does nothing.
        if (bannerImageModelJavaLangObjectNull) {
            bannerImageModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static BannerImagePreLollipopView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImagePreLollipopView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BannerImagePreLollipopView) DataBindingUtil.inflate(inflater, R.layout.banner_layout_pre_lollipop, root, attachToRoot, bindingComponent);
    }

    public static BannerImagePreLollipopView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImagePreLollipopView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.banner_layout_pre_lollipop, (ViewGroup) null, false), bindingComponent);
    }

    public static BannerImagePreLollipopView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImagePreLollipopView bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag, so bind throws with the found tag
        // in the message.
        if ("layout/banner_layout_pre_lollipop_0".equals(view.getTag())) {
            return new BannerImagePreLollipopView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
