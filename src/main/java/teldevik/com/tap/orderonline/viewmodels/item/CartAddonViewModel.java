/*
 * View model for one cart addon entry, typed as a HEADER when the addon carries its own child
 * addons and as an ITEM otherwise. A header builds a nested CartAddonListViewModel from its
 * children, copying the preview and remove-view flags into it, so headers can nest recursively.
 * The getters format the name, price, quantity and category for binding.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class CartAddonViewModel extends BaseViewModel<CartAddon> {

    public CartAddonListViewModel listViewModel;
    public ADDON_TYPE type;
    public boolean isPreview = false;
    public boolean isRmoveMenuItemView = false;

    public CartAddonViewModel(CartAddon cartAddon, Context context, boolean isPreview, boolean isRmoveMenuItemView) {
        super(cartAddon, context);
        this.isPreview = isPreview;
        this.isRmoveMenuItemView = isRmoveMenuItemView;
        // Must run after both flags are set, because initType passes isPreview to the nested list
        // and copies isRmoveMenuItemView into it.
        initType();
    }

    public void initType() {
        // A null or empty child list makes a plain ITEM with no nested list, so listViewModel
        // stays null for items.
        if (getData().getAddons() != null && !getData().getAddons().isEmpty()) {
            type = ADDON_TYPE.HEADER;
            listViewModel = new CartAddonListViewModel(null, getContext(), isPreview);
            listViewModel.isRmoveMenuItemView = this.isRmoveMenuItemView;
            listViewModel.addList(getData().getAddons());
        } else {
            type = ADDON_TYPE.ITEM;
        }
    }

    public String getItemPrice() {

        // String.valueOf turns a null total into the text "null".
        return String.valueOf(getData().getItemTotalPrice());
    }

    public enum ADDON_TYPE {
        HEADER, ITEM
    }

    @Bindable
    public String getAddonNameWithOutPrice() {
        return getData().getItemName();
    }

    @Bindable
    public String getAddonName() {
        // Produces e.g. "Cheese [" followed by the price text from Utils.getPriceText and "]".
        return getData().getItemName() + " [" + Utils.getPriceText(getContext(), getItemPrice()) + "]";
    }

    @Bindable
    public String getQuantity() {
        // Wraps the raw quantity in brackets, e.g. 2 becomes "[2]".
        return "[" + data.getItemQuantity() + "]";
    }

    @Override
    public CartAddon getData() {
        return super.getData();
    }

    @Bindable
    public String getCategoryName() {
        // Adds a trailing colon so the category reads as a label, e.g. "Sauces:".
        return getData().getCategoryName() + ":";
    }

}
