/*
 * Shows the cart lines that belong to one menu product so the user can pick one to remove. The
 * presenter reads the shared cart observable from the hosting activity's cart service fragment. It
 * refilters the lines on init and whenever that observable changes. Clicking a line asks the cart
 * service to subtract that cart item. A successful response is written back as the new cart data,
 * the loader is hidden and the dialog is dismissed. setDialog must be called for close to dismiss
 * anything.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.mydatabinding.FragmentRemoveMenu;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

public class RemoveMenuPresenter extends BasePresenterFragment implements ApiCallBack<CartWithLoyalty,CustomException>,
        ListViewModel.OnItemClickListener<RemoveMenuItemModel> {

    CustomDialogWithTitleSubtitleClose dialog;
    FragmentRemoveMenu binding;
    public RemoveMenuItemListViewModel listViewModel;
    MenuViewModel menuViewModel;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    public ObservableField<Cart> cartData;
    /**
     * Scratch list that filterData refills on every cart change and hands to listViewModel each
     * time.
     */
    List<CartItem> cartItems = new ArrayList<>();
    public RemoveMenuPresenter(BaseActivity activity, BaseFragment fragment,MenuViewModel menuViewModel) {
        super(activity, fragment);
        listViewModel = new RemoveMenuItemListViewModel(this,activity);
        this.menuViewModel = menuViewModel;
        // The activity must implement ServiceFragment.ServiceFragmentHelper, or this cast throws
        // ClassCastException during construction.
        this.serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        this.cartData = this.serviceFragmentHelper.getCartServiceFragment().getCartData();
        // Because of this callback, any later change to the shared cart rebuilds the list, so the
        // dialog shows the cart as it is after each subtraction.
        this.cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                filterData();
            }
        });
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        filterData();
    }

    public void filterData() {
        // Clearing first means a missing cart or menu product empties the list view model instead
        // of leaving stale rows.
        cartItems.clear();
        if (this.cartData != null && menuViewModel!=null && menuViewModel.getProductItem()!=null) {
            cartItems.addAll(getFilteredList(this.cartData.get(), menuViewModel.getProductItem()));
        }
        this.listViewModel.clear();
        listViewModel.addList(this.cartItems,menuViewModel);
    }

    /**
     * Keeps only cart items whose brand product id string equals the product's brand product id.
     * For example, a product with id 42 keeps items whose id is "42" and drops items with a null
     * id. A null or empty cart gives an empty list.
     */
    public static List<CartItem> getFilteredList(Cart cart, ProductItem productItem) {
        List<CartItem> cartItems = new ArrayList<>();
        if (cart!=null && cart.getCartItems()!=null && !cart.getCartItems().isEmpty()) {
            for (CartItem cartItem : cart.getCartItems()) {
                if (cartItem.getBrandProductId()!=null && cartItem.getBrandProductId().contentEquals(String.valueOf(productItem.getBrandProductId()))) {
                    cartItems.add(cartItem);
                }
            }
        }
        return cartItems;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_remove_menu_item;
    }

    public void setDialog(CustomDialogWithTitleSubtitleClose dialog) {
        this.dialog = dialog;
    }

    public void close() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (FragmentRemoveMenu) binding;
        this.binding.setRemoveMenuModel(this);
        try {
            this.onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(RemoveMenuItemModel item) {
        MyLogger.debug("on clicked " + item.data.getItemTotalPrice());
        showLoader(true);
        try {
            // The loader stays visible until onSuccess or onError runs. If the call throws here
            // instead, the exception is passed to onError.
            serviceFragmentHelper.getCartServiceFragment().subtractCartItem(false,item.data.getCartItemId(),this);
        } catch (CustomException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onSuccess(CartWithLoyalty res) {
        // The response's cart replaces the shared cart data held by the cart service fragment.
        serviceFragmentHelper.getCartServiceFragment().setCartData(res.getCart());
        showLoader(false);
        close();
    }

    @Override
    public void onError(CustomException e) {
        // Only the loader is hidden; the dialog stays open so the user can pick another line.
        showLoader(false);
    }
}
