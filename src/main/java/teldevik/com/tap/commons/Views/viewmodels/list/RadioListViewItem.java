/*
 * Holds the option rows of one group and enforces that group's selection rules. The type is fixed
 * from the header model in the constructor, and it chooses both each row's layout in onItemBind
 * and how onItemClick changes selection. The list registers itself as its own click listener, so
 * every row binding carries this object and clicks come back to onItemClick.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.Utils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RadioListViewItem extends ListViewModel<RadioViewItem> implements ListViewModel.OnItemClickListener<RadioViewItem> {
    /**
     * Every row in a group shares one type, so all rows use the same layout: radio_item for RADIO,
     * OPTIONALRADIO and any other value, checkbox_item for CHECKBOX and add_menu_item for
     * QUANTITY.
     */
    public final OnItemBind<RadioViewItem> onItemBind = new OnItemBind<RadioViewItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, RadioViewItem radioViewItem) {
            switch (type) {


                case RADIO:
                    itemBinding.set(BR.radioModel, R.layout.radio_item).bindExtra(BR.itemClickListener, getListener());
                    break;
                case CHECKBOX:
                    itemBinding.set(BR.checkBoxModel, R.layout.checkbox_item).bindExtra(BR.itemClickListener, getListener());
                    break;
                case OPTIONALRADIO:
                    itemBinding.set(BR.radioModel, R.layout.radio_item).bindExtra(BR.itemClickListener, getListener());
                    break;
                case QUANTITY:
                    itemBinding.set(BR.addMenuView, R.layout.add_menu_item).bindExtra(BR.itemClickListener, getListener());
                    break;
                default:
                    itemBinding.set(BR.radioModel, R.layout.radio_item).bindExtra(BR.itemClickListener, getListener());
                    break;
            }
        }
    };
    HeaderViewItem.HeaderModel headerModel;
    HeaderViewItem.HeaderModel.TYPE type;

    @Override
    public ItemBinding getItemView() {
        return null;
    }

    public RadioListViewItem(Context context, HeaderViewItem.HeaderModel model) {
        super(context);
        headerModel = model;
        type = model.getType();
        // Setting this before binding means getListener returns this list in onItemBind.
        setListener(this);
    }

    public OnItemBind<RadioViewItem> getMyItems() {
        return onItemBind;
    }

    public void addItem(RadioViewItem.RadioModel model) {
        items.add(new RadioViewItem(model, getContext()));
    }

    public void addList(List<RadioViewItem.RadioModel> list) {
        for (RadioViewItem.RadioModel model : list) {
            addItem(model);
        }
    }

    @Override
    public void onItemClick(RadioViewItem item) {
        switch (type) {
            case RADIO:
                // RADIO keeps exactly one row selected; clicking a row that is already selected
                // leaves it selected.
                for (RadioViewItem itemModel : items) {
                    itemModel.setSelected(false);
                }

                item.setSelected(true);
                break;
            case CHECKBOX:
                int count = 0;
                for (RadioViewItem itemModel : items) {
                    if (itemModel.getSelected())
                        count++;
                }
                // A row that is already selected can always be cleared. With a max of 2 and two
                // rows ticked, a third row shows the toast and stays off. A max of -1 never equals
                // the count, so it puts no limit on selection.
                if (count == headerModel.max && !item.getSelected()) {
                    Utils.toast(getContext(), "You can add maximum of " + headerModel.max + " add-ons in " + headerModel.title1);
                    item.setSelected(false);
                } else {
                    item.toggle();
                }
                break;
            case OPTIONALRADIO:
                // OPTIONALRADIO clears every other row and then toggles the clicked one, so
                // clicking the selected row leaves none selected.
                for (RadioViewItem itemModel : items) {
                    if (itemModel != item)
                        itemModel.setSelected(false);
                }

                item.toggle();
                break;

            // QUANTITY and any other type leave selection unchanged.
            default:
                break;
        }
        MyLogger.debug("clicked " + item.getSelected());
    }
}
