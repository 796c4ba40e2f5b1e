/*
 * View model for one cart line item that builds a nested addon list grouped by category and a
 * quantity stepper seeded from the item's quantity. Both stepper callbacks forward this view model
 * to the item click listener given at construction. Static helpers decide whether an item is free
 * or discounted by an offer, and getItemPrice picks the displayed price text from those checks.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class CartViewModel extends BaseViewModel<CartItem> implements AddItemViewModel.OnItemChangeListener {
    public CartAddonListViewModel listViewModel;
    public AddItemViewModel addItemViewModel;
    public ListViewModel.OnItemClickListener<CartViewModel> listener;
    public boolean isPreview = false;

    public CartViewModel(CartItem data, Context context, ListViewModel.OnItemClickListener<CartViewModel> listener, boolean isPreview) {
        super(data, context);
        this.listener = listener;
        this.isPreview = isPreview;
        listViewModel = new CartAddonListViewModel(null, context, isPreview);
        // The constructor needs non-null data with a non-null quantity, and passes this as the
        // stepper's change listener so onAdd and onSubtract reach the item listener.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(data.getItemQuantity().intValue()), context, this);
        listViewModel.addList(initAddons(data));
    }

    // groups the item's addons under one header entry per addon category
    public static List<CartAddon> initAddons(CartItem menuItem) {
        List<CartAddon> addons = new ArrayList<>();
        if (menuItem == null || menuItem.getAddons() == null) {
            return addons;
        }


        // LinkedHashMap keeps categories in the order they are first seen, e.g. addons A(cat1),
        // B(cat2), C(cat1) give [cat1 header {A, C}, cat2 header {B}].
        Map<String, CartAddon> cartAddons = new LinkedHashMap<>();
        for (CartAddon addon : menuItem.getAddons()) {
            // For tax-inclusive items this overwrites the price, total and discount on the item's
            // own addon objects, so the change persists after this method returns.
            if (menuItem.getTaxInclusive()) {
                addon.setItemPrice(addon.getTaxInclusiveItemPrice());
                addon.setItemTotalPrice(addon.getTaxInclusiveTotalPrice());
                addon.setTotalDiscount(addon.getTaxInclusiveDiscount());
            }

            // Addons with a null category id are left out of the result entirely.
            if (addon.getCategoryId() != null) {
                if (cartAddons.containsKey(addon.getCategoryId())) {
                    CartAddon addonGroup = cartAddons.get(addon.getCategoryId());
                    List<CartAddon> list = addonGroup.getAddons();
                    list.add(addon);
                    addonGroup.setAddons(list);
                    cartAddons.put(addon.getCategoryId(), addonGroup);
                } else {
                    // A new header takes its price and quantity from the first addon seen in that
                    // category.
                    CartAddon addonGroup = new CartAddon();
                    addonGroup.setCategoryId(addon.getCategoryId());
                    addonGroup.setCategoryName(addon.getCategoryName());
                    addonGroup.setItemPrice(addon.getItemPrice());
                    addonGroup.setItemQuantity(addon.getItemQuantity());
                    List<CartAddon> list = new ArrayList<>();
                    list.add(addon);
                    addonGroup.setAddons(list);
                    cartAddons.put(addon.getCategoryId(), addonGroup);
                }
            }
        }
        for (Map.Entry<String, CartAddon> cartAddonEntry : cartAddons.entrySet()) {
            addons.add(cartAddonEntry.getValue());
        }

        return addons;
    }

    public void setAddItemViewModel(AddItemViewModel addItemViewModel) {
        // An existing stepper is kept; a new one is assigned only when the field is null.
        if (this.addItemViewModel == null) {
            this.addItemViewModel = addItemViewModel;
        }
    }

    @Bindable
    public String getItemName() {
        if (data != null) {
            // An empty or null variant name adds nothing, otherwise e.g. "Burger" with variant
            // "Large" gives "Burger (Large)".
            String variant = data.getItemVariantName() != null && data.getItemVariantName().length() > 0 ? " (" +
                    data.getItemVariantName() + ")" : "";
            return super.getData().getItemName() + variant;
        } else {
            return "";
        }
    }

    public static boolean isFree(CartItem cartItem) {
        // Free only when the item was auto-added by an offer and its offered price is zero; any
        // null field makes it not free.
        return cartItem != null && cartItem.getItemAutoAdditionByOffer() != null && cartItem.getOfferedPrice() != null && cartItem.getItemAutoAdditionByOffer() && cartItem.getOfferedPrice() == 0;
    }

    public static boolean isDiscounted(CartItem cartItem) {
        // True when the offered price differs from the total, or when the item was auto-added by
        // an offer, provided all three fields are non-null.
        return cartItem.getOfferedPrice() != null
                && cartItem.getItemAutoAdditionByOffer() != null && cartItem.getItemTotalPrice() != null && (cartItem.getItemTotalPrice().compareTo(cartItem.getOfferedPrice()) != 0 || cartItem.getItemAutoAdditionByOffer());
    }

    public boolean hasAnyOffer() {
        return isDiscounted(data) || isFree(data);
    }

    public String getItemPrice() {

        // The free check comes first, so an auto-added zero-price item shows "FREE" without
        // reaching the discount branch.
        if (isFree(data)) {
            return "FREE";
        } else if (isDiscounted(data)) {
            // A discounted item whose offered price is zero also shows "FREE", e.g. total 5 with
            // offered 0 even when not auto-added.
            if (data.getOfferedPrice() == 0) {
                return "FREE";
            }
            return Utils.getPriceText(getContext(), String.valueOf(data.getOfferedPrice()));
        } else {
            return Utils.getPriceText(getContext(), String.valueOf(data.getItemTotalPrice()));
        }
    }

    @Override
    public void onAdd() {
        // Adding and subtracting both pass the same click to the listener, so the listener cannot
        // tell the direction from the call alone.
        listener.onItemClick(this);
    }

    @Override
    public void onSubtract() {

        listener.onItemClick(this);
    }

}
