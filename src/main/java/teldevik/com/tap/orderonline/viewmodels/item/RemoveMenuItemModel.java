/*
 * Wraps one cart item as a bindable row in a remove-item view, showing its name, quantity, total
 * price and whether an offer applies. The constructor builds a nested addon list from the item's
 * addons and makes this model that list's click listener. A tap on any addon therefore goes
 * through onItemClick to onClick and reaches the outer listener as a tap on the whole item. How
 * the name is built depends on how many SKUs the linked menu product has.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class RemoveMenuItemModel extends BaseViewModel<CartItem> implements ListViewModel.OnItemClickListener<CartAddonViewModel> {

    public CartAddonListViewModel listViewModel;
    public MenuViewModel menuViewModel;
    public ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener;
    public boolean isPreview;

    public RemoveMenuItemModel(CartItem data, MenuViewModel menuViewModel, Context context, ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener) {
        super(data, context);
        this.menuViewModel = menuViewModel;
        this.listener = listener;
        listViewModel = new CartAddonListViewModel(this, context,isPreview);
        // This must come before addList, because each addon model is created with the flag's value
        // at that moment.
        listViewModel.setRmoveMenuItemView(true);
        listViewModel.addList(CartViewModel.initAddons(data));
    }

    @Bindable
    public String getItemName() {
        // With at most one SKU, the base name and variant are joined, so item "Pizza" with variant
        // "Large" gives "Pizza (Large)". With more SKUs, only the variant name is shown.
        if (menuViewModel.getProductItem() != null && menuViewModel.getProductItem().getProductSkuList() != null && menuViewModel.getProductItem().getProductSkuList().size() <= 1) {
            if (data != null) {
                String str = (data.getItemVariantName() != null && data.getItemVariantName().length() > 0)? " ("+ data.getItemVariantName()+")":"";
                return super.getData().getItemName() + str;
            }
            return "";
        }
        return data != null ? data.getItemVariantName() : "";
    }

    public void onClick(View v) {
        listener.onItemClick(this);
    }

    @Override
    public void onItemClick(CartAddonViewModel value) {
        onClick(null);
    }

    public String getCount() {
        return String.valueOf(data.getItemQuantity());
    }

    public boolean hasAnyOffer() {
        return CartViewModel.isDiscounted(data) || CartViewModel.isFree(data);
    }

    public String getItemPrice() {
        return Utils.getPriceText(getContext(), String.valueOf(data.getItemTotalPrice()));
    }
}
