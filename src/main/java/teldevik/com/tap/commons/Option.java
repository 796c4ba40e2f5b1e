/*
 * An answer option for a dynamic question list, filled by Gson and shown with a radio list-item
 * layout. OptionClickHandler keeps one option selected: it selects the first option on
 * construction, and on a click it clears every option, selects the clicked one and then tells the
 * listener. Selection changes should go through setSelected so the bound view hears about them.
 */
package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class Option extends Model implements ViewModel{
    @SerializedName("optionID")
    @Expose
    private Integer optionID;
    @SerializedName("optionText")
    @Expose
    private String optionText;
    /**
     * Writing this field directly changes the state without notifying the binding.
     */
    public boolean isSelected = false;

    public Integer getOptionID() {
        return optionID;
    }

    public void setOptionID(Integer optionID) {
        this.optionID = optionID;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    @Override
    public String toString() {
        return "Option{" +
                "optionID=" + optionID +
                ", optionText='" + optionText + '\'' +
                '}';
    }

    /**
     * Data binding names this property "optionSelected" from the getter, and that is the id
     * setSelected notifies.
     */
    @Bindable
    public boolean isOptionSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.optionSelected);
    }

    @Override
    public int getActionId() {
        return BR.quesOptionsHandler;
    }

    @Override
    public int getModelId() {
        return BR.questionsOptionsModel;
    }

    @Override
    public int layoutId() {
        return R.layout.dynamic_question_radio_list_item;
    }

    public static class OptionClickHandler extends BaseActionHandler<Option> {
        private List<Option> list;

        /**
         * Clearing every option before setting one leaves a single selected option, even when the
         * clicked option is not in the list.
         */
        public void updateSelected(Option option) {
            if (list != null) {
                for (Option other : list) {
                    other.setSelected(false);
                }
            }
            option.setSelected(true);
        }

        /**
         * A null or empty list leaves nothing selected.
         */
        public OptionClickHandler(OnListFragmentInteractionListener<Option> listener, List<Option> options) {
            super(listener);
            this.list = options;
            if(options!=null && options.size()>0)
            options.get(0).setSelected(true);
        }

        @Override
        public void taskClicked(Option model) {
            Log.d("OptionHandler", "clicked");
            updateSelected(model);
            mListener.onListFragmentInteraction(model);
        }
    }
}
