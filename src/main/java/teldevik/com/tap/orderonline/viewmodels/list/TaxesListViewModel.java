package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Rows of the cart's price break-up (subtotal, taxes, discounts, total).
 */
public class TaxesListViewModel extends ListViewModel<TaxesViewModel> {

    public TaxesListViewModel(OnItemClickListener<TaxesViewModel> listener, BaseActivity activity) {
        super(listener, activity);
    }

    public void addList(List<Taxes> taxes) {
        if (taxes == null) {
            return;
        }
        for (Taxes tax : taxes) {
            addItem(new TaxesViewModel(tax, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.taxModel, R.layout.tax_item);
    }
}
