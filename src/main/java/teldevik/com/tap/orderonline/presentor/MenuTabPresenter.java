/*
 * Shows one menu tab as a list of categories and products, keeps the list's bottom margin sized
 * for the cart bar, and turns item taps into cart add or subtract requests. The activity must
 * implement ServiceFragment.ServiceFragmentHelper. Its cart service fragment owns the shared cart
 * field and product-type filter that this presenter observes: a cart change resizes the list, and
 * a filter change rebuilds it. The list is built when setBinding attaches a view or when the
 * filter changes. Taps lead to a direct add, a variant/addon picker, a direct subtraction or a
 * removal dialog. Cart API results come back through onSuccess and onError, which hide the loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.fragments.menu.RemoveMenuItemFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.fragments.menu.VariantAddonPickerDialogFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

public class MenuTabPresenter extends BasePresentor implements ApiCallBack<CartWithLoyalty, CustomException>, ListViewModel.OnItemClickListener<MenuViewModel>, VariantAddonPickerDialogFragment.CartAddHelper {

    MenuView binding;
    public MenuListViewModel listViewModel;
    Menu menu;
    /**
     * Null until setBinding runs. filter passes it to addCategoryList, so a rebuild before binding
     * gets no view.
     */
    RecyclerView recyclerView = null;
    /**
     * True while the picker or removal dialog is open, and reset by its onClose callback.
     * onItemClick ignores taps while it is set, so one item can't open two dialogs.
     */
    public boolean showingFragment = false;
    ObservableField<Cart> cartData;
    boolean hasNotification;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    Gson gson = new Gson();
    /**
     * The product-type code shared through the cart service fragment. A value of 0 means no
     * filtering.
     */
    ObservableField<Integer> filterBy;

    public MenuTabPresenter(Menu menu, BaseActivity activity, boolean hasNotification) {
        super(activity);
        this.menu = menu;
        this.hasNotification = hasNotification;
        listViewModel = new MenuListViewModel(this, activity);
        // Throws ClassCastException if the activity does not implement ServiceFragmentHelper.
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        filterBy = serviceFragmentHelper.getCartServiceFragment().filterBy;
        cartData = serviceFragmentHelper.getCartServiceFragment().getCartData();
        // Cart changes can arrive before a view is attached, so resizing waits for a binding.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding != null) {
                    updateListViewSize();
                }
            }
        });
        // Rebuilds the list whenever the shared filter value changes, whether or not a view is
        // bound.
        filterBy.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (filterBy != null)
                    filter(filterBy.get());
            }
        });
        if (filterBy != null && filterBy.get() != null && binding != null)
            filter(filterBy.get());

    }

    /**
     * The margin defaults to the taller cart-with-tag height. It switches to the plain cart height
     * when CartLayoutPresenter.hideOnMinimumAmountReached accepts the minimum amount and cart. If
     * reading the last order details throws, the tag height stays. The margin is applied only
     * while the cart has items; otherwise it is 0.
     */
    public void updateListViewSize() {
        int layout = R.dimen.cart_with_tag_layout_height;
        try {
            String minimumAmount = String.valueOf(getActivity().getSharedPreferenceUtil().getLastOrderDetails().getMinimumAmount());
            if (cartData != null && CartLayoutPresenter.hideOnMinimumAmountReached(minimumAmount, cartData.get())) {
                layout = R.dimen.cart_layout_height;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        if (binding != null) {
            if (cartData.get() != null && cartData.get().getCartItems() != null && !cartData.get().getCartItems().isEmpty()) {
                // getDimension returns pixels, so the margin follows screen density.
                setMarginBottom(binding.listContainer, getContext().getResources().getDimension(layout));
            } else {
                setMarginBottom(binding.listContainer, 0f);
            }
        }
    }


    /**
     * Keeps the left, top and right margins and replaces only the bottom one, dropping the
     * fraction (56.7f becomes 56). The view's layout params must be MarginLayoutParams or the cast
     * throws.
     */
    public static void setMarginBottom(View view, Float marginBottom) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginBottom.intValue());
        view.setLayoutParams(marginParams);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Rebuilds the list from nothing. It clears the list, then adds the optional description
     * header and offer row, then the categories and loose products. Type 0 adds the menu's own
     * lists unchanged; any other type adds filtered copies.
     */
    public void filter(int type) {
        listViewModel.clear();
        if (menu != null && !Utils.checkNullOrEmpty(menu.getCategoryDescription())) {
            try {
                listViewModel.addCategoryDescription(menu.getCategoryDescription());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
        if (hasNotification) {
            try {
                listViewModel.addOfferItem();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

        if (type != 0) {
            try {
                if (menu != null && menu.getChildCategories() != null && !menu.getChildCategories().isEmpty()) {
                    List<ChildCategory> childCategoryList = new ArrayList<>();
                    // Each category is cloned, and its product list is filtered from the original
                    // category. This leaves the menu's objects intact for a later rebuild with
                    // another type.
                    for (ChildCategory category : menu.getChildCategories()) {
                        // deep copy through JSON so filtering doesn't alter the original menu
                        String json = gson.toJson(category);
                        ChildCategory childCategory = gson.fromJson(json, ChildCategory.class);
                        childCategory.setProductItem(filterList(category.getProductItem(), type));
                        childCategoryList.add(childCategory);
                    }
                    if (!childCategoryList.isEmpty()) {
                        listViewModel.addCategoryList(childCategoryList, true, recyclerView);
                    }
                }
                if (menu != null && menu.getProductItem() != null && !menu.getProductItem().isEmpty())
                    listViewModel.addList(filterList(menu.getProductItem(), type));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else {
            if (menu != null && menu.getChildCategories() != null && !menu.getChildCategories().isEmpty()) {
                try {
                    listViewModel.addCategoryList(menu.getChildCategories(), true, recyclerView);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
            if (menu != null && menu.getProductItem() != null && !menu.getProductItem().isEmpty()) {
                try {
                    listViewModel.addList(menu.getProductItem());
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        }
        // Counts rows whose data marks them as products, with or without a sub-category. If none
        // remain, the whole list is cleared, header and offer rows too, so an empty filter result
        // shows nothing.
        int visible = 0;
        for (MenuViewModel menuViewModel : listViewModel.items) {
            String itemData = menuViewModel.getData();
            if (itemData.contentEquals("menu_without_category") || itemData.contentEquals("menu_sub_category")) {
                visible++;
            }
        }
        if (visible == 0)
            listViewModel.clear();
    }

    /**
     * Keeps items whose product type equals the type as text, or is "0". For example, type 2 keeps
     * "2" and "0" items and drops "1" items. Type 0 returns the input list itself, and a null or
     * empty input is returned as is.
     */
    public List<ProductItem> filterList(List<ProductItem> items, int type) {

        List<ProductItem> filteredItems = new ArrayList<>();
        if (type == 0)
            return items;
        if (items != null && !items.isEmpty()) {
            for (ProductItem item : items) {
                if (item.getProductType().contentEquals(String.valueOf(type)) || item.getProductType().contentEquals("0")) {
                    filteredItems.add(item);
                }
            }
            return filteredItems;
        }
        return items;
    }

    public void setBinding(MenuView binding) {
        this.binding = binding;
        bindData(binding);
        updateListViewSize();
        // recyclerView is set before filter runs so that category rows get the view.
        recyclerView = binding.listContainer;
        if (filterBy != null && filterBy.get() != null && binding != null)
            filter(filterBy.get());
    }

    @Override
    public int getLayout() {
        return R.layout.menu_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.menuTabModel, this);
    }


    /**
     * Shows the loader and asks the cart service fragment to add one unit of this SKU, with this
     * presenter receiving the result. If the request throws at once, onError hides the loader
     * again.
     */
    @Override
    public void addItem(ProductSkuList productSkuList) {
        try {
            getActivity().showLoader();
            AddCartItem addCartItem = new AddCartItem(null, productSkuList.getOutletProductSkuId());
            serviceFragmentHelper.getCartServiceFragment().addCartItem(false, addCartItem, this);
        } catch (CustomException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onItemClick(MenuViewModel item) {
        if (showingFragment)
            return;
        // A last state of STATE_SUBTRACTED sends the tap to removal; any other state adds. item is
        // dereferenced here before the null check below.
        if (item.addItemViewModel.getLastState() != AddItemViewModel.STATE_SUBTRACTED) {

            if (item != null && item.getProductItem() != null && item.getProductItem().getProductSkuList() != null) {
                // A product with one SKU and no addons needs no choice, so it is added directly.
                // Several SKUs or any addons open the picker.
                if (item.getProductItem().getProductSkuList().size() == 1 && (item.getProductItem().getProductSkuList().get(0).getAddons() == null || item.getProductItem().getProductSkuList().get(0).getAddons().isEmpty())) {
                    addItem(item.getProductItem().getProductSkuList().get(0));
                } else {
                    final VariantAddonPickerDialogFragment addonPicker = new VariantAddonPickerDialogFragment(item.getProductItem(), this, false, "");
                    try {
                        addonPicker.show(getActivity().getSupportFragmentManager(), "checkout");
                        addonPicker.setHelperInterface(new FragmentHelperInterface() {
                            @Override
                            public void onClose() {
                                showingFragment = false;
                            }
                        });
                        // The flag is set only after show returns. If show throws, taps are not
                        // blocked.
                        showingFragment = true;
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }


        } else if (cartData != null && cartData.get() != null && item.getProductItem() != null) {

            // The cart items that belong to this product. With exactly one, it is subtracted at
            // once. With several, a dialog lets the user pick which one to remove.
            List<CartItem> cartItems = RemoveMenuPresenter.getFilteredList(cartData.get(), (item.getProductItem()));

            if (cartItems.size() == 1) {
                try {
                    showLoader(true);
                    serviceFragmentHelper.getCartServiceFragment().subtractCartItem(false, cartItems.get(0).getCartItemId(), this);
                } catch (CustomException e) {
                    e.printStackTrace();
                    onError(e);
                }
            } else {
                try {
                    CustomDialogWithTitleSubtitleClose customDialogWithTitleSubtitleClose = new CustomDialogWithTitleSubtitleClose(getActivity(), item.getProductItem().getProductName(), "Click item to remove", new RemoveMenuItemFragment(item));
                    customDialogWithTitleSubtitleClose.show();
                    showingFragment = true;
                    customDialogWithTitleSubtitleClose.setHelperInterface(new FragmentHelperInterface() {
                        @Override
                        public void onClose() {
                            showingFragment = false;
                        }
                    });
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Called when a picker or dialog closes, so the presenter can clear showingFragment.
     */
    public static interface FragmentHelperInterface {
        void onClose();
    }


    @Override
    public void onSuccess(CartWithLoyalty cartWithLoyalty) {
        try {
            serviceFragmentHelper.getCartServiceFragment().setCartData(cartWithLoyalty.getCart());
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException e) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e1) {
            e1.printStackTrace();
        }
    }
}
