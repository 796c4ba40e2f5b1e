/*
 * Builds the bindable list of cart lines and picks one of three row layouts. The flags are read at
 * different times: isTaxInclusive and isPreview when addList creates each CartViewModel, and
 * isFeedback and isPreview when getItemView is called. isTaxInclusive and isPreview must therefore
 * be set before addList. The nested adapter binds each row's addItemViewModel next to the row
 * model and logs every binding it creates and binds.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartListViewModel extends ListViewModel<CartViewModel> {
    public MyRecyclerViewAdapter<CartViewModel> adapter = new MyRecyclerViewAdapter<>();
    public boolean isPreview = false;
    public boolean isFeedback = false;
    public boolean isTaxInclusive = false;
    public MyRecyclerViewAdapter<CartViewModel> getAdapter() {
        return adapter;
    }

    public void setPreview(boolean preview) {
        this.isPreview = preview;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public CartListViewModel(OnItemClickListener<CartViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(Collection<CartItem> cartItems) {
        if(cartItems==null) return;
        for (CartItem cartItem : cartItems) {
        	// In tax-inclusive mode the CartItem objects themselves are changed before wrapping.
        	// Item price, total, offered price and discount are replaced by their tax-inclusive
        	// values, so the caller's items keep these values afterwards.
        	if(isTaxInclusive){
        		cartItem.setTaxInclusive(isTaxInclusive);
        		cartItem.setItemPrice(cartItem.getTaxInclusiveItemPrice());
        		cartItem.setItemTotalPrice(cartItem.getTaxInclusiveTotalPrice());
        		cartItem.setOfferedPrice(cartItem.getTaxInclusiveOfferedPrice());
        		cartItem.setTotalDiscount(cartItem.getTaxInclusiveDiscount());
        	}
            addItem(new CartViewModel(cartItem, getContext(), getListener(),isPreview));
        }
    }

    @Override
    public ItemBinding getItemView() {

        // Feedback mode comes first: with both flags set, cart_item_feedback is used rather than
        // the preview layout.
        if(isFeedback) return ItemBinding.of(BR.cartItemModel, R.layout.cart_item_feedback);
        else if(!isPreview)
        return ItemBinding.of(BR.cartItemModel, R.layout.cart_item);
        else
            return ItemBinding.of(BR.cartItemModel, R.layout.cart_preview_item);
    }

    public static class MyRecyclerViewAdapter<Cart> extends BindingRecyclerViewAdapter<CartViewModel> {

        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, viewGroup);
            MyLogger.debug("created binding: " + binding);
            return binding;
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CartViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // Supplies the addItemModel variable from the item's addItemViewModel.
            // executePendingBindings then applies both variables at once rather than on the next
            // frame.
            binding.setVariable(BR.addItemModel, item.addItemViewModel);
            binding.executePendingBindings();
            MyLogger.debug("bound binding: " + binding + " at position: " + position);
        }
    }
}
