/*
 * Shows a list of add-ons through AddonPresenter. An AddonFragmentHelper passed at construction
 * supplies offer details and product data and takes a Cart through onAddonClicked. The presenter
 * is built from this fragment and the helper, chooses the layout and binds it, and offer settings
 * are applied only when a helper exists.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.AddonPresenter;

public class AddonFragment extends BaseFragment {
    /**
     * Null when the no-argument constructor is used, including when the system recreates the
     * fragment, because only the other constructor sets it.
     */
    AddonFragmentHelper helper;

    public AddonFragment() {
    }

    /**
     * The helper is passed directly instead of through arguments, so it is not restored after
     * recreation.
     */
    public AddonFragment(AddonFragmentHelper helper) {
        this.helper = helper;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState)
    {
        AddonPresenter presenter = new AddonPresenter(this, helper);
        RadioListView binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        // Skips offer configuration when there is no helper; the presenter is still constructed
        // with a null helper in that case.
        if (helper != null) {
            presenter.setSelectionBaseOffer(helper.isSelectionBaseOffer());
            presenter.setOffer(helper.getOffer());

        }
        // Applies binding changes made by the offer setters before the view is shown.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Host-side contract: supplies the offer mode and text, the product, its sku id and its add-on
     * list, and accepts a Cart through onAddonClicked.
     */
    public interface AddonFragmentHelper {
        boolean isSelectionBaseOffer();

        String getOffer();

        void onAddonClicked(Cart cart);

        Integer getOutletProductSkuId();

        ProductSkuList getProduct();

        List<Addon> getList();
    }
}
