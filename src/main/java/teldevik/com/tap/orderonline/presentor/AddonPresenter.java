/*
 * Builds a selectable add-on list for one product and turns the user's picks into an add-to-cart
 * request. The constructor converts each Addon group into a header with a selection type and
 * min/max limits, and each of the group's products into a row priced from its first SKU. Every row
 * change calls updateView, which refreshes the cart bar's total and rebuilds addonCartItemList,
 * the list that is later sent. Tapping the cart bar checks each group's pick count against its
 * limits, then posts either a plain cart add or an offer-based add. Both replies end in onSuccess
 * or onError, which hide the loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.fragments.menu.AddonFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.AddonCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

public class AddonPresenter extends BasePresentor implements ApiCallBack<CartWithLoyalty, CustomException>, RadioViewItem.OnItemChangedListener {
    public HeaderListViewItem listViewModel;
    /**
     * Holds the base product's SKU price after construction. Add-on prices are added on top only
     * for display and are never stored here.
     */
    Double cartTotal = 0.0;
    /**
     * Passed to the cart bar as its count on init and on each update.
     */
    int cartCount = 1;

    /**
     * When true, the cart tap posts through the offer-based add with the offer string instead of
     * the plain add.
     */
    public boolean isSelectionBaseOffer = false;
    public String offer = null;

    BaseFragment fragment;
    Configurations configurations;
    ActivityContainer container;
    /**
     * Rebuilt by computeCount on every row change. The cart tap sends its contents as they stand,
     * so the list stays empty if no row has changed.
     */
    List<AddonCartItem> addonCartItemList = new ArrayList<>();

    public ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    AddonFragment.AddonFragmentHelper helper;
    private CartLayoutPresenter presenter;
    RadioListView binding;

    public AddonPresenter(BaseFragment fragment, AddonFragment.AddonFragmentHelper addonFragmentHelper) {
        // The fragment's activity must be both a BaseActivity and a ServiceFragmentHelper, or
        // these casts throw.
        super((BaseActivity) fragment.getActivity());
        this.helper = addonFragmentHelper;
        this.serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) fragment.getActivity();
        this.fragment = fragment;
        container = new ActivityContainer((BaseActivity) fragment.getActivity());
        // The starting total is the base product price, e.g. 100.0 before any add-on.
        cartTotal = cartTotal + helper.getProduct().getProductSkuPrice();
        listViewModel = new HeaderListViewItem(getContext());

        try {
            // If configurations cannot be read they stay null, and every subtitle is empty.
            configurations = fragment.getSharedPrefUtils().getConfigurations();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (Addon addon : addonFragmentHelper.getList()) {
            HeaderViewItem.HeaderModel.TYPE type = getType(addon);
            String title = addon.getCategoryName();
            String subtitle = getSubtitle(addon, type);
            List<RadioViewItem.RadioModel> list = new ArrayList<>();

            // Rows use each product's first image and first SKU; a product with no SKU gets price
            // 0.0 and id 0.
            for (ProductItem item : addon.getProductItem()) {
                String img = "";
                Double price = 0.0;
                int id = 0;

                if (item.getProductImageList() != null && !item.getProductImageList().isEmpty()) {
                    img = item.getProductImageList().get(0);
                }

                if (item.getProductSkuList() != null && !item.getProductSkuList().isEmpty()) {
                    price = item.getProductSkuList().get(0).getProductSkuPrice();
                    id = item.getProductSkuList().get(0).getOutletProductSkuId();
                }

                RadioViewItem.RadioModel model = new RadioViewItem.RadioModel(id,
                        item.getProductName(),
                        price,
                        img,
                        this,
                        type,
                        item.getMaximumQuantity(),
                        item.getProductDescription()
                );

                list.add(model);
            }

            HeaderViewItem.HeaderModel model = new HeaderViewItem.HeaderModel(
                    list,
                    title,
                    subtitle,
                    type,
                    addon.getMin(),
                    addon.getMax()
            );

            // One header is added per Addon group, in the order the helper lists them.
            listViewModel.addItem(model);
        }
    }

    public void setSelectionBaseOffer(boolean selectionBaseOffer) {
        isSelectionBaseOffer = selectionBaseOffer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.radioListModel, listViewModel);
        this.binding = (RadioListView) binding;
        // initCart needs the binding stored above, since the cart bar is inflated into its view
        // stub.
        initCart();
    }

    public void initCart() {
        try {
            // The cart bar's tap goes to cartClickListener; its count and total start at cartCount
            // and the base price.
            presenter = new CartLayoutPresenter(getActivity(), binding.cartLayout.getViewStub());
            presenter.setListener(cartClickListener);
            presenter.setShowCartIcon(false);
            presenter.setCount(cartCount);
            presenter.setTotal(String.valueOf(cartTotal));
            presenter.setActionMessage(Utils.getString(getContext(), R.string.action_add_to_cart));
            presenter.setActionType(Utils.getString(getContext(), R.string.label_item_total));
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    public HeaderViewItem.HeaderModel.TYPE getType(Addon addon) {
        // Exactly one required pick makes a radio group, and zero or one pick makes an optional
        // radio group.
        if (addon.getMin() == 1 && addon.getMax() == 1) {
            return HeaderViewItem.HeaderModel.TYPE.RADIO;
        } else if (addon.getMin() == 0 && addon.getMax() == 1) {
            return HeaderViewItem.HeaderModel.TYPE.OPTIONALRADIO;
        } else if (addon.getProductItem() != null) {
            // A group counts as checkboxes only if every product allows 0 to 1 units. E.g. min 0
            // and max 3 with three such products gives CHECKBOX, while any product allowing 2
            // units gives QUANTITY. An empty product list also gives CHECKBOX.
            boolean checked = true;

            for (ProductItem item : addon.getProductItem()) {
                if (item.getMinimumQuantity() != 0 || item.getMaximumQuantity() != 1) {
                    checked = false;
                    break;
                }
            }

            if (checked) {
                return HeaderViewItem.HeaderModel.TYPE.CHECKBOX;
            } else {
                return HeaderViewItem.HeaderModel.TYPE.QUANTITY;
            }
        } else {
            // A null product list falls back to QUANTITY.
            return HeaderViewItem.HeaderModel.TYPE.QUANTITY;
        }
    }

    public String getSubtitle(Addon addon, HeaderViewItem.HeaderModel.TYPE type) {
        if (configurations != null) {
            if (!configurations.isHideMinMax()) {
                // E.g. min 1 and max 2 give "MIN : 1 MAX : 2". When the limits are hidden or
                // configurations is missing, the subtitle is empty.
                return "MIN : " + addon.getMin() + " " + "MAX : " + addon.getMax();
            }
        }

        return "";
    }

    @Override
    public void onAdd(RadioViewItem item) {
        updateView();
    }

    @Override
    public void onSubtract(RadioViewItem item) {
        updateView();
    }

    @Override
    public void onToggle(RadioViewItem item, boolean toggled) {
        updateView();
    }

    /**
     * Called from every row callback. The total shown is the base price plus computeTotal, e.g.
     * 100.0 + 60.0 shows "160.0". computeCount runs here only for its side effect of rebuilding
     * addonCartItemList; its return value is unused.
     */
    public void updateView() {
        presenter.setCount(cartCount);
        presenter.setTotal(String.valueOf(cartTotal + computeTotal()));
        computeCount();
    }

    public boolean validate() {
        boolean valid = true;

        // Stops at the first failing group, so at most one toast is shown per tap.
        for (int i = 0; i < listViewModel.items.size(); i++) {
            HeaderViewItem view = listViewModel.items.get(i);
            int count = 0;

            for (int idx = 0; idx < view.listViewModel.items.size(); idx++) {
                count = count + getCountByView(view.listViewModel.items.get(idx));
            }

            // Too few picks fail. Too many picks fail only when max is not -1, so -1 means no
            // upper limit. E.g. min 1 and max 2 with three checked rows gives count 3 and the
            // maximum toast.
            if (count < view.getData().min) {
                Utils.toast(getContext(), "You should add minimum of " + view.getData().min + " add-ons in " + view.getData().title1);
                valid = false;
                break;
            } else if (count > view.getData().max && view.getData().max != -1) {
                Utils.toast(getContext(), "You should add maximum of " + view.getData().max + " add-ons in " + view.getData().title1);
                valid = false;
                break;
            }
        }

        return valid;
    }

    public Double getTotalByView(RadioViewItem item) {
        Double total = 0.0;

        // Selection types add their price only when selected. Quantity rows add price times count,
        // e.g. 20.0 times 3 is 60.0, and 0.0 at count 0.
        switch (item.type) {
            case RADIO:
                if (item.getSelected())
                    total = item.getData().price;

                break;
            case OPTIONALRADIO:
                if (item.getSelected())
                    total = item.getData().price;

                break;
            case CHECKBOX:
                if (item.getSelected())
                    total = item.getData().price;

                break;
            case QUANTITY:
                total = item.getData().price * item.addItemViewModel.getIntCount();
                break;
        }

        return total;
    }

    public int getCountByView(RadioViewItem item) {
        int count = 0;

        // Mirrors getTotalByView: a selected row counts 1, and a quantity row counts its stepper
        // value.
        switch (item.type) {
            case RADIO:
                if (item.getSelected())
                    count = 1;

                break;
            case OPTIONALRADIO:
                if (item.getSelected())
                    count = 1;

                break;
            case CHECKBOX:
                if (item.getSelected())
                    count = 1;

                break;
            case QUANTITY:
                count = item.addItemViewModel.getIntCount();
                break;
        }

        return count;
    }

    public Double computeTotal() {
        Double total = 0.0;

        // Sums every row of every group; e.g. rows worth 20.0 and 40.0 in two groups give 60.0.
        for (int i = 0; i < listViewModel.items.size(); i++) {
            HeaderViewItem view = listViewModel.items.get(i);

            for (int idx = 0; idx < view.listViewModel.items.size(); idx++) {
                RadioViewItem item = view.listViewModel.items.get(idx);
                total += getTotalByView(item);
            }
        }

        return total;
    }

    public int computeCount() {
        addonCartItemList.clear();
        int count = 0;

        for (int i = 0; i < listViewModel.items.size(); i++) {
            HeaderViewItem view = listViewModel.items.get(i);

            for (int idx = 0; idx < view.listViewModel.items.size(); idx++) {
                RadioViewItem item = view.listViewModel.items.get(idx);
                int c = getCountByView(item);
                count = count + c;

                // Only rows with a nonzero count become request items, each carrying its SKU id
                // and count.
                if (c > 0) {
                    AddonCartItem addonCartItem = new AddonCartItem(((RadioViewItem.RadioModel) item.data).id, c);
                    addonCartItemList.add(addonCartItem);
                }
            }
        }

        return count;
    }

    /**
     * On Add to cart items
     */
    private ListViewModel.OnItemClickListener<CartLayoutPresenter> cartClickListener = new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
        @Override
        public void onItemClick(CartLayoutPresenter item) {
            // The request is built from addonCartItemList as last rebuilt, plus the helper's SKU
            // id, before validation runs. Nothing is sent if validate fails.
            AddCartItem addCartItem = new AddCartItem(addonCartItemList, helper.getOutletProductSkuId());
            try {
                if (validate()) {
                    // On either path the loader is hidden again by onSuccess or onError.
                    fragment.showLoader();

                    if (!isSelectionBaseOffer) {
                        serviceFragmentHelper.getCartServiceFragment().addCartItem(false, addCartItem, AddonPresenter.this);
                    } else {
                        // The offer path passes the offer string and a wrapper callback that
                        // forwards the cart to onSuccess before showing any toast.
                        serviceFragmentHelper.getCartServiceFragment().addSelectionBaseOfferItem(true, offer, addCartItem, new ApiCallBack<OfferResponse, CustomException>() {
                            @Override
                            public void onSuccess(OfferResponse response) {
                                AddonPresenter.this.onSuccess(response.getCartWithLoyalty());

                                if (response != null && response.getCartWithLoyalty() != null) {
                                    if (response.getCartWithLoyalty().getCart() != null) {
                                        if (response.getCartWithLoyalty().getCart().getOffers() != null) {
                                            // An offer whose payment validation equals ALL,
                                            // ignoring case, shows the applied message. A cart
                                            // with no offers shows the removed message, and other
                                            // cases show nothing.
                                            if (response.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name())) {
                                                Utils.toast(getContext(), R.string.message_offer_applied);
                                            }
                                        } else {
                                            Utils.toast(getContext(), R.string.message_offer_removed);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(CustomException e) {
                                AddonPresenter.this.onError(e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onSuccess(CartWithLoyalty cart) {

        // Hidden first, so the loader also clears when the cart is null.
        fragment.hideLoader();
        if (cart != null) {
            // The new cart is stored in the cart service fragment, then handed to the helper.
            serviceFragmentHelper.getCartServiceFragment().setCartWithLoyalty(cart);
            if (helper != null) {
                helper.onAddonClicked(cart.getCart());
            }
        }
    }

    @Override
    public void onError(CustomException error) {

        // Errors only hide the loader; the selections stay as they are for a retry.
        fragment.hideLoader();
    }

    @Override
    public int getLayout() {
        return R.layout.radio_view_list;
    }
}
