/*
 * Shows a product's variants as a list and forwards taps. The list is filled once in the
 * constructor from helper.getList(), with this presenter as its click listener, and onItemClick
 * hands the tapped item's data back to the helper. bindData exposes the presenter to the layout as
 * variantModel.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.VariantView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.fragments.menu.VariantFragment;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel;

public class VariantPresenter extends BasePresentor implements ListViewModel.OnItemClickListener<ProductSkuViewModel> {

    public ProductSkuListViewModel listViewModel;

    VariantFragment.VariantFragmentHelper helper;
    ActivityContainer container;
    VariantView binding;


    public VariantPresenter(BaseActivity activity, VariantFragment.VariantFragmentHelper helper) {
        super(activity);
        this.helper = helper;
        container = new ActivityContainer(activity);
        // Passing this makes onItemClick below receive taps on list items.
        listViewModel = new ProductSkuListViewModel(this, activity);
        listViewModel.addList(helper.getList());
    }

    @Override
    public int getLayout() {
        return R.layout.variant_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.variantModel, this);
        this.binding = (VariantView) binding;
    }

    @Override
    public void onItemClick(ProductSkuViewModel model) {
        helper.onVariantClicked(model.data);
    }

}
