package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The SKU variants of one product, one row each.
 */
public class ProductSkuListViewModel extends ListViewModel<ProductSkuViewModel> {

    public ProductSkuListViewModel(OnItemClickListener<ProductSkuViewModel> listener, BaseActivity activity) {
        super(listener, activity);
    }

    public void addList(List<ProductSkuList> skus) {
        if (skus == null) {
            return;
        }
        for (ProductSkuList sku : skus) {
            addItem(new ProductSkuViewModel(sku, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.variantItemModel, R.layout.variant_list_item).bindExtra(BR.itemClickListener, getListener());
    }
}
