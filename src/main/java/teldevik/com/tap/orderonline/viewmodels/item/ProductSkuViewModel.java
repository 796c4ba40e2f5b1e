/*
 * Presents one product SKU as a list item with its name and price text, and hands clicks back to
 * the listener passed in, as the item itself.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;

public class ProductSkuViewModel extends BaseViewModel<ProductSkuList> {
    public ProductSkuViewModel(ProductSkuList productSku, Context context) {
        super(productSku, context);
    }

    public String getName(){
        if (getData() != null){
            return getData().getProductSkuName();
        }
        return "";
    }

    public String getPrice(){
        // A null price gives an empty string in place of "null".
        if (getData() != null && getData().getProductSkuPrice() != null){
            return getData().getProductSkuPrice().toString();
        }
        return "";
    }

    /**
     * The listener is used without a null check, so one must always be passed.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener onItemClickListener){
        onItemClickListener.onItemClick(this);
    }
}
