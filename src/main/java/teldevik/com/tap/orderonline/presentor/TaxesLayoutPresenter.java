/*
 * Builds the bill breakdown list from a cart held in a shared ObservableField. Each init clears
 * the TaxesListViewModel and adds rows in a fixed order: Subtotal, tax rows, Coupon Discount,
 * Loyalty Discount, Total, and then, for tax-inclusive carts, Taxable Amount followed by the
 * charge type 1 entries. bindData attaches the list to the layout and builds it; updateCart stores
 * a new cart and rebuilds. Each row is a Taxes object wrapped in a TaxesViewModel, and discounts
 * are stored as negative amounts.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

public class TaxesLayoutPresenter extends BasePresentor implements BindingHelper {


    /**
     * Read only when init builds the Total row, so it must be set before bindData or updateCart to
     * take effect.
     */
    public boolean showDivider = false;


    public TaxesListViewModel taxesListViewModel;

    /**
     * The same field object the caller passed in, so updateCart's set is seen by every holder of
     * it.
     */
    ObservableField<Cart> cart;


    public TaxesLayoutPresenter(BaseActivity activity, ObservableField<Cart> cart) {
        super(activity);
        taxesListViewModel = new TaxesListViewModel(null, activity);
        this.cart = cart;

    }


    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.taxesListViewModel, taxesListViewModel);
        init();
    }

    /**
     * this.cart must be non-null here, because set is called on it before init's null checks run.
     */
    public void updateCart(Cart cart) {
        this.cart.set(cart);
        init();
    }


    public void init() {

        taxesListViewModel.clear();
        // The list stays empty unless the cart, its subtotal and its payable amount are all
        // present.
        if (this.cart != null && this.cart.get() != null && cart.get().getSubTotal() != null && cart.get().getPayableAmount() != null) {
            // Tax-inclusive carts show the tax-inclusive subtotal.
            Float subTotal = (cart.get().isTaxInclusive() ? cart.get().getTaxInclusiveSubTotal() : cart.get().getSubTotal()).floatValue();
            Taxes taxes = new Taxes();
            taxes.setTaxValue(subTotal);
            taxes.setTaxAmount(subTotal);
            taxes.setTaxName("Subtotal");
            TaxesViewModel taxesViewModel = new TaxesViewModel(taxes, getContext());
            taxesListViewModel.addItem(taxesViewModel);
            ArrayList<Taxes> listTaxes = new ArrayList<>();
            ArrayList<Taxes> listVats = new ArrayList<>();
            if(cart.get().getTaxes()!=null) {
                if (cart.get().isTaxInclusive()) {

                    for (Taxes tax : cart.get().getTaxes()) {
                        // Overwrites each tax's amount with its total tax charge amount, which
                        // changes the Taxes objects held by the cart itself.
                        tax.setTaxAmount(tax.getTotalTaxChargeAmount());
                        // charge type 1 entries are listed after the taxable amount
                        if (tax.getTaxChargeType().intValue() == 1) {
                            listVats.add(tax);
                            continue;
                        }
                        listTaxes.add(tax);
                    }
                    taxesListViewModel.addList(listTaxes);
                } else {
                    // For tax-exclusive carts every tax is added as given, with no amount rewrite
                    // and no charge-type split.
                    taxesListViewModel.addList(this.cart.get().getTaxes());
                }
            }
            if (this.cart.get().getOffers() != null) {
                // The row is added only when the discount is above zero. The value stays positive
                // and the amount is negated, so a 50 discount shows value 50 and amount -50.
                float discount = (cart.get().isTaxInclusive() ? this.cart.get().getOffers().getTaxInclusiveOfferAmount() : this.cart.get().getOffers().getOfferAmount()).floatValue();
                if (discount > 0) {
                    Taxes couponsTaxes = new Taxes();
                    couponsTaxes.setTaxValue(discount);
                    couponsTaxes.setTaxAmount(discount * -1);
                    couponsTaxes.setTaxName("Coupon Discount");
                    TaxesViewModel couponsTaxesViewModel = new TaxesViewModel(couponsTaxes, getContext());
                    taxesListViewModel.addItem(couponsTaxesViewModel);
                }
            }

            // Value holds the points and amount holds the negated money discount, so 200 points
            // worth 20.0 give value 200 and amount -20.
            if(cart.get().getLoyaltyDiscountPoint()>0){
                Taxes loyaltyTax = new Taxes();
                loyaltyTax.setTaxValue((float) cart.get().getLoyaltyDiscountPoint());
                loyaltyTax.setTaxAmount(cart.get().getLoyaltyDiscountAmount().floatValue() * -1);
                loyaltyTax.setTaxName("Loyalty Discount");
                TaxesViewModel loyaltyTaxViewModel = new TaxesViewModel(loyaltyTax, getContext());
                taxesListViewModel.addItem(loyaltyTaxViewModel);
            }



            // Total comes from the payable amount and is flagged isTotal so it can be styled
            // differently.
            Float total = this.cart.get().getPayableAmount().floatValue();
            Taxes toal = new Taxes();
            toal.setTaxValue(total);
            toal.setTaxAmount(total);
            toal.setTaxName("Total");
            TaxesViewModel totalViewModel = new TaxesViewModel(toal, getContext());
            totalViewModel.isTotal = true;
            if(showDivider){
                totalViewModel.showDivider = true;
            }
            taxesListViewModel.addItem(totalViewModel);

            // The Taxable Amount and charge type 1 rows appear after Total only for tax-inclusive
            // carts.
            if (this.cart.get().isTaxInclusive()) {
                Taxes taxableTaxes = new Taxes();
                taxableTaxes.setTaxValue(this.cart.get().getTotalTaxableAmount().floatValue());
                taxableTaxes.setTaxAmount(cart.get().getTotalTaxableAmount().floatValue());
                taxableTaxes.setTaxName("Taxable Amount");
                TaxesViewModel taxableTaxesViewModel = new TaxesViewModel(taxableTaxes, getContext());
                taxesListViewModel.addItem(taxableTaxesViewModel);
                if(listVats.size() > 0){
                    taxesListViewModel.addList(listVats);
                }
            }
        }
    }

    @Override
    public int getId() {
        return R.id.taxesViewStub;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_taxes;
    }
}
