/*
 * Presents one tax or summary line of a bill for data binding: its label, a percentage suffix, the
 * amount and display flags. isNegative is fixed at construction. isTotal and showDivider are
 * public fields left for callers to set after creation.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;

public class TaxesViewModel extends BaseViewModel<Taxes> {
    public static final String TAXABLE_AMOUNT_NAME = "Taxable Amount";
    public static final String SUBTOTAL_TAX_NAME = "Subtotal";
    public static final String TOTAL_COUPON_DISCOUNT_NAME = "Coupon Discount";
    public static final String TOTAL_LOYALTY_DISCOUNT_NAME = "Loyalty Discount";
    public static final String TOTAL_TAX_NAME = "Total";
    public boolean isTotal = false;
    public boolean showDivider = false;
    public boolean isNegative = false;

    public TaxesViewModel(Taxes data, Context context) {
        super(data, context);
        // Negative amounts are marked only when a tax value is present; a null tax value leaves
        // isNegative false whatever the amount.
        if (data.getTaxValue() != null && data.getTaxAmount() < 0) {
            isNegative = true;
        }
    }

    @Bindable
    public boolean isTotal() {
        return isTotal;
    }

    @Bindable
    public boolean isNegative() {
        return isNegative;
    }

    public String getTaxName() {
        return data.getTaxName() + " " + getTaxSuffix();
    }

    public String getTaxSuffix() {
        // Only tax type 0 on a non-total line gets a percentage: a value of 5.0 gives "(5.0%)", so
        // getTaxName returns the name, a space, then "(5.0%)". Any other case gets an empty suffix
        // after the space.
        return (!isTotal && data.getTaxType() != null && data.getTaxType() == 0) ? "(" + getTaxValue() + "%)" : "";
    }

    public String getTaxValue() {
        return String.valueOf(data.getTaxValue());
    }

    public String getTaxAmount() {
        if (isTotal) {
            return String.valueOf(data.getTaxAmount());
        } else {
            return String.valueOf(data.getTaxAmount());
        }
    }
}
