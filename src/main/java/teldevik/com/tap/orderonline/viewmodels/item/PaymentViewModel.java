/*
 * Represents either a payment category or one payment gateway in an expandable payment list.
 * Categories are built from a name, and gateways from a PaymentModesPresenter plus their parent
 * category. Tapping a category opens it and closes the other categories. Tapping a gateway clears
 * the selection on the other gateways, selects its own presenter, informs the listener and shows
 * its display name on the parent. A row marked disabled only shows a toast.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.expandables.ExpandableView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;

public class PaymentViewModel extends ExpandableView<PaymentModesPresenter> {
    public ListViewModel.OnItemClickListener listener;
    public boolean isDisabled = false;
    public String selectedVendor = "";
    /**
     * Set only by the gateway constructor; updateVendorText needs it to label the parent category.
     */
    PaymentViewModel parentViewModel;

    public PaymentViewModel(String categoryName, BaseActivity baseActivity) {
        super(categoryName, baseActivity);
    }

    public PaymentViewModel(String categoryName, BaseActivity baseActivity, ObservableArrayList<ExpandableView> items, List<ExpandableView> notShowing) {
        super(categoryName, baseActivity, items, notShowing);
    }

    public PaymentViewModel(PaymentModesPresenter data, BaseActivity baseActivity, PaymentViewModel parent) {
        super(data, baseActivity);
        this.parentViewModel = parent;
    }

    @Bindable
    public String getSelectedVendor() {
        return selectedVendor;
    }

    public void setSelectedVendor(String selectedVendor) {
        this.selectedVendor = selectedVendor;
        notifyPropertyChanged(BR.selectedVendor);
    }

    public void setListener(ListViewModel.OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * No change notification is sent; the flag is checked on the next tap.
     */
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    @Override
    public String getCategoryName() {
        return super.getCategoryName();
    }

    @Bindable
    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    /**
     * Reads the selection from the presenter; rows without data report false.
     */
    @Bindable
    public boolean isSelected(){
        if (data != null)
            return data.isPaymentGatewaySelected();
        else
            return false;
    }

    @Bindable
    @Override
    public boolean isLast() {
        return super.isLast();
    }

    public void taskClicked() {

        // The disabled check comes first, so a disabled row neither toggles nor changes the
        // selection.
        if (isDisabled()) {
            Utils.toast(getContext(), "The offer that you have applied is not applicable on this payment mode", 4000);
            return;
        }
        if (isCategory) {
            toggle();
            // Collapse every other expanded category
            List<ExpandableView> notShowing = new ArrayList<>();

            // Other categories are gathered first and toggled in a second pass, so no toggle runs
            // while items is being iterated. Only expanded ones are toggled, which closes them.
            for (ExpandableView view : items) {
                if (view.isCategory && view != this) {
                    notShowing.add(view);
                }
            }
            for (ExpandableView view : notShowing) {
                if (view.isExpanded) {
                    view.toggle();
                }
            }

        } else {
            // Clears the flag on the other gateways in items, including those nested under
            // categories, before this one is marked.
            for (ExpandableView model : items) {
                removeChecked(model);
            }
            if (data != null) {
                data.setPaymentGatewaySelected(true);
            }

            if (listener != null)
                listener.onItemClick(this);
            updateVendorText();
        }
        notifyPropertyChanged(BR.selected);
        notifyChange();
    }

    /**
     * Clears the vendor text of every category in items, then labels this gateway's parent with
     * its display name in brackets. Example: a display name of Cards shows "(Cards)" on the
     * parent.
     */
    public void updateVendorText() {
        if (!isCategory && parentViewModel != null && items != null) {
            for (ExpandableView viewModel : items) {
                if (viewModel.isCategory) {
                    ((PaymentViewModel) viewModel).setSelectedVendor("");
                }
            }
            parentViewModel.setSelectedVendor("(" + data.getDisplayName() + ")");
        }
    }

    /**
     * Gateway rows other than this one are deselected when they have data. Categories pass the
     * call on to each of their child items recursively.
     */
    public void removeChecked(ExpandableView item) {
        if (!item.isCategory && item instanceof PaymentViewModel) {
            PaymentViewModel model = ((PaymentViewModel) item);
            if (model != this && model.data != null) {
                model.setSelected(false);
            }

        } else if (item.isCategory && item instanceof PaymentViewModel) {
            PaymentViewModel model = ((PaymentViewModel) item);
            if (model.getChildItems() != null) {
                for (ExpandableView slave : model.getChildItems()) {

                    removeChecked(slave);
                }
            }
        }
    }

    /**
     * data must be non-null here; removeChecked calls this only on rows that have data.
     */
    public void setSelected(boolean selected){
        data.setPaymentGatewaySelected(selected);
        notifyPropertyChanged(BR.selected);
    }


}
