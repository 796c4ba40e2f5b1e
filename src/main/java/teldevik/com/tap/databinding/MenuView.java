/*
 * Binds the menu list screen: a RecyclerView shows the items of the presenter's list view model,
 * and an included error layout shows an empty-menu message when the list is null or has no
 * entries. Three objects are observed, the presenter, its list view model and that model's item
 * list, so a change to any of them sets a dirty bit and rebinds. executeBindings rebuilds the
 * adapter and decides whether the error shows from the current items. It also runs any pending
 * work of the included error binding. The static layout setup (layout manager, divider spacing,
 * error strings) is applied only on a full rebind.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuView extends ViewDataBinding {

	/**
	 * There are 3 bound views, and the included error layout is placed inside the root view at
	 * index 2.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
	static {
		sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
	}

	private static final SparseIntArray sViewsWithIds = null;

	public final RecyclerView listContainer;

	private final FrameLayout frameLayout;

	private final CustomErrorView errorView;

	@Nullable
	private MenuTabPresenter mMenuTabModel;

	/**
	 * Bit 0x1 means the list view model changed, 0x2 the item list, 0x4 the presenter and 0x8 a
	 * full rebind; 0x10 and 0x20 are set only on the local copy in executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public MenuView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 3 reserves observed slots 0 for the list view model, 1 for the item list and 2 for
		// the presenter.
		super(bindingComponent, root, 3);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		// Index 1 is the RecyclerView, index 0 the root FrameLayout and index 2 the included error
		// binding.
		this.listContainer = (android.support.v7.widget.RecyclerView) bindings[1];
		this.listContainer.setTag(null);
		this.frameLayout = (android.widget.FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		this.errorView = (teldevik.com.tap.mydatabinding.CustomErrorView) bindings[2];
		// Registers the included binding as a child of this binding.
		setContainedBinding(this.errorView);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
		}
		// The included error binding is invalidated as well, so its views are redrawn with this
		// screen.
		errorView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work still pending in the included error binding also counts as pending for this screen.
		if (errorView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.menuTabModel == variableId) {
			setMenuTabModel((MenuTabPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMenuTabModel(@Nullable MenuTabPresenter MenuTabModel) {
		// Slot 2 now follows the new presenter; the list model and items are re-registered in the
		// next executeBindings.
		updateRegistration(2, MenuTabModel);
		this.mMenuTabModel = MenuTabModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.menuTabModel);
		super.requestRebind();
	}

	@Nullable
	public MenuTabPresenter getMenuTabModel() {
		return mMenuTabModel;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the included error binding uses the same lifecycle owner.
		errorView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each slot number matches the updateRegistration call that filled it.
		switch (localFieldId) {
			case 0 :
				return onChangeMenuTabModelListViewModel((MenuListViewModel) object, fieldId);
			case 1 :
				return onChangeMenuTabModelListViewModelItems((ObservableArrayList<MenuViewModel>) object, fieldId);
			case 2 :
				return onChangeMenuTabModel((MenuTabPresenter) object, fieldId);
		}
		return false;
	}

	private boolean onChangeMenuTabModelListViewModel(MenuListViewModel MenuTabModelListViewModel, int fieldId) {
		// Only a change of all properties marks the list view model dirty; any other field returns
		// false.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMenuTabModelListViewModelItems(ObservableArrayList<MenuViewModel> MenuTabModelListViewModelItems, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMenuTabModel(MenuTabPresenter MenuTabModel, int fieldId) {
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableArrayList<MenuViewModel> menuTabModelListViewModelItems = null;
		boolean listContainerEmpty = false;
		int menuTabModelListViewModelItemsSize = 0;
		teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel menuTabModelListViewModel = null;
		OnItemBind<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> menuTabModelListViewModelOnItemBind = null;
		boolean listContainerAdapterEmpty = false;
		teldevik.com.tap.orderonline.presentor.MenuTabPresenter menuTabModel = mMenuTabModel;

		// Any of the four bits 0x1 to 0x8 means the list and the empty state must be worked out
		// again.
		if ((dirtyFlags & 0xfL) != 0) {


			if (menuTabModel != null) {
				// read menuTabModel.listViewModel
				menuTabModelListViewModel = menuTabModel.listViewModel;
			}
			// Registering again on each pass moves slot 0 to the presenter's current list view
			// model, or clears it when there is none.
			updateRegistration(0, menuTabModelListViewModel);


			if (menuTabModelListViewModel != null) {
				// read menuTabModel.listViewModel.onItemBind
				menuTabModelListViewModelOnItemBind = menuTabModelListViewModel.onItemBind;
				// read menuTabModel.listViewModel.items
				menuTabModelListViewModelItems = menuTabModelListViewModel.items;
			}
			// Slot 1 likewise follows the current item list, so a replaced list stops being
			// observed.
			updateRegistration(1, menuTabModelListViewModelItems);


			// menuTabModel.listViewModel.items == null
			listContainerEmpty = ((menuTabModelListViewModelItems) == (null));
			if((dirtyFlags & 0xfL) != 0) {
				// The branch bit records whether items is null: 0x20 for null and 0x10 for
				// present, so the size is read only for a real list.
				if(listContainerEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
		}

		if ((dirtyFlags & 0x10L) != 0) {

				if (menuTabModelListViewModelItems != null) {
					// read menuTabModel.listViewModel.items.size()
					menuTabModelListViewModelItemsSize = menuTabModelListViewModelItems.size();
				}
		}
		// For example, a present list with 0 entries gives true and shows the error, while 3
		// entries give false and hide it.
		boolean menuTabModelListViewModelItemsSizeZero = (dirtyFlags & 0x10L) != 0 && menuTabModelListViewModelItemsSize == 0;

		if ((dirtyFlags & 0xfL) != 0) {
			// the error view shows when there are no items or the list is empty
			listContainerAdapterEmpty = listContainerEmpty ? true : menuTabModelListViewModelItemsSizeZero;
		}
		if ((dirtyFlags & 0x8L) != 0) {

			// Layout manager, divider spacing and the error title and message are set only on a
			// full rebind.
			BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, LayoutManagers.linear());
			// The integer resources give the spacing and clear values, and the null arguments are
			// left unset.
			BindAdapterMethods.marginDivider(this.listContainer, this.listContainer.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, this.listContainer.getResources().getInteger(R.integer.recylerview_clear), (Integer) null, this.listContainer.getResources().getInteger(R.integer.recylerview_clear));
			errorView.setErrorMessageModel(getRoot().getResources().getString(R.string.empty_menu_message));
			errorView.setErrorTitleModel(getRoot().getResources().getString(R.string.empty_menu_title));
		}
		if ((dirtyFlags & 0xfL) != 0) {

			// The adapter is set again on each qualifying pass; with no list model the item
			// binding and items are both null.
			BindingRecyclerViewAdapters.setAdapter(this.listContainer, BindingCollectionAdapters.toItemBinding(menuTabModelListViewModelOnItemBind), menuTabModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
			errorView.setShowError(listContainerAdapterEmpty);
		}
		// Runs the included error binding's own pending work after its inputs have been set above.
		executeBindingsOn(errorView);
	}

	@NonNull
	public static MenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (MenuView)DataBindingUtil.<MenuView>inflate(inflater, R.layout.menu_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static MenuView inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.menu_list, null, false), bindingComponent);
	}
	@NonNull
	public static MenuView bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view not inflated from this layout lacks this root tag and is rejected with a
		// RuntimeException.
		if (!"layout/menu_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuView(bindingComponent, view);
	}
}
