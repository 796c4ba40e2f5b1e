/*
 * Binds one check-box list row to a RadioViewItem, showing title, price subtitle, image,
 * description icon and checked state, and routes taps back to the model. The model setter and
 * observed changes set bits in mDirtyFlags and request a rebind. executeBindings then clears the
 * bits and updates only the affected views. Taps on the row and on the box go through two numbered
 * callbacks to _internalCallbackOnClick, which reads the current model and click listener at tap
 * time. The description icon uses a reused OnClickListenerImpl that holds the model.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CheckBoxView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    public final AppCompatCheckBox checkbox;
    public final CustomImageView description;
    public final CustomImageView image;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    private RadioViewItem mCheckBoxModel;
    private OnClickListenerImpl checkBoxModelOnClickListener;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Pending bits: 1 model, 2 click listener, 4 selected, 8 full refresh. It starts at -1 until
     * invalidateAll in the constructor sets it to 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Callback 1 goes on the container and callback 2 on the checkbox; both are built once in the
     * constructor.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public CheckBoxView(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, for the model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkbox = (AppCompatCheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.description = (CustomImageView) bindings[5];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);

        // The ids given here come back as sourceId in _internalCallbackOnClick.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static CheckBoxView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CheckBoxView) DataBindingUtil.inflate(inflater, R.layout.checkbox_item, root, attachToRoot, bindingComponent);
    }

    public static CheckBoxView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.checkbox_item, null, false), bindingComponent);
    }

    public static CheckBoxView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/checkbox_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckBoxView(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because every mask tested in executeBindings (13, 9 and 8)
            // includes it.
            this.mDirtyFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.checkBoxModel:
                setCheckBoxModel((RadioViewItem) variable);
                return true;
            case BR.itemClickListener:
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCheckBoxModel(RadioViewItem CheckBoxModel) {
        updateRegistration(0, CheckBoxModel);
        this.mCheckBoxModel = CheckBoxModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.checkBoxModel);
        super.requestRebind();
    }

    public RadioViewItem getCheckBoxModel() {
        return this.mCheckBoxModel;
    }

    /**
     * The listener is not observed, and bit 2 triggers no view update, because the click callbacks
     * read mItemClickListener when a tap happens.
     */
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckBoxModel((RadioViewItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCheckBoxModel(RadioViewItem CheckBoxModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checkBoxModelSubtitleIsVisible = false;
        OnClickListenerImpl checkBoxModelOnClickListener = null;
        boolean checkBoxModelHasDescription = false;
        String checkBoxModelImage = null;
        boolean checkBoxModelHasImage = false;
        String checkBoxModelSubtitle = null;
        String checkBoxModelTitle = null;
        boolean checkBoxModelSelected = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RadioViewItem checkBoxModel = this.mCheckBoxModel;
        // 13 = 8 + 4 + 1: full refresh, selected change or new model; the inner 9 = 8 + 1 limits
        // the text, image and listener reads to a new model or a full refresh.
        if ((dirtyFlags & 13) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (checkBoxModel != null) {
                    checkBoxModelTitle = checkBoxModel.getTitle();
                    // One OnClickListenerImpl is created and then reused; each pass only swaps the
                    // model it holds.
                    if (this.checkBoxModelOnClickListener == null) {
                        checkBoxModelOnClickListener = new OnClickListenerImpl();
                        this.checkBoxModelOnClickListener = checkBoxModelOnClickListener;
                    } else {
                        checkBoxModelOnClickListener = this.checkBoxModelOnClickListener;
                    }
                    // The model is non-null in this branch, so setValue returns the same instance;
                    // with a null model the local stays null and the description's listener is
                    // removed below.
                    checkBoxModelOnClickListener = checkBoxModelOnClickListener.setValue(checkBoxModel);
                    checkBoxModelHasDescription = checkBoxModel.hasDescription();
                    checkBoxModelHasImage = checkBoxModel.hasImage();
                    checkBoxModelSubtitle = checkBoxModel.getSubtitle();
                    checkBoxModelImage = checkBoxModel.getImage();
                }
                // a subtitle of "0.0" (no price) stays hidden
                checkBoxModelSubtitleIsVisible = checkBoxModelSubtitle != null ? checkBoxModelSubtitle.contentEquals("0.0") ? false : true : true;
            }
            // Selected is read on every pass that gets here, including one started only by bit 4.
            if (checkBoxModel != null) {
                checkBoxModelSelected = checkBoxModel.getSelected();
            }
        }


        if ((dirtyFlags & 13) != 0) {
            // With a null model the box is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, checkBoxModelSelected);
        }
        // The tap callbacks are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 8) != 0) {
            this.checkbox.setOnClickListener(this.mCallback2);
            this.containerLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 9) != 0) {
            BindAdapterMethods.showHide(this.description, checkBoxModelHasDescription);
            this.description.setOnClickListener(checkBoxModelOnClickListener);
            BindAdapterMethods.showHide(this.image, checkBoxModelHasImage);
            BindAdapterMethods.setImageUrl(this.image, checkBoxModelImage, (Drawable) null);
            BindAdapterMethods.setPriceText(this.subtitle, checkBoxModelSubtitle);
            // Example: a subtitle of "12.5" is shown, and a null subtitle is also shown.
            BindAdapterMethods.showHide(this.subtitle, checkBoxModelSubtitleIsVisible);
            TextViewBindingAdapter.setText(this.title, checkBoxModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ListViewModel.OnItemClickListener itemClickListener;
        RadioViewItem checkBoxModel;
        switch (sourceId) {
            case 1:
                itemClickListener = this.mItemClickListener;
                checkBoxModel = this.mCheckBoxModel;
                if (checkBoxModel != null) {
                    checkBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            case 2:
                itemClickListener = this.mItemClickListener;
                checkBoxModel = this.mCheckBoxModel;
                if (checkBoxModel != null) {
                    checkBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
        }
    }

    /**
     * Holds the bound model for the description icon and reacts to a tap by calling its
     * showDescription with the tapped view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RadioViewItem value;

        public OnClickListenerImpl setValue(RadioViewItem value) {
            this.value = value;
            // Returning null for a null model means the caller attaches no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // value is set by setValue before this instance is attached, since a null value makes
            // setValue return null instead of this.
            this.value.showDescription(v);
        }
    }
}
