/*
 * Binds the more-screen layout to a presenter. The four social icon views get a shared click
 * listener that forwards to the presenter, and the recycler view gets a linear layout manager and
 * an adapter fed from the presenter's list view model. The presenter setter and the observer
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and touches only the views that depend on them. Instances come from the static inflate and
 * bind methods, which require the root view to carry the fragment_more tag.
 */
package teldevik.com.tap.mydatabinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.more.presenter.MorePresenter;
import teldevik.com.tap.more.viewmodels.list.MoreListViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * The bits of mDirtyFlags are: 0x1 the presenter's list view model, 0x2 the presenter, 0x4 the
 * list items and 0x20 a full invalidation.
 */
public class MoreView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three views below are found by id at slots 6 to 8,
        // and the rest are found through tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bc1, 6);
        sViewsWithIds.put(R.id.version_name, 7);
        sViewsWithIds.put(R.id.social_icons_container, 8);
    }
    // views
    @NonNull
    public final BaseCardView bc1;
    @NonNull
    public final ImageView facebook;
    @NonNull
    public final ImageView googleplus;
    @NonNull
    public final ImageView instagram;
    @NonNull
    public final RecyclerView listContainer;
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    public final LinearLayout socialIconsContainer;
    @NonNull
    public final ImageView twitter;
    @NonNull
    public final CustomFontTextView versionName;
    // variables
    @Nullable
    private Context mContextModel;
    @Nullable
    private MorePresenter mMoreFragmentModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    @Nullable
    private OnClickListenerImpl mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public MoreView(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are three observer slots, one for each local field id from 0 to 2 that
        // onFieldChange handles.
        super(bindingComponent, root, 3);
        // There are nine view slots: 0 is the scroll root, 1 the list, 2 to 5 the social icons,
        // and 6 to 8 the views found by id, which is why those three keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bc1 = (BaseCardView) bindings[6];
        this.facebook = (ImageView) bindings[2];
        this.facebook.setTag(null);
        this.googleplus = (ImageView) bindings[4];
        this.googleplus.setTag(null);
        this.instagram = (ImageView) bindings[5];
        this.instagram.setTag(null);
        this.listContainer = (RecyclerView) bindings[1];
        this.listContainer.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.socialIconsContainer = (LinearLayout) bindings[8];
        this.twitter = (ImageView) bindings[3];
        this.twitter.setTag(null);
        this.versionName = (CustomFontTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, the full-refresh bit that every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The contextModel and itemClickListener variables only store the value: they set no dirty bit
     * and request no rebind, so they affect nothing displayed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contextModel == variableId) {
            setContextModel((Context) variable);
        }
        else if (BR.moreFragmentModel == variableId) {
            setMoreFragmentModel((MorePresenter) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContextModel(@Nullable Context ContextModel) {
        this.mContextModel = ContextModel;
    }
    @Nullable
    public Context getContextModel() {
        return mContextModel;
    }

    public void setMoreFragmentModel(@Nullable MorePresenter MoreFragmentModel) {
        // Slot 1 observes the presenter; bit 0x2 rebuilds the click listener and re-reads the list
        // view model and its items.
        updateRegistration(1, MoreFragmentModel);
        this.mMoreFragmentModel = MoreFragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moreFragmentModel);
        super.requestRebind();
    }
    @Nullable
    public MorePresenter getMoreFragmentModel() {
        return mMoreFragmentModel;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 is the list view model, 1 the presenter and 2
        // the items. Each handler marks its bit only for a BR._all change.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreFragmentModelListViewModel((MoreListViewModel) object, fieldId);
            case 1 :
                return onChangeMoreFragmentModel((MorePresenter) object, fieldId);
            case 2 :
                return onChangeMoreFragmentModelListViewModelItems((ObservableArrayList<ModuleViewItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreFragmentModelListViewModel(MoreListViewModel MoreFragmentModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreFragmentModel(MorePresenter MoreFragmentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreFragmentModelListViewModelItems(ObservableArrayList<ModuleViewItem> MoreFragmentModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MorePresenter moreFragmentModel = mMoreFragmentModel;
        ItemBinding moreFragmentModelListViewModelItemView = null;
        ObservableArrayList<ModuleViewItem> moreFragmentModelListViewModelItems = null;
        OnClickListenerImpl moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue = null;

        // Mask 0x27 covers every observed input plus a full refresh, so the listener and the list
        // data are computed only when one of them changed.
        if ((dirtyFlags & 0x27L) != 0) {

                // The listener is rebuilt only on a presenter change or a full refresh, and only
                // for a non-null presenter; otherwise its local stays null.
                if ((dirtyFlags & 0x22L) != 0 && moreFragmentModel != null) {
                    // read moreFragmentModel::onSocialIconsClick
                    moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue = (((mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener == null) ? (mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener).setValue(moreFragmentModel));
                }
                // Re-pointing slot 0 keeps observation on the current presenter's list view model,
                // and slot 2 then follows that model's items.
                final MoreListViewModel moreFragmentModelListViewModel = (moreFragmentModel != null) ? moreFragmentModel.listViewModel : null;
                updateRegistration(0, moreFragmentModelListViewModel);

                if (moreFragmentModelListViewModel != null) {
                    // read ((moreFragmentModel).listViewModel).items
                    moreFragmentModelListViewModelItems = moreFragmentModelListViewModel.items;
                    // read ((moreFragmentModel).listViewModel).ItemView
                    moreFragmentModelListViewModelItemView = moreFragmentModelListViewModel.getItemView();
                }
                updateRegistration(2, moreFragmentModelListViewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // All four icons share one listener. When the presenter is null they are given null,
            // which removes their click handling.
            this.facebook.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue);
            this.googleplus.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue);
            this.instagram.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue);
            this.twitter.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The layout manager depends on no variable, so it is set only on a full refresh,
            // which the constructor's invalidateAll triggers.
            BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The item binding and the items both come from the list view model, and both are null
            // when the presenter or its list view model is null. The adapter, the item ids and the
            // view holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.listContainer, moreFragmentModelListViewModelItemView, moreFragmentModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The presenter that icon clicks are forwarded to; setValue replaces it on each rebind.
         */
        private MorePresenter value;
        public OnClickListenerImpl setValue(MorePresenter value) {
            this.value = value;
            // Returning null for a null presenter makes the caller set a null listener rather than
            // one with no target.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards every icon click, with the clicked view, to the presenter's
            // onSocialIconsClick.
            this.value.onSocialIconsClick(view); 
        }
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_more and creates this binding for its root view.
        return DataBindingUtil.<MoreView>inflate(inflater, R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_more, null, false), bindingComponent);
    }
    @NonNull
    public static MoreView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of fragment_more's root view; any other view, including one
        // with no tag, throws a RuntimeException.
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreView(bindingComponent, view);
    }

}
