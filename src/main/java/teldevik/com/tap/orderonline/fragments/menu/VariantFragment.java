/*
 * Shows the product's SKUs so the user can choose one. VariantPresenter receives the helper,
 * supplies the layout id and binds the data, while the helper supplies the list and takes the
 * click.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.VariantView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.VariantPresenter;

public class VariantFragment extends BaseFragment {
    VariantFragmentHelper variantFragmentHelper;

    public VariantFragment() {
    }

    /**
     * The helper is stored only in this field, so a fragment made with the no-arg constructor
     * passes null to the presenter.
     */
    public VariantFragment(VariantFragmentHelper variantFragmentHelper) {
        this.variantFragmentHelper = variantFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new presenter is built each time the view is created.
        VariantPresenter variantPresenter = new VariantPresenter((BaseActivity) getActivity(), variantFragmentHelper);
        final VariantView viewBinding = DataBindingUtil.inflate(inflater, variantPresenter.getLayout(), container, false);
        variantPresenter.bindData(viewBinding);

        // Applies the bindings at once, so the root returned here already shows its data before
        // the first draw.
        viewBinding.executePendingBindings();

        return viewBinding.getRoot();
    }

    public interface VariantFragmentHelper {
        List<ProductSkuList> getList();

        void onVariantClicked(ProductSkuList productSkuList);
    }
}
