/*
 * Runs a full-screen dialog that takes the user from picking a product variant (SKU) to picking
 * its add-ons, showing each step as a child fragment in R.id.fragment_content. On first creation
 * onActivityCreated picks the first step: a product with exactly one SKU goes straight to next,
 * and any other product gets a VariantFragment whose clicks also lead to next. next either adds an
 * AddonFragment or, when the SKU has no add-ons, passes it to CartAddHelper.addItem and closes.
 * The navigation icon and the hardware back key both go through onBackPressed, which pops the
 * add-on step when it is on the back stack and otherwise dismisses.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.VariantAddonPickerBaseView;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class VariantAddonPickerDialogFragment extends BaseDialogFragment {

    VariantAddonPickerBaseView viewBinding;
    public static final String TAG = "variantaddonpicker";
    public CartAddHelper cartAddHelper;
    ProductItem productItem;
    /**
     * Set when the product has a single SKU; no variant list is shown then, so next puts the
     * add-on step on screen without a back-stack entry.
     */
    boolean hasOneVariant = false;
    MenuTabPresenter.FragmentHelperInterface helperInterface;
    /**
     * This flag and offer are not read by this class itself; they are handed unchanged to the
     * AddonFragment helper in next.
     */
    public boolean isSelectionBasedOffer = false;
    public String offer = "";

    /**
     * productItem and cartAddHelper stay null with this constructor, yet onActivityCreated reads
     * productItem on first creation.
     */
    public VariantAddonPickerDialogFragment() {
    }

    public VariantAddonPickerDialogFragment(
            ProductItem productItem,
            CartAddHelper cartAddHelper,
            boolean isSelectionBasedOffer,
            String offer
    ) {
        this.productItem = productItem;
        this.cartAddHelper = cartAddHelper;
        this.isSelectionBasedOffer = isSelectionBasedOffer;
        this.offer = offer;
    }

    public void setHelperInterface(MenuTabPresenter.FragmentHelperInterface helperInterface) {
        this.helperInterface = helperInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.DialogFragment
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The UI methods and onActivityCreated all use viewBinding, so they rely on onCreateView
        // having run first.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.variant_addon_picker_base, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar's own icon is cleared, and the separate navigationIcon view is used instead;
        // next and onBackPressed switch it between a close icon and a back arrow.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(
                getContext().getResources().getDrawable(
                        R.drawable.dynamic_dark_close_icon
                )
        );
        viewBinding.navigationIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }
        );
        if (getDialog() != null) {
            // Returns true for every key, so the dialog consumes all key events. Back is acted on
            // only for ACTION_UP, which makes one press call onBackPressed once rather than on
            // both down and up.
            getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            onBackPressed();
                        }
                    }
                    return true;
                }
            });
        }
        // Steps are only added on first creation; on restore the child fragment manager brings
        // back its own fragments, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // Example: a SKU list of size 1 goes straight to next with element 0; a null list, an
            // empty list or a list of 3 shows the variant list instead.
            if (productItem.getProductSkuList() != null && productItem.getProductSkuList().size() == 1) {
                hasOneVariant = true;
                next(productItem.getProductSkuList().get(0));
            } else {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                VariantFragment variantFragment = new VariantFragment(
                        new VariantFragment.VariantFragmentHelper() {
                            @Override
                            public void onVariantClicked(
                                    ProductSkuList product
                            ) {
                                next(product);
                            }

                            @Override
                            public List<ProductSkuList> getList() {
                                return productItem.getProductSkuList();
                            }
                        }
                );
                // The variant list uses replace with no back-stack entry, so it is the root of the
                // child stack, and popping from it finds nothing and leads to dismiss.
                fragmentTransaction.replace(R.id.fragment_content, variantFragment, TAG);
                Utils.commitTransaction(fragmentTransaction);

                updateVariantUI();
            }
        }
    }

    public void updateVariantUI() {
        viewBinding.title.setText(productItem.getProductName());
        viewBinding.subtitle.setText(Utils.getString(getContext(), R.string.label_choose_variant));
    }

    public void updateAddonUI() {
        viewBinding.title.setText(productItem.getProductName());

        viewBinding.subtitle.setText(Utils.getString(getContext(), R.string.label_choose_addon));
    }

    public void onBackPressed() {
        // This returns true only when the add-on step was added with addToBackStack. Popping it
        // leaves the variant list showing, so the icon and subtitle go back to the variant state.
        if (getChildFragmentManager().popBackStackImmediate()) {
            viewBinding.navigationIcon.setImageDrawable(
                    getContext().getResources().getDrawable(
                            R.drawable.dynamic_dark_close_icon
                    )
            );
            updateVariantUI();
        } else {
            dismiss();
        }
    }

    public void next(ProductSkuList product) {
        // A SKU with at least one add-on opens the add-on step; a null or empty add-on list sends
        // the SKU straight to the cart.
        if (product.getAddons() != null && !product.getAddons().isEmpty()) {
            updateAddonUI();

            AddonFragment addonFragment = new AddonFragment(
                    new AddonFragment.AddonFragmentHelper() {
                        @Override
                        public void onAddonClicked(Cart cart) {
                            dismiss();
                        }

                        @Override
                        public List<Addon> getList() {
                            return product.getAddons();
                        }

                        public ProductSkuList getProduct() {
                            return product;
                        }

                        public boolean isSelectionBaseOffer() {
                            return isSelectionBasedOffer;
                        }

                        public String getOffer() {
                            return offer;
                        }

                        public Integer getOutletProductSkuId() {
                            return product.getOutletProductSkuId();
                        }
                    }
            );

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            // With a variant list beneath, the add-on step goes on the back stack so back returns
            // to the list, shown by a back arrow and a slide from the right. With a single variant
            // there is nothing to go back to, so the close icon is kept.
            if (!hasOneVariant) {
                fragmentTransaction.addToBackStack(null);
                viewBinding.navigationIcon.setImageDrawable(
                        getContext().getResources().getDrawable(
                                R.drawable.dynamic_dark_back_icon
                        )
                );
                fragmentTransaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                );
            } else {
                viewBinding.navigationIcon.setImageDrawable(
                        getContext().getResources().getDrawable(
                                R.drawable.dynamic_dark_close_icon
                        )
                );
            }
            // add rather than replace keeps the variant list underneath, which popping the back
            // stack then shows again.
            fragmentTransaction.add(R.id.fragment_content, addonFragment, TAG);
            Utils.commitTransaction(fragmentTransaction);
        } else {
            cartAddHelper.addItem(product);
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // helperInterface is nulled after onClose so that the dismiss call below, which checks it
        // again, does not call onClose a second time.
        if (helperInterface != null) {
            helperInterface.onClose();
            helperInterface = null;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Any exception from these steps is caught and printed, so a throw in super.dismiss skips
        // the callback and the checkout removal.
        try {
            super.dismiss();

            if (helperInterface != null) {
                helperInterface.onClose();
                helperInterface = null;
            }

            // Also removes any fragment tagged "checkout" from the activity's fragment manager
            // when this dialog closes.
            Fragment fragment = getParentActivity().getSupportFragmentManager().findFragmentByTag("checkout");
            if (fragment != null) {
                getParentActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Receives a SKU that has no add-ons, chosen either from the variant list or as the product's
     * only SKU.
     */
    public interface CartAddHelper {
        void addItem(ProductSkuList product);
    }
}
