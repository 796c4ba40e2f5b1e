package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The cart lines of one menu item, offered for removal; each row reports its clicks itself.
 */
public class RemoveMenuItemListViewModel extends ListViewModel<RemoveMenuItemModel> {

    public RemoveMenuItemListViewModel(OnItemClickListener<RemoveMenuItemModel> listener, BaseActivity activity) {
        super(listener, activity);
    }

    public void addList(List<CartItem> cartItems, MenuViewModel menuViewModel) {
        if (cartItems == null) {
            return;
        }
        for (CartItem cartItem : cartItems) {
            addItem(new RemoveMenuItemModel(cartItem, menuViewModel, getContext(), getListener()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.removeMenuModel, R.layout.menu_remove_item);
    }
}
