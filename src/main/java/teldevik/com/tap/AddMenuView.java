package teldevik.com.tap;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemBinding;

/**
 * Binding for the add_menu_item layout, the QUANTITY row of an add-on group: image, title, price,
 * description icon and the included add_item counter driven by the row's AddItemViewModel.
 */
public class AddMenuView extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // add_item is included inside view 5 and bound at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(5, new String[]{"add_item"}, new int[]{6}, new int[]{R.layout.add_item});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final AddItemBinding addItem;
    @NonNull
    public final FrameLayout addItemContainer;
    @NonNull
    public final CustomImageView description;
    @NonNull
    public final CustomImageView image;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView title;
    // variables
    @Nullable
    private RadioViewItem mAddMenuView;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private OnClickListenerImpl mAddMenuViewShowDescriptionAndroidViewViewOnClickListener;

    public AddMenuView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addItem = (AddItemBinding) bindings[6];
        setContainedBinding(this.addItem);
        this.addItemContainer = (FrameLayout) bindings[5];
        this.addItemContainer.setTag(null);
        this.description = (CustomImageView) bindings[4];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        addItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.addMenuView == variableId) {
            setAddMenuView((RadioViewItem) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddMenuView(@Nullable RadioViewItem AddMenuView) {
        updateRegistration(0, AddMenuView);
        this.mAddMenuView = AddMenuView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addMenuView);
        super.requestRebind();
    }

    @Nullable
    public RadioViewItem getAddMenuView() {
        return mAddMenuView;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        // A quantity row changes no selection on click, so no binding reads the listener; it is
        // only kept for the list that passed it.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddMenuView((RadioViewItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddMenuView(RadioViewItem AddMenuView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioViewItem addMenuView = mAddMenuView;
        AddItemViewModel addMenuViewAddItemViewModel = null;
        String addMenuViewTitle = null;
        String addMenuViewSubtitle = null;
        String addMenuViewImage = null;
        boolean addMenuViewHasImage = false;
        boolean addMenuViewHasDescription = false;
        boolean addMenuViewSubtitleIsVisible = false;
        OnClickListenerImpl addMenuViewShowDescriptionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (addMenuView != null) {
                // read addMenuView.addItemViewModel
                addMenuViewAddItemViewModel = addMenuView.getAddItemViewModel();
                // read addMenuView.title
                addMenuViewTitle = addMenuView.getTitle();
                // read addMenuView.subtitle
                addMenuViewSubtitle = addMenuView.getSubtitle();
                // read addMenuView.image
                addMenuViewImage = addMenuView.getImage();
                // read addMenuView.hasImage
                addMenuViewHasImage = addMenuView.hasImage();
                // read addMenuView.hasDescription
                addMenuViewHasDescription = addMenuView.hasDescription();
                // read addMenuView::showDescription
                addMenuViewShowDescriptionAndroidViewViewOnClickListener = (((mAddMenuViewShowDescriptionAndroidViewViewOnClickListener == null) ? (mAddMenuViewShowDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddMenuViewShowDescriptionAndroidViewViewOnClickListener).setValue(addMenuView));
            }
            // the price reads "0.0" when the add-on is free, and is then hidden
            addMenuViewSubtitleIsVisible = (addMenuViewSubtitle != null) ? !addMenuViewSubtitle.contentEquals("0.0") : true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.addItem.setAddItemModel(addMenuViewAddItemViewModel);
            BindAdapterMethods.showHide(this.description, addMenuViewHasDescription);
            this.description.setOnClickListener(addMenuViewShowDescriptionAndroidViewViewOnClickListener);
            BindAdapterMethods.showHide(this.image, addMenuViewHasImage);
            BindAdapterMethods.setImageUrl(this.image, addMenuViewImage, null);
            BindAdapterMethods.setPriceText(this.subtitle, addMenuViewSubtitle);
            BindAdapterMethods.showHide(this.subtitle, addMenuViewSubtitleIsVisible);
            TextViewBindingAdapter.setText(this.title, addMenuViewTitle);
        }
        executeBindingsOn(addItem);
    }

    @NonNull
    public static AddMenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddMenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddMenuView>inflate(inflater, R.layout.add_menu_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddMenuView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddMenuView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_menu_item, null, false), bindingComponent);
    }

    @NonNull
    public static AddMenuView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddMenuView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/add_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMenuView(bindingComponent, view);
    }

    /**
     * Keeps the last row it was given; a click on the description icon shows that row's callout.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RadioViewItem value;

        public OnClickListenerImpl setValue(RadioViewItem value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showDescription(view);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addMenuView
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
