/*
 * Binds one radio_item row to a RadioViewItem: its title text, a subtitle passed through
 * setPriceText, an image URL, a description icon and the checked state of the radio button.
 * Setters and observed model changes set bits in mDirtyFlags, and executeBindings snapshots and
 * clears them, refreshing only the views whose bits are set. The selected property has its own
 * bit, so a selection change touches only the radio button. Clicks on the row and on the button
 * both go through _internalCallbackOnClick. It reads the model and item listener at click time, so
 * the listeners set on the full pass need no resetting.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implementing Listener lets the two OnClickListener callbacks, ids 1 and 2, call back into
 * _internalCallbackOnClick.
 */
public class RadioView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so all six views are
        // located through mapBindings with these nulls.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomImageView description;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radio;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView subtitle;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    @Nullable
    private teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem mRadioModel;
    /**
     * This field is not registered with updateRegistration, so only setItemClickListener changes
     * it.
     */
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private OnClickListenerImpl mRadioModelOnDescriptionAndroidViewViewOnClickListener;

    public RadioView(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observable slot, slot 0, is the RadioViewItem. Its field changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Indices: 0 is the root layout, 1 the radio button, 2 the image, 3 the title, 4 the
        // subtitle and 5 the description icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (teldevik.com.tap.commons.Views.CustomImageView) bindings[5];
        this.description.setTag(null);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radio = (android.support.v7.widget.AppCompatRadioButton) bindings[1];
        this.radio.setTag(null);
        this.subtitle = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x8 bit, which every mask in executeBindings includes. So the first pass
        // binds text, images, visibility, checked state and both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for ids other than radioModel and itemClickListener. A value of the wrong type
     * throws ClassCastException at its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.radioModel == variableId) {
                setRadioModel((teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem) variable);
            }
            else if (BR.itemClickListener == variableId) {
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration re-points slot 0 at the new model, or clears it for null. Bit 0x1 then
     * refreshes every view taken from the model, including the checked state, because 0x1 falls in
     * both the 0x9 and 0xd masks.
     */
    public void setRadioModel(@Nullable teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem RadioModel) {
        updateRegistration(0, RadioModel);
        this.mRadioModel = RadioModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radioModel);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem getRadioModel() {
        return mRadioModel;
    }

    /**
     * Bit 0x2 is set, but no block in executeBindings tests it: 0x2 & 0xd and 0x2 & 0x9 are both
     * 0. The new listener takes effect only when _internalCallbackOnClick reads the field on the
     * next click.
     */
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioModel((teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1 for a full model refresh, while BR.selected sets only 0x4. For example,
     * with dirty 0x4, 0x4 & 0xd is non-zero, so the checked state is re-read. But 0x4 & 0x9 is 0,
     * so the text, image and description are left alone.
     */
    private boolean onChangeRadioModel(teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem RadioModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing inside the lock means changes that arrive during this pass set new bits for
            // the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem radioModel = mRadioModel;
        java.lang.String radioModelSubtitle = null;
        boolean radioModelSubtitleEqu0 = false;
        boolean radioModelHasImage = false;
        java.lang.String radioModelImage = null;
        boolean radioModelHasDescription = false;
        java.lang.String radioModelTitle = null;
        boolean radioModelSelected = false;
        OnClickListenerImpl radioModelShowDescriptionListener = null;
        // 0xd joins bits 0x1 (model), 0x4 (selected) and 0x8 (full), the cases that need the model
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 is model-or-full. A change to selected alone skips these reads.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model, every value stays null or false, and the description listener
                // stays null.
                if (radioModel != null) {
                    // read radioModel::showDescription
                    radioModelShowDescriptionListener = (((mRadioModelOnDescriptionAndroidViewViewOnClickListener == null) ? (mRadioModelOnDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRadioModelOnDescriptionAndroidViewViewOnClickListener).setValue(radioModel));
                    // read radioModel.hasImage
                    radioModelHasImage = radioModel.hasImage();
                    // read radioModel.image
                    radioModelImage = radioModel.getImage();
                    // read radioModel.hasDescription
                    radioModelHasDescription = radioModel.hasDescription();
                    // read radioModel.title
                    radioModelTitle = radioModel.getTitle();
                    // read radioModel.subtitle
                    radioModelSubtitle = radioModel.getSubtitle();
                }
                // the subtitle is hidden only when it reads "0.0"
                radioModelSubtitleEqu0 = (radioModelSubtitle != null) ? !radioModelSubtitle.contentEquals("0.0") : true;
            }

            // The selected value is read on any bit in 0xd and stays false when the model is null.
            if (radioModel != null) {
                // read radioModel.selected
                radioModelSelected = radioModel.getSelected();
            }
        }
        // The row and button callbacks are fixed objects, so they are attached only on the
        // full-refresh bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.radio.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.description, radioModelHasDescription);
            // The description icon gets the reused OnClickListenerImpl, now pointing at the
            // current model.
            this.description.setOnClickListener(radioModelShowDescriptionListener);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.image, radioModelHasImage);
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, radioModelImage, null);
            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.subtitle, radioModelSubtitle);
            // contentEquals is exact: a null subtitle gives true, as do "12.50" and "0.00"; only
            // "0.0" gives false.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.subtitle, radioModelSubtitleEqu0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, radioModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bits 0x1, 0x4 or 0x8, so both a model swap and a selected change update the
            // button.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio, radioModelSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem radioModel = mRadioModel;
                if (radioModel != null) {
                    radioModel.onClick(view, itemClickListener);
                }
                break;
            }
            case 2: {
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem radioModel = mRadioModel;
                if (radioModel != null) {
                    radioModel.onClick(view, itemClickListener);
                }
                break;
            }
        }
    }

    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates radio_item into the given parent through DataBindingUtil.
        return DataBindingUtil.<RadioView>inflate(inflater, R.layout.radio_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.radio_item, null, false), bindingComponent);
    }
    @NonNull
    public static RadioView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/radio_item_0" is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/radio_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioView(bindingComponent, view);
    }

    /**
     * One instance per binding is reused across rebinds. setValue swaps the model it forwards to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem value;
        public OnClickListenerImpl setValue(teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem value) {
            this.value = value;
            // Returning null for a null model leaves the description icon with no listener instead
            // of one bound to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to showDescription on the model from the most recent setValue.
            this.value.showDescription(view); 
        }
    }
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    /**
     * Both callbacks are assigned once in the constructor and attached on the full-refresh pass.
     */
    private final android.databinding.generated.callback.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): radioModel.selected
        flag 3 (0x8L): _all
    flag mapping end*/
}
