/*
 * Binds the error_layout views to four values held in fields: a show flag, an icon, a title and a
 * message. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * changed values into the container, the icon and the two text views. The static inflate and bind
 * methods create instances through the constructor.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CustomErrorView extends ViewDataBinding {
    /**
     * Both are passed as null to mapBindings, so no included layouts or id-only views are
     * collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    private final CustomImageView iconView;
    private final CustomFontTextView titleView;
    private boolean mShowError;
    private Drawable mErrorIcon;
    private String mErrorTitleModel;
    private String mErrorMessageModel;
    /**
     * Dirty bits: 0x1 showError, 0x2 errorIcon, 0x4 title, 0x8 message, 0x10 full refresh. It
     * starts at -1, with all bits set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;

    public CustomErrorView(DataBindingComponent bindingComponent, View root) {
        // The count of 0 means no model objects are observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Maps the four tagged views by slot: 0 container, 1 icon, 2 title, 3 message.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[3];
        this.errorMessage.setTag(null);
        this.iconView = (CustomImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (CustomFontTextView) bindings[2];
        this.titleView.setTag(null);
        // Links the root view to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x11,
            // 0x12, 0x14, 0x18), so all four views are refreshed.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        // change value of field in java code
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException, and a null showError throws NullPointerException when the Boolean is
        // unboxed.
        if (BR.showError == variableId) {
            setShowError((Boolean) variable);
        } else if (BR.errorIcon == variableId) {
            setErrorIcon((Drawable) variable);
        } else if (BR.errorTitleModel == variableId) {
            setErrorTitleModel((String) variable);
        } else if (BR.errorMessageModel == variableId) {
            setErrorMessageModel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowError(boolean showError) {
        this.mShowError = showError;
        // change the dirty flag by first variable
        synchronized (this) {
            // OR keeps the bits of other setters not yet bound, so several setters called before
            // one pass are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showError);
        super.requestRebind();
    }

    public boolean getShowError() {
        return this.mShowError;
    }

    public void setErrorIcon(Drawable errorIcon) {
        this.mErrorIcon = errorIcon;
        // change the dirty flag by second variable
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorIcon);
        super.requestRebind();
    }

    public Drawable getErrorIcon() {
        return this.mErrorIcon;
    }

    public void setErrorTitleModel(String errorTitleModel) {
        this.mErrorTitleModel = errorTitleModel;
        // change the dirty flag by third variable
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorTitleModel);
        super.requestRebind();
    }

    public String getErrorTitleModel() {
        return this.mErrorTitleModel;
    }

    public void setErrorMessageModel(String errorMessageModel) {
        this.mErrorMessageModel = errorMessageModel;
        // change the dirty flag by fourth variable
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorMessageModel);
        super.requestRebind();
    }

    public String getErrorMessageModel() {
        return this.mErrorMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a setter that runs during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            // initialize dirty flag
            mDirtyFlags = 0;
        }
        final boolean showError = this.mShowError;
        final Drawable errorIcon = this.mErrorIcon;
        final String errorTitleModel = this.mErrorTitleModel;
        final String errorMessageModel = this.mErrorMessageModel;
        String errorMessageInt0 = null;
        String errorTitleInt2 = null;
        Drawable drawable = null;

        // This is true only when the icon or full-refresh bit is set and an icon exists; false
        // later selects the fallback image.
        boolean errorIconDynamicModel0 = (dirtyFlags & 0x12L) != 0 ? errorIcon != null : false;

        if ((dirtyFlags & 0x12L) != 0) {
            if (errorIconDynamicModel0) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // Each mask pairs one variable's bit with 0x10, e.g. 0x14 = title 0x4 | 0x10. After only
        // setErrorTitleModel the flags are 0x4: 0x14 matches while 0x12, 0x18 and 0x11 do not, so
        // only the title view is touched.
        long errorTitleInt1 = (dirtyFlags & 0x14L);
        if (errorTitleInt1 != 0) {
            errorTitleInt2 = errorTitleModel;
        }
        // get current dirty flag
        long errorMessageInt = (dirtyFlags & 0x18L);
        if (errorMessageInt != 0) {

            errorMessageInt0 = errorMessageModel;
        }
        // get current dirty flag
        long errorDrawableInt = (dirtyFlags & 0x12L);
        // A null icon resolves to R.drawable.sorry_image, read through the icon view; a non-null
        // icon is used as is.
        if (errorDrawableInt != 0) {
            // fall back to the default image when no icon is set
            drawable = errorIconDynamicModel0 ? errorIcon : getDrawableFromResource(this.iconView, R.drawable.sorry_image);
        }
        // The container's visibility follows showError only, and this also runs on the first pass
        // because of the 0x10 bit.
        if ((dirtyFlags & 0x11L) != 0) {
            // do actual change in view
            BindAdapterMethods.showHide(this.errorContainer, showError);
        }
        if (errorMessageInt != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, errorMessageInt0);
        }
        if (errorDrawableInt != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
        if (errorTitleInt1 != 0) {

            TextViewBindingAdapter.setText(this.titleView, errorTitleInt2);

            // The title string also goes to a showHide overload on the title view, tying the
            // title's visibility to its value rather than to showError.
            BindAdapterMethods.showHide(this.titleView, errorTitleModel);
        }
    }

    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates error_layout into root and returns the binding, cast to this
        // class.
        return (CustomErrorView) DataBindingUtil.<CustomErrorView>inflate(inflater, R.layout.error_layout, root, attachToRoot, bindingComponent);
    }

    public static CustomErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the detached root's tag.
        return bind(inflater.inflate(R.layout.error_layout,
                null, false), bindingComponent);
    }

    public static CustomErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomErrorView bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException before a view is mapped.
        if (!"layout/error_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomErrorView(bindingComponent, view);
    }
}
