/*
 * Binds a MenuViewModel to a menu list item: image, name, price, a description panel with its
 * toggle, a veg/non-veg icon, an add-one button and an included add_item_menu binding. Setters and
 * observed-property callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose masks overlap
 * the snapshot. The model is observed as local field 0 and its nested AddItemViewModel as field 1.
 * Clicks on four views return through _internalCallbackOnClick, which either toggles the
 * description or passes the add click to the model.
 */
package teldevik.com.tap;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel.OnItemClickListener;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuItemView extends ViewDataBinding implements OnClickListener.Listener {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		// Slot 10 of the 14-slot bindings array (the add item container) holds the add_item_menu
		// include, whose binding is stored in slot 12.
		includes = new IncludedLayouts(14);
		includes.setIncludes(10, new String[]{"add_item_menu"}, new int[]{12}, new int[]{R.layout.add_item_menu});
		// Views known only by id get fixed slots: the divider in slot 11 and the add button in
		// slot 13. The constructor reads them from bindings at those indexes.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.divider, 11);
		viewsWithIds.put(R.id.add_button, 13);
	}

	/**
	 * Bit map: 0x1 is the model as a whole, 0x2 the nested AddItemViewModel, 0x4 the click
	 * listener, 0x8 veg, 0x10 nonVeg, 0x20 showDescription, 0x40 count and 0x80 a full
	 * invalidation. Bits 0x100 to 0x800 only ever appear in executeBindings' local copy, to record
	 * which veg branch was taken. Starting at -1 makes hasPendingBindings true before the first
	 * bind.
	 */
	private long dirtyFlags = -1L;
	private MenuViewModel menuItemModel;
	private OnItemClickListener itemClickListener;
	public final FrameLayout addButton;
	public final View divider;
	public final CustomImageView image;
	private final BaseCardView cardView;
	private final RelativeLayout contentLayout;
	private final FrameLayout addItemContainer;
	private final AddItemMenuBinding addItemMenu;
	private final CustomImageView descriptionToggle;
	private final ImageView vegIcon;
	private final FrameLayout descriptionContainer;
	private final CustomFontTextView description;
	private final CustomFontButton addOneButton;
	public final CustomFontTextView menuName;
	public final CustomFontTextView menuPrice;
	private final View.OnClickListener imageClickListener;
	private final View.OnClickListener descriptionToggleClickListener;
	private final View.OnClickListener descriptionContainerClickListener;
	private final View.OnClickListener addOneClickListener;

	public MenuItemView(DataBindingComponent bindingComponent, View root) {
		// The 2 is the number of observable local fields, ids 0 and 1. These ids match the
		// updateRegistration calls and the onFieldChange switch.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
		this.addButton = (FrameLayout) bindings[13];
		this.divider = (View) bindings[11];
		this.image = (CustomImageView) bindings[2];
		// Each bound view's tag is cleared after lookup, so the layout's binding markers do not
		// stay on the views.
		this.image.setTag(null);
		this.cardView = (BaseCardView) bindings[0];
		this.cardView.setTag(null);
		this.contentLayout = (RelativeLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.addItemContainer = (FrameLayout) bindings[10];
		this.addItemContainer.setTag(null);
		this.addItemMenu = (AddItemMenuBinding) bindings[12];
		// Registering the included binding as contained lets it share this binding's rebind and
		// lifecycle handling.
		setContainedBinding(this.addItemMenu);
		this.descriptionToggle = (CustomImageView) bindings[3];
		this.descriptionToggle.setTag(null);
		this.vegIcon = (ImageView) bindings[4];
		this.vegIcon.setTag(null);
		this.descriptionContainer = (FrameLayout) bindings[5];
		this.descriptionContainer.setTag(null);
		this.description = (CustomFontTextView) bindings[6];
		this.description.setTag(null);
		this.addOneButton = (CustomFontButton) bindings[9];
		this.addOneButton.setTag(null);
		this.menuName = (CustomFontTextView) bindings[7];
		this.menuName.setTag(null);
		this.menuPrice = (CustomFontTextView) bindings[8];
		this.menuPrice.setTag(null);
		setRootTag(root);
		// The second argument is the source id that _internalCallbackOnClick switches on, so these
		// four numbers must stay in step with its cases.
		this.imageClickListener = new OnClickListener(this, 1);
		this.descriptionToggleClickListener = new OnClickListener(this, 2);
		this.descriptionContainerClickListener = new OnClickListener(this, 3);
		this.addOneClickListener = new OnClickListener(this, 4);
		// Marks everything dirty so the first executeBindings also attaches the click listeners,
		// which happens only under bit 0x80.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x80 is part of every mask in executeBindings and
			// so already covers every other bit.
			this.dirtyFlags = (1L << 7);
		}
		addItemMenu.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock matches the writers of dirtyFlags, so a flag set on another thread is seen
		// here.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// A pending rebind in the included add_item_menu counts as pending for this item as well.
		if (addItemMenu.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any other variable id returns false, which tells the caller this layout has no such
		// variable.
		if (BR.menuItemModel == variableId) {
			setMenuItemModel((MenuViewModel) variable);
		} else if (BR.itemClickListener == variableId) {
			setItemClickListener((OnItemClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMenuItemModel(MenuViewModel menuItemModel) {
		// Observing the new model as local field 0 makes its property notifications reach
		// onFieldChange. A null model leaves field 0 with nothing to observe.
		updateRegistration(0, menuItemModel);
		this.menuItemModel = menuItemModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.menuItemModel);
		super.requestRebind();
	}

	public MenuViewModel getMenuItemModel() {
		return this.menuItemModel;
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		// The listener is not observed. It is read only when the add-one button is clicked, so bit
		// 0x4 does not match any view update mask.
		this.itemClickListener = itemClickListener;
		synchronized (this) {
			dirtyFlags |= (1L << 2);
		}
		notifyPropertyChanged(BR.itemClickListener);
		super.requestRebind();
	}

	public OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so that the included binding follows the same lifecycle as this one.
		addItemMenu.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true asks the framework to schedule a rebind. Unknown field ids return false
		// and cause no rebind.
		switch (localFieldId) {
			case 0:
				return onChangeMenuItemModel((MenuViewModel) object, fieldId);
			case 1:
				return onChangeMenuItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
		// A whole-object change sets 0x1, which matches every data mask in executeBindings. A
		// change to a single property sets only its own bit, so only the views that depend on it
		// are refreshed.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == BR.veg) {
			synchronized (this) {
				dirtyFlags |= (1L << 3);
			}
			return true;
		} else if (fieldId == BR.nonVeg) {
			synchronized (this) {
				dirtyFlags |= (1L << 4);
			}
			return true;
		} else if (fieldId == BR.showDescription) {
			synchronized (this) {
				dirtyFlags |= (1L << 5);
			}
			return true;
		} else if (fieldId == BR.count) {
			synchronized (this) {
				dirtyFlags |= (1L << 6);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMenuItemModelAddItemViewModel(AddItemViewModel AddItemViewModel, int fieldId) {
		// Only whole-object notifications from the nested model matter here. They set 0x2, which
		// re-runs the 0x83 block and passes the model into addItemMenu.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= (1L << 1);
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Takes a snapshot of the flags and clears them under the lock. A change that arrives
		// during binding sets fresh bits and is handled on the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		MenuViewModel menuItemModel = this.menuItemModel;
		Drawable menuItemModelVegDrawable = null;
		String menuItemModelImageUrl = null;
		String menuItemModelPrice = null;
		String menuItemModelCount = null;
		OnItemClickListener itemClickListener = this.itemClickListener;
		String menuItemModelProductDescription = null;
		AddItemViewModel menuItemModelAddItemViewModel = null;
		String menuItemModelProductItemProductName = null;
		ProductItem menuItemModelProductItem = null;

		boolean menuItemModelVeg = false;
		boolean menuItemModelNonVeg = false;
		boolean descriptionToggleVisible = false;
		boolean countIsZero = false;
		boolean countNotZero = false;
		boolean vegIconVisible = false;
		boolean menuItemModelShowDescription = false;
		// 0xfb is every bit from 0x1 to 0x80 except the listener bit 0x4, so a change to the
		// listener alone skips all model reads.
		if ((dirtyFlags & 0xfbL) != 0) {

			if ((dirtyFlags & 0x81L) != 0) {

				if (menuItemModel != null) {
					// read menuItemModel.imageUrl
					menuItemModelImageUrl = menuItemModel.getImageUrl();
					// read menuItemModel.price
					menuItemModelPrice = menuItemModel.getPrice();
					// read menuItemModel.productItem
					menuItemModelProductItem = menuItemModel.getProductItem();
					// read menuItemModel.productDescription
					menuItemModelProductDescription = menuItemModel.getProductDescription();
				}

				// A model with no product item leaves the name null, and the name view is set to
				// null text.
				if (menuItemModelProductItem != null) {
					// read menuItemModel.productItem.productName
					menuItemModelProductItemProductName = menuItemModelProductItem.getProductName();
				}
				// the toggle is hidden only for an empty description
				descriptionToggleVisible = menuItemModelProductDescription != null ? !menuItemModelProductDescription.isEmpty() : true;

			}
			if ((dirtyFlags & 0x83L) != 0) {

				if (menuItemModel != null) {
					// read menuItemModel.addItemViewModel
					menuItemModelAddItemViewModel = menuItemModel.addItemViewModel;
				}
				// Registration follows the current nested model. When the model or its
				// addItemViewModel changes, field 1 stops observing the old instance and observes
				// the new one.
				updateRegistration(1, menuItemModelAddItemViewModel);
			}
			if ((dirtyFlags & 0xa1L) != 0) {

				if (menuItemModel != null) {
					// read menuItemModel.showDescription
					menuItemModelShowDescription = menuItemModel.isShowDescription();
				}
			}
			if ((dirtyFlags & 0xc1L) != 0) {

				if (menuItemModel != null) {
					// read menuItemModel.count
					menuItemModelCount = menuItemModel.getCount();
				}

				// A null count leaves countIsZero false. That shows the add item container and
				// hides the add-one button. Only the exact string "0" reverses this.
				if (menuItemModelCount != null) {
					// read menuItemModel.count.contentEquals("0")
					countIsZero = menuItemModelCount.contentEquals("0");
				}
				countNotZero = !countIsZero;
			}
			if ((dirtyFlags & 0x99L) != 0) {
				if (menuItemModel != null) {
					// read menuItemModel.veg
					menuItemModelVeg = menuItemModel.isVeg();
				}
				// The branch bits written to the local copy decide later steps. 0x400 (not veg) is
				// the only thing that causes nonVeg to be read below.
				if ((dirtyFlags & 0x89L) != 0) {
					if (menuItemModelVeg) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				if ((dirtyFlags & 0x99L) != 0) {
					if (menuItemModelVeg) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
				// The drawable is chosen only when veg or the whole model changed (0x89). A change
				// to nonVeg alone does not alter the icon image.
				if ((dirtyFlags & 0x89L) != 0) {
					// read menuItemModel.veg ? ic_veg_icon : ic_nonveg_icon
					menuItemModelVegDrawable = menuItemModelVeg ? getDrawableFromResource(vegIcon, R.drawable.ic_veg_icon) : getDrawableFromResource(vegIcon, R.drawable.ic_nonveg_icon);
				}
			}
		}

		// menuItemModel.nonVeg is only read when the item is not veg
		if ((dirtyFlags & 0x400L) != 0) {
			if (menuItemModel != null) {
				menuItemModelNonVeg = menuItemModel.isNonVeg();
			}
		}
		// Example: veg=false and nonVeg=false leaves the icon hidden, and veg=true shows it
		// whatever nonVeg says.
		if ((dirtyFlags & 0x99L) != 0) {
			// read menuItemModel.veg ? true : menuItemModel.nonVeg
			vegIconVisible = menuItemModelVeg ? true : menuItemModelNonVeg;
		}
		// This runs only after invalidateAll, so listeners and height adjustments are applied
		// once, not on every data change.
		if ((dirtyFlags & 0x80L) != 0) {

			BindAdapterMethods.adjustMenuHeight(this.image, true);
			this.image.setOnClickListener(this.imageClickListener);
			this.descriptionToggle.setOnClickListener(this.descriptionToggleClickListener);
			BindAdapterMethods.adjustMenuHeight(this.descriptionContainer, true);
			this.descriptionContainer.setOnClickListener(this.descriptionContainerClickListener);
			BindAdapterMethods.adjustMenuHeight(this.description, true);
			this.addOneButton.setOnClickListener(this.addOneClickListener);
		}
		if ((dirtyFlags & 0x81L) != 0) {

			// menu_placeholder is passed along with the URL each time the model changes.
			BindAdapterMethods.setImageUrl(this.image, menuItemModelImageUrl, getDrawableFromResource(this.image, R.drawable.menu_placeholder));
			BindAdapterMethods.showHide(this.descriptionToggle, descriptionToggleVisible);
			TextViewBindingAdapter.setText(this.description, menuItemModelProductDescription);
			TextViewBindingAdapter.setText(this.menuName, menuItemModelProductItemProductName);
			TextViewBindingAdapter.setText(this.menuPrice, menuItemModelPrice);
		}
		if ((dirtyFlags & 0xa1L) != 0) {

			BindAdapterMethods.showHide(this.descriptionContainer, menuItemModelShowDescription);
		}
		if ((dirtyFlags & 0xc1L) != 0) {

			// The two views are driven by opposite flags, so at most one of the add container and
			// the add-one button is shown.
			BindAdapterMethods.showHide(this.addItemContainer, countNotZero);
			BindAdapterMethods.showHide(this.addOneButton, countIsZero);
		}
		if ((dirtyFlags & 0x83L) != 0) {

			this.addItemMenu.setAddItemModel(menuItemModelAddItemViewModel);
		}
		if ((dirtyFlags & 0x89L) != 0) {

			// Example: veg=true gives ic_veg_icon. With veg=false, ic_nonveg_icon is still set,
			// even when nonVeg is false and the icon is hidden just below.
			ImageViewBindingAdapter.setImageDrawable(this.vegIcon, menuItemModelVegDrawable);
		}
		if ((dirtyFlags & 0x99L) != 0) {

			BindAdapterMethods.showHide(this.vegIcon, vegIconVisible);
		}
		// Runs last, so the included binding applies the AddItemViewModel that was just set on it.
		executeBindingsOn(addItemMenu);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {

		switch (sourceId) {
			// The image, the toggle and the description panel all flip showDescription. The panel
			// refreshes only if the model then notifies BR.showDescription, which sets bit 0x20.
			case 1: {
				MenuViewModel menuItemModel = this.menuItemModel;
				if (menuItemModel != null) {
					menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
				}
				break;
			}
			case 2: {
				MenuViewModel menuItemModel = this.menuItemModel;
				if (menuItemModel != null) {
					menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
				}
				break;
			}
			case 3: {
				MenuViewModel menuItemModel = this.menuItemModel;
				if (menuItemModel != null) {
					menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
				}
				break;
			}
			case 4: {
				// The listener is passed as it is at click time, so it may be null if
				// setItemClickListener was never called.
				OnItemClickListener itemClickListener = this.itemClickListener;
				MenuViewModel menuItemModel = this.menuItemModel;
				if (menuItemModel != null) {
					menuItemModel.onClick(view, itemClickListener);
				}
				break;
			}
		}
	}

	public static MenuItemView inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MenuItemView inflate(LayoutInflater inflater, DataBindingComponent component) {
		// The view is inflated without a parent, so layout params from a parent are not applied.
		return bind(inflater.inflate(R.layout.menu_list_item, null, false), component);
	}

	public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
		return (MenuItemView) DataBindingUtil.inflate(inflater, R.layout.menu_list_item, root, attachToRoot, component);
	}

	public static MenuItemView bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MenuItemView bind(View view, DataBindingComponent component) {
		// The root tag is the only check that the view came from menu_list_item. Any other view,
		// including one with a null tag, throws here.
		if (!"layout/menu_list_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuItemView(component, view);
	}
}
