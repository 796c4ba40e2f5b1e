/*
 * Holds one group of options with its titles, min and max limits and selection type. The
 * constructor builds the group's option list straight away from the model's option data. The list
 * takes its layout and click rules from the group's type.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem;

public class HeaderViewItem extends BaseViewModel<HeaderViewItem.HeaderModel> {
    /**
     * Created once in the constructor; it holds one RadioViewItem for each RadioModel in the
     * header model.
     */
    public RadioListViewItem listViewModel;

    @Override
    public HeaderModel getData() {
        return super.getData();
    }

    public static class HeaderModel{
        public List<RadioViewItem.RadioModel> model;
        public String title1;
        public String title2;
        public int min;
        public int max;
        public TYPE type;

        public HeaderModel(List<RadioViewItem.RadioModel> model, String title1, String title2, TYPE type, int min, int max) {
            this.model = model;
            this.title1 = title1;
            this.title2 = title2;
            this.type = type;
            this.min = min;
            this.max = max;
        }

        public TYPE getType() {
            return type;
        }

         /**
          * RadioListViewItem uses this type to pick each option's layout and to decide how a click
          * changes the selection.
          */
         public enum TYPE{
             CHECKBOX,
             RADIO,
             OPTIONALRADIO,
             QUANTITY
         }
    }

    public HeaderViewItem(HeaderModel data, Context context) {
        super(data, context);
        // The list reads its type and its max limit from the same header model.
        listViewModel = new RadioListViewItem(getContext(),data);
        listViewModel.addList(data.model);
    }
}
