/*
 * Binds a ModuleViewItem and an item click listener to the views of the profile_list_item layout,
 * using bits in mDirtyFlags to track what changed. The setters and the model's property callbacks
 * set bits and request a rebind; executeBindings later takes and clears the bits under the lock
 * and updates only the views those bits cover. Bit 0x1 marks a new or wholly changed model, 0x2
 * the listener, 0x4 the model's showDivider field, and 0x8 a full invalidation. A click on the row
 * goes from mCallback2 to _internalCallbackOnClick, which hands the click to the model together
 * with the current listener. The static inflate and bind methods build the binding, and bind first
 * checks the root view's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class ProfileListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    public final CustomImageView icon;
    private ModuleViewItem mModuleModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomImageView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    public final CustomFontTextView title;

    public ProfileListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the module model, matching
        // updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings collects the layout's 7 bound views into an array indexed by their binding
        // position, so icon sits at 2 and title at 3 rather than in field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (CustomImageView) bindings[2];
        this.icon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (CustomImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x8 is part of every mask executeBindings tests
                // (0x9, 0xd and 0x8), so this single bit makes the next pass rebind every view.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout doesn't declare, so the caller can tell the variable
        // was not taken.
        if (BR.moduleModel == variableId) {
            setModuleModel((ModuleViewItem) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModuleModel(@Nullable ModuleViewItem ModuleModel) {
        // Points observable slot 0 at the new model, so its later property changes arrive through
        // onFieldChange.
        updateRegistration(0, ModuleModel);
        this.mModuleModel = ModuleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moduleModel);
        super.requestRebind();
    }
    @Nullable
    public ModuleViewItem getModuleModel() {
        return mModuleModel;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed, and bit 0x2 is in none of executeBindings' masks, so
        // setting it changes no view; it is only read when a click happens.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered in this binding, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModuleModel((ModuleViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModuleModel(ModuleViewItem ModuleModel, int fieldId) {
        // A whole-object change is treated like a new model (0x1); a showDivider change sets only
        // 0x4, which refreshes the divider frame without touching the icon, title or visibility of
        // other views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDivider) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable moduleModelDrawable = null;
        boolean moduleModelShowDivider = false;
        java.lang.String moduleModelName = null;
        boolean moduleModelAnchor = false;
        boolean moduleModelHasData = false;
        boolean moduleModelHasData__Inverse = false;
        ModuleViewItem moduleModel = mModuleModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0xd covers the model bit (0x1), the divider bit (0x4) and full invalidation (0x8); 0x2
        // is left out.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model every value keeps its default: drawable and name null, anchor
                // false and hasData false, so the inverse is true and mboundView6 is shown while
                // mboundView1 is hidden.
                if (moduleModel != null) {
                    // read moduleModel.drawable
                    moduleModelDrawable = moduleModel.getDrawable();
                    // read moduleModel.name
                    moduleModelName = moduleModel.getName();
                    // read moduleModel.showAnchor
                    moduleModelAnchor = moduleModel.showAnchor;
                    // read moduleModel.hasData
                    moduleModelHasData = moduleModel.hasData();
                }


                // read !moduleModel.hasData
                moduleModelHasData__Inverse = !moduleModelHasData;
            }

                // The divider flag is read on any bit in 0xd and stays false when there is no
                // model.
                if (moduleModel != null) {
                    // read moduleModel.showDivider
                    moduleModelShowDivider = moduleModel.isShowDivider();
                }
        }
        if ((0x9L & dirtyFlags) != 0) {

                BindAdapterMethods.setDrawable(this.icon, moduleModelDrawable);
                // mboundView1 and mboundView6 always get opposite visibility, both driven by
                // hasData.
                BindAdapterMethods.showHide(this.mboundView1, moduleModelHasData);
                BindAdapterMethods.showHide(this.mboundView4, moduleModelAnchor);
                BindAdapterMethods.showHide(this.mboundView6, moduleModelHasData__Inverse);
            TextViewBindingAdapter.setText(this.title, moduleModelName);
        }
        // The tint colour and the click listener depend on no variable, so they are applied only
        // on full invalidation, which the constructor triggers once.
        if ((0x8L & dirtyFlags) != 0) {

                BindAdapterMethods.setTintColor(this.icon, getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindAdapterMethods.showHide(this.mboundView5, moduleModelShowDivider);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Fields are read at click time, so the listener in place when the user clicks is the one
        // passed on; with no model the click does nothing.
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        ModuleViewItem moduleModel = mModuleModel;
        // moduleModel != null
        boolean moduleModelJavaLangObjectNull = false;


        moduleModelJavaLangObjectNull = (moduleModel) != (null);
        if (moduleModelJavaLangObjectNull) {


                moduleModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding it creates for it.
        return (ProfileListItemBinding)DataBindingUtil.<ProfileListItemBinding>inflate(inflater, R.layout.profile_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.profile_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, which carries this tag; the
        // exception message shows the tag found.
        if (!"layout/profile_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileListItemBinding(bindingComponent, view);
    }
}
