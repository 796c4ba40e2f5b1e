package teldevik.com.tap.orderonline.viewmodels.list;

import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.expandables.ExpandableView;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Payment modes grouped under one collapsible heading per vendor. The flat list holds the headings
 * and the modes of expanded headings; a collapsed heading keeps its modes in its child items.
 */
public class PaymentListViewModel extends ListViewModel<PaymentViewModel> {

    public final OnItemBind<PaymentViewModel> onItemBind = new OnItemBind<PaymentViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, PaymentViewModel item) {
            // 122: paymentViewModel
            itemBinding.set(122, item.isCategory ? R.layout.payment_mode_heading : R.layout.payment_mode_item);
        }
    };

    public PaymentListViewModel(ObservableArrayList<PaymentViewModel> items, OnItemClickListener<PaymentViewModel> listener, BaseActivity activity) {
        super(items, listener, activity);
    }

    @Override
    public ItemBinding getItemView() {
        // Rows are bound through onItemBind, the layout depends on the row kind.
        return null;
    }

    /**
     * Adds the headings built by getGroupingList and ties every heading and mode to this list, so
     * expanding, collapsing and single selection work on the shown rows.
     */
    @SuppressWarnings("unchecked")
    public void addListItems(List<PaymentViewModel> headings) {
        ObservableArrayList<ExpandableView> shown = (ObservableArrayList) items;
        for (PaymentViewModel heading : headings) {
            heading.setItems(shown);
            for (ExpandableView mode : heading.getChildItems()) {
                mode.setItems(shown);
                ((PaymentViewModel) mode).setListener(getListener());
            }
            addItem(heading);
        }
    }

    /**
     * One collapsed heading per vendor, in the order the vendors first appear, holding that
     * vendor's modes. Modes the offer's payment validation does not allow are disabled; a heading
     * is disabled when all its modes are.
     */
    public static List<PaymentViewModel> getGroupingList(List<PaymentModesPresenter> vendors, BaseActivity activity, String paymentValidation) {
        Map<String, PaymentViewModel> headings = new LinkedHashMap<>();
        if (vendors == null) {
            return new ArrayList<>();
        }
        for (PaymentModesPresenter vendor : vendors) {
            String name = vendor.getVendor() != null ? vendor.getVendor() : "";
            PaymentViewModel heading = headings.get(name);
            if (heading == null) {
                heading = new PaymentViewModel(name, activity, null, new ArrayList<ExpandableView>());
                heading.setDisabled(true);
                headings.put(name, heading);
            }
            if (!(paymentValidation == null
                    || paymentValidation.equalsIgnoreCase(PaymentValidation.ALL.name())
                    || paymentValidation.equalsIgnoreCase(PaymentValidation.ONLINE.name()) && vendor.getPaymentType() != null && vendor.getPaymentType() == Constants.VENDOR_ISONLINE
                    || paymentValidation.equalsIgnoreCase(PaymentValidation.OFFLINE.name()) && (vendor.getPaymentType() == null || vendor.getPaymentType() != Constants.VENDOR_ISONLINE))) {
                vendor.setDisabled(true);
            }
            PaymentViewModel mode = new PaymentViewModel(vendor, activity, heading);
            mode.setDisabled(vendor.isDisabled());
            if (!vendor.isDisabled()) {
                heading.setDisabled(false);
            }
            heading.getChildItems().add(mode);
        }
        return new ArrayList<>(headings.values());
    }
}
