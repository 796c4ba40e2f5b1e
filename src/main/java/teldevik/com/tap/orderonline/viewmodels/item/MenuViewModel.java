/*
 * Backs one row of a menu list, with the row kind held as the data string: a product, a
 * sub-category header, a category description or a notification. Product rows follow the cart held
 * by the activity's cart service fragment. They add up the quantity of matching cart items into
 * count and mirror that number into their AddItemViewModel. Sub-category headers own childItems
 * and expand or collapse by moving the product rows that follow them in the shared items list into
 * and out of that list. Clicks, adds and subtracts from product rows are passed to the listener
 * set through setListener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;

public class MenuViewModel extends BaseViewModel<String> implements AddItemViewModel.OnItemChangeListener {

    public static final String MENU_TYPE_NON_CATEGORY = "menu_without_category";
    public static final String MENU_TYPE_SUB_CATEGORY = "menu_sub_category";
    public static final String MENU_TYPE_CATEGORY_DESCRIPTION = "menu_category_description";
    public static final String MENU_TYPE_NOTIFICATION = "menu_notification";

    /**
     * For a sub-category header, holds the product rows currently taken out of items. It starts
     * filled by initItems, so the header begins collapsed and the first click inserts them.
     */
    public List<MenuViewModel> childItems = new ArrayList<>();
    public boolean showDescription = false;
    public boolean showItems = false;
    public boolean hasBothTypes = false;
    public String categoryDescription = "";
    private ProductItem productItem;
    private RecyclerView parentRecylerView;
    private ChildCategory childCategory;
    private ActivityContainer container;
    private int position = 0;
    public boolean isNotification = false;
    public MenuNotificationPresenter notificationPresenter;
    /**
     * Set only by the product constructor; the other constructors leave cartData and
     * addItemViewModel null, so the count methods apply only to product rows.
     */
    public ObservableField<Cart> cartData;
    public AddItemViewModel addItemViewModel;
    ListViewModel.OnItemClickListener listener;
    public ObservableArrayList<MenuViewModel> items = null;
    private int count;

    public MenuViewModel(ProductItem productItem, BaseActivity baseActivity) {
        super(MENU_TYPE_NON_CATEGORY, baseActivity);
        this.productItem = productItem;
        // The AddItemViewModel starts at zero and gets this row as its change listener, so its add
        // and subtract events arrive in onAdd and onSubtract.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(0), baseActivity, this);
        addItemViewModel.addOnNetworkUpdate = true;
        container = new ActivityContainer(baseActivity);
        // The activity must implement ServiceFragment.ServiceFragmentHelper, otherwise this cast
        // throws ClassCastException.
        cartData = ((ServiceFragment.ServiceFragmentHelper) baseActivity).getCartServiceFragment().getCartData();
        // Any change to the cart field recounts this product, keeping the shown quantity in step
        // with the cart.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateCount();
            }
        });
        // Syncs once at construction, since the callback fires only on later changes.
        updateCount();

    }

    public MenuViewModel(BaseActivity baseActivity, String categoryDescription) {
        super(MENU_TYPE_CATEGORY_DESCRIPTION, baseActivity);
        this.categoryDescription = categoryDescription;
    }

    public MenuViewModel(BaseActivity baseActivity, boolean isNotification) {
        super(MENU_TYPE_NOTIFICATION, baseActivity);
        this.isNotification = true;
        notificationPresenter = new MenuNotificationPresenter(baseActivity);
    }

    /**
     * Sub-category header over the shared items list. Each product of the category becomes a
     * product row in childItems, and each of those registers its own cart callback.
     */
    public MenuViewModel(ObservableArrayList<MenuViewModel> items, ChildCategory childCategory, BaseActivity baseActivity, ListViewModel.OnItemClickListener<MenuViewModel> listener, boolean hasBothTypes) {
        super(MENU_TYPE_SUB_CATEGORY, baseActivity);
        this.hasBothTypes = hasBothTypes;
        this.items = items;
        this.childCategory = childCategory;
        initItems(childCategory, baseActivity);
        container = new ActivityContainer(baseActivity);
    }

    /**
     * Showing is refused when the product description is null or blank, so the flag never opens an
     * empty section; hiding is always allowed. Only product rows may call this, as productItem is
     * read without a null check.
     */
    public void setShowDescription(boolean showDescription) {
        if (showDescription &&
                (productItem.getProductDescription() == null ||
                        productItem.getProductDescription().trim().isEmpty())) {
            return;
        }

        this.showDescription = showDescription;
        notifyPropertyChanged(BR.showDescription);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setParentRecylerView(RecyclerView parentRecylerView) {
        this.parentRecylerView = parentRecylerView;

    }

    public void setListener(ListViewModel.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public String getCategoryDescription() {
        return categoryDescription;
    }

    @Bindable
    public boolean isVeg() {
        if (productItem != null && productItem.getProductType() != null) {
            // True when the product type string equals "1"; isNonVeg below checks against "2".
            // Rows without a product or a type give false.
            return productItem.getProductType().contentEquals(String.valueOf(1));
        }
        return false;
    }

    @Bindable
    public boolean isNonVeg() {
        if (productItem != null && productItem.getProductType() != null) {
            return productItem.getProductType().contentEquals(String.valueOf(2));
        }
        return false;
    }

    @Bindable
    public boolean isShowDescription() {
        return showDescription;
    }

    @Bindable
    public MenuNotificationPresenter getNotificationPresenter() {
        return notificationPresenter;
    }

    public boolean isHasBothTypes() {
        return hasBothTypes;
    }

    /**
     * Reads the image-intensive preference from the activity; if that lookup throws
     * CustomException, the row reports that images are shown.
     */
    public boolean hasImage() {
        try {
            return container.getActivity().getSharedPreferenceUtil().getImageIntensive();
        } catch (CustomException e) {
            return true;
        }
    }

    /**
     * Returns the first image in the list, or an empty string when there is no product, no list or
     * an empty list.
     */
    public String getImageUrl() {
        if (getProductItem() != null && getProductItem().getProductImageList() != null && !getProductItem().getProductImageList().isEmpty()) {
            return getProductItem().getProductImageList().get(0);
        } else {
            return "";
        }

    }

    /**
     * Builds the price label from the value Utils.getMinimumSkuPrice returns for all SKUs. With no
     * SKUs, or a price of 0, it shows "Customizations Available". With two or more SKUs the price
     * text gets the prefix "Starting from "; with one SKU it stands alone.
     */
    public String getPrice() {
        if (getProductItem() != null && getProductItem().getProductSkuList() != null && !getProductItem().getProductSkuList().isEmpty()) {
            Double price = Utils.getMinimumSkuPrice(productItem.getProductSkuList());

            if (price == 0) {
                return "Customizations Available";
            }
            String text = getProductItem().getProductSkuList().size() > 1 ? "Starting from " : "";
            return text + Utils.getPriceText(getContext(), String.valueOf(price));
        } else {
            return "Customizations Available";
        }
    }

    public String getProductDescription() {
        if (productItem != null && productItem.getProductDescription() != null) {
            return productItem.getProductDescription();
        } else {
            return "";
        }
    }

    @Bindable
    public String getCount() {
        return String.valueOf(count);
    }

    /**
     * Also pushes the value into addItemViewModel so its counter matches, then notifies the bound
     * count text.
     */
    public void setCount(int count) {
        this.count = count;
        addItemViewModel.setCount(count);
        notifyPropertyChanged(BR.count);
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    /**
     * Sets addItemViewModel.lastState to 1 before notifying the listener stored by setListener.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener menuViewModelOnItemClickListener) {
        addItemViewModel.lastState = 1;
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    /**
     * Returns -8 only for an expanded header in a category that has both kinds of rows, otherwise
     * 0. setShowItems notifies this property so the layout reads it again.
     */
    @Bindable
    public Float getMargin() {

        if (isHasBothTypes() && isShowItems()) {
            return -8F;
        }
        return 0F;

    }

    public void initItems(ChildCategory category, BaseActivity baseActivity) {
        for (ProductItem item : category.getProductItem()) {
            childItems.add(new MenuViewModel(item, baseActivity));
        }

    }

    public String getChildCategoryName() {
        if (childCategory != null) {
            return childCategory.getCategoryName();
        } else {
            return "";
        }
    }

    public String getChildCategoryDescription() {
        if (childCategory != null && childCategory.getCategoryDescription() != null) {
            return childCategory.getCategoryDescription();
        } else {
            return "";
        }
    }

    public void onCategoryNameClicked(View view) {
        // Moves the rows first and then flips showItems, so the flag matches the list after the
        // move.
        addOrRemove();
        setShowItems(!isShowItems());
    }

    // Collapses the products following this category into childItems, or re-inserts them when collapsed
    public void addOrRemove () {
        if (items != null) {
            // Empty childItems means the rows are currently in items, so this branch collapses
            // them.
            if (childItems.isEmpty()) {
                int index = items.indexOf(this);
                // Removes rows right after the header for as long as they are product rows. The
                // list shifts left after each removal, so index + 1 keeps pointing at the next
                // row. Example: [H, P1, P2, H2] with H at 0 moves P1, then P2, and stops at H2,
                // leaving [H, H2].
                while (items.size() > index + 1 && items.get(index + 1).getData().contentEquals(MENU_TYPE_NON_CATEGORY)) {
                    MenuViewModel model = items.remove(index + 1);
                    childItems.add(model);
                    // count goes up by one for each row moved.
                    count++;
                }

            } else {
                // Expands by inserting the stored rows right after the header in their stored
                // order, so [H, H2] with childItems [P1, P2] becomes [H, P1, P2, H2]. It then
                // empties childItems so the next click collapses again.
                int index = items.indexOf(this);
                int newIndex = index + 1;
                for (MenuViewModel model : childItems) {
                    items.add(newIndex++, model);
                }
                childItems = new ArrayList<>();
            }
        }
    }

    @Bindable
    public boolean isShowItems() {
        return showItems;
    }

    /**
     * Margin is notified as well because getMargin depends on showItems.
     */
    public void setShowItems(boolean showItems) {
        this.showItems = showItems;
        notifyPropertyChanged(BR.showItems);
        notifyPropertyChanged(BR.margin);
    }

    /**
     * Adds up getItemQuantity over cart items whose brand product id string equals this product's
     * id turned into a string. Example: items with ids "42" (qty 2), "42" (qty 1) and "7" (qty 3)
     * give 3 for product 42. A null or empty cart gives 0, which still goes through setCount.
     */
    public void updateCount() {
        int count = 0;
        if (cartData != null && cartData.get() != null) {
            Cart cartData = this.cartData.get();
            if (cartData.getCartItems() != null && !cartData.getCartItems().isEmpty()) {
                for (CartItem item : cartData.getCartItems()) {
                    if (item.getBrandProductId() != null && item.getBrandProductId().contentEquals(String.valueOf(productItem.getBrandProductId()))) {
                        count += item.getItemQuantity();
                    }
                }
            }
        }
        setCount(count);
    }

    @Override
    public void onAdd() {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    @Override
    public void onSubtract() {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
