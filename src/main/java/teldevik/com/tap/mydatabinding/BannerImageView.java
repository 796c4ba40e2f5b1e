/*
 * Binds the banner image layout, whose root is a ShadowLayout wrapping a card, to a
 * BannerImageViewModel and an item-click listener. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings swaps those bits for zero under the object's lock and uses
 * them to decide whether to reload the image URL and attach the card's click callback. Card clicks
 * pass through mCallback62 to _internalCallbackOnClick, which calls the model's onClick with the
 * listener held at that moment. The static inflate and bind methods build instances, and bind
 * rejects a root view whose tag does not name this layout.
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

import com.dd.ShadowLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

public class BannerImageView extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseCardView cards;
    private final CustomImageView image;
    private BannerImageViewModel mBannerImageModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private final View.OnClickListener mCallback62;
    /**
     * Bits: 1 for the model, 2 for the listener, 4 for a full rebind; invalidateAll in the
     * constructor sets the value to 4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ShadowLayout shadowLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerImageView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are collected: the shadow root at index 0, the card at 1 and the image at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cards = (BaseCardView) bindings[1];
        this.cards.setTag((Object) null);
        this.shadowLayout = (ShadowLayout) bindings[0];
        // The shadow root is only held here; no binding pass writes to it.
        this.shadowLayout.setTag((Object) null);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag((Object) null);
        setRootTag(root);
        // Its id 1 returns as sourceId, but the click handler does not need it because this is the
        // sole callback.
        this.mCallback62 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Because bit 4 belongs to both masks used in executeBindings, this one value
            // reattaches the click callback and reloads the image.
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
        // Other ids return false so callers can see that the variable is not used by this layout.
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
        // Registers the model as local field 0 so that its notifications reach onFieldChange; a
        // later call swaps the observed object.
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
        // The listener is read only when the card is clicked, so replacing it affects the next
        // click without any rebind work.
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
        // A whole-object change sets bit 1; any other property id is reported as unhandled and
        // marks nothing.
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
            // Clearing inside the same lock as the read means a setter that runs mid-pass leaves
            // its bit for the following pass.
            this.mDirtyFlags = 0;
        }
        BannerImageViewModel bannerImageModel = this.mBannerImageModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        // Worked case: a model change gives flags 1, 5 & 1 is 1, so getImage is read; if the model
        // is null the URL stays null.
        if ((5 & dirtyFlags) == 0 || bannerImageModel == null) {
            bannerImageImage = null;
        } else {
            bannerImageImage = bannerImageModel.getImage();
        }
        // Only a full rebind attaches the callback, since the callback itself reads the current
        // model and listener on each click.
        if ((dirtyFlags & 4) != 0) {
            this.cards.setOnClickListener(this.mCallback62);
        }
        if ((5 & dirtyFlags) != 0) {
            // Runs for a model change or full rebind, passing a null placeholder drawable and
            // possibly a null URL.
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
        // Without a model the click is dropped and the listener is not called.
        if (bannerImageModelJavaLangObjectNull) {
            bannerImageModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static BannerImageView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImageView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BannerImageView) DataBindingUtil.inflate(inflater, R.layout.banner_image, root, attachToRoot, bindingComponent);
    }

    public static BannerImageView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImageView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind makes the tag check apply here too.
        return bind(inflater.inflate(R.layout.banner_image, (ViewGroup) null, false), bindingComponent);
    }

    public static BannerImageView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BannerImageView bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view makes bind throw, showing
        // the tag found.
        if ("layout/banner_image_0".equals(view.getTag())) {
            return new BannerImageView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
