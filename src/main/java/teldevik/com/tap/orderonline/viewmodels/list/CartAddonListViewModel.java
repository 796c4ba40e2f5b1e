/*
 * Holds the addons of one cart item as bindable rows and picks their layout. The preview flag
 * arrives through the constructor and the remove-view flag through its setter. Both are copied
 * into each addon model when addList creates it, so both must be set before addList. getItemView
 * returns one binding for the whole list, chosen from the remove-view flag and the stored addon
 * type.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartAddonListViewModel extends ListViewModel<CartAddonViewModel> {
    public CartAddonViewModel.ADDON_TYPE type = CartAddonViewModel.ADDON_TYPE.ITEM;
    public boolean isPreview = false;
    public boolean isRmoveMenuItemView = false;

    public CartAddonListViewModel(OnItemClickListener<CartAddonViewModel> listener, Context context,boolean isPreview) {
        super(listener, context);
        this.isPreview = isPreview;
    }

    public void setRmoveMenuItemView(boolean rmoveMenuItemView) {
        isRmoveMenuItemView = rmoveMenuItemView;
    }
    public void addList(Collection<CartAddon> addons) {
        if(addons==null){
            return;
        }
        CartAddonViewModel addonViewModel;
        for (CartAddon addon : addons) {
            addonViewModel = new CartAddonViewModel(addon, getContext(),isPreview,isRmoveMenuItemView);
            addItem(addonViewModel);

            // type is overwritten on every pass, so after the loop it holds the last addon's type,
            // and that one type picks the layout for every row.
            type= addonViewModel.type;
        }
    }

    @Override
    public ItemBinding getItemView() {

        // The remove view uses the remove_cart_addon layouts; otherwise the cart_addon layouts
        // apply. In both cases ITEM and any unlisted type share the item layout.
        if(isRmoveMenuItemView){

            switch (type) {
                case ITEM:
                    return ItemBinding.of(BR.cartAddon, R.layout.remove_cart_addon_item);
                case HEADER:
                    return ItemBinding.of(BR.cartAddonHeader, R.layout.remove_cart_addon_header_item);
                default:
                    return ItemBinding.of(BR.cartAddon, R.layout.remove_cart_addon_item);
            }
        }


        switch (type) {
            case ITEM:
                return ItemBinding.of(BR.cartAddon, R.layout.cart_addon_item);
            case HEADER:
                return ItemBinding.of(BR.cartAddonHeader, R.layout.cart_addon_header_item);
            default:
                return ItemBinding.of(BR.cartAddon, R.layout.cart_addon_item);
        }
    }
}
