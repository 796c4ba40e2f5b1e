/*
 * Shows the cart's items in a CartListViewModel and turns each item's add or subtract tap into a
 * cart service call. The ObservableField<Cart> is shared with whoever created this presenter.
 * bindData fills the list from its current value, and updateCart replaces both the field value and
 * the list rows. Item taps act only after setParentPresenter has supplied a CheckoutPresenter.
 * That presenter shows the loader and is handed to the service calls.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

public class CartListPresenter extends BasePresentor implements BindingHelper, ListViewModel.OnItemClickListener<CartViewModel> {
    ObservableField<Cart> cart;
    public CartListViewModel listViewModel;
    private ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    private boolean isFeedback = false;
    ViewDataBinding viewDataBinding;
    public boolean isPreview = false;
    private CheckoutPresenter parentPresenter;

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
        listViewModel.setFeedback(true);
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public CartListPresenter(BaseActivity activity, ObservableField<Cart> cart) {
        super(activity);
        this.cart = cart;
        this.container = new ActivityContainer(activity);
        // The activity must implement ServiceFragment.ServiceFragmentHelper; onItemClick uses it
        // to reach the cart service.
        this.serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        this.listViewModel = new CartListViewModel(this, activity);
    }

    public void setParentPresenter(CheckoutPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
        listViewModel.setPreview(isPreview);
    }

    @Override
    public int getLayout() {
        // The layout depends on the feedback flag, so setFeedback must run before the layout is
        // inflated.
        if (isFeedback) {
            return R.layout.cart_list_feedback;
        } else {
            return R.layout.cart_list;
        }

    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        viewDataBinding = dataBinding;
        dataBinding.setVariable(BR.listViewModel, listViewModel);
        // Clearing first stops a rebind from adding the rows twice.
        listViewModel.clear();
        if (cart != null && cart.get() != null) {
            listViewModel.addList(cart.get().getCartItems());
        }

    }

    /**
     * ObservableField.set raises no change when given the value it already holds. Because of that,
     * calling this from a callback on the same field does not loop.
     */
    public void updateCart(Cart cart) {
        this.cart.set(cart);
        if (cart != null) {
            // The tax flag is updated before the rows are rebuilt. A null cart leaves the old flag
            // in place and an empty list.
            listViewModel.isTaxInclusive = cart.isTaxInclusive();
        }
        listViewModel.clear();
        if (cart != null) {
            listViewModel.addList(cart.getCartItems());
        }
        // Forces the views to refresh at once; skipped until bindData has stored a binding.
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();

        }
    }

    @Override
    public void onItemClick(CartViewModel viewModel) {
        MyLogger.debug("clicked" + viewModel.addItemViewModel.lastState);
        if (parentPresenter != null) {
            // State 1 adds one of the item and state 2 subtracts one; any other state is ignored.
            // The loader is shown before each call. If the call throws CustomException, the loader
            // is hidden again here.
            switch (viewModel.addItemViewModel.lastState) {
                case 1:
                    parentPresenter.showLoader(true);
                    try {
                        serviceFragmentHelper.getCartServiceFragment().addCartItem(true, viewModel.data.getCartItemId(), parentPresenter);
                    } catch (CustomException e) {
                        e.printStackTrace();
                        parentPresenter.showLoader(false);
                    }
                    break;
                case 2:
                    parentPresenter.showLoader(true);
                    try {
                        serviceFragmentHelper.getCartServiceFragment().subtractCartItem(true, viewModel.data.getCartItemId(), parentPresenter);
                    } catch (CustomException e) {
                        e.printStackTrace();
                        parentPresenter.showLoader(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public int getId() {
        // Id of the container view this list is placed in.
        return R.id.cart_container;
    }
}
