package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

/**
 * One question of a server-defined form. questionType "CHECKBOX" is answered by a checkbox,
 * "TEXTBOX" by a text field and "RADIO" by one of the options; the answer is kept locally.
 */
public class DynamicFormModel extends Model implements ViewModel {
    public static final String TYPE_CHECKBOX = "CHECKBOX";
    public static final String TYPE_TEXTBOX = "TEXTBOX";

    @SerializedName("questionID")
    @Expose
    private Integer questionID;
    @SerializedName("questionText")
    @Expose
    private String questionText;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("options")
    @Expose
    private List<Option> options;

    private transient boolean questionChecked;
    private transient String textAnswer;

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public List<Option> getOptions() {
        return options;
    }

    @Bindable
    public boolean isQuestionChecked() {
        return questionChecked;
    }

    @Bindable
    public String getTextAnswer() {
        return textAnswer;
    }

    public Option getSelectedOption() {
        if (options != null) {
            for (Option option : options) {
                if (option.isSelected) return option;
            }
        }
        return null;
    }

    /**
     * Only the part that fits the question type is filled in.
     */
    public DynamicQuestionAnswer getAnswer() {
        if (TYPE_CHECKBOX.equals(questionType)) {
            return new DynamicQuestionAnswer(questionID, null, null, questionChecked);
        } else if (TYPE_TEXTBOX.equals(questionType)) {
            return new DynamicQuestionAnswer(questionID, null, textAnswer, null);
        }
        Option selected = getSelectedOption();
        return new DynamicQuestionAnswer(questionID, selected == null ? null : selected.getOptionID(), null, null);
    }

    @Override
    public int getActionId() {
        return BR.dynamicQuestHandler;
    }

    @Override
    public int getModelId() {
        return BR.dynamicQuestionModel;
    }

    @Override
    public int layoutId() {
        return R.layout.dynamic_questions_list_item;
    }

    @BindingAdapter("bindCheckBox")
    public static void bindCheckBox(AppCompatCheckBox checkBox, final DynamicFormModel model) {
        if (model == null) return;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.questionChecked = isChecked;
            }
        });
    }

    @BindingAdapter({"bindOptions", "bindOptionsModel"})
    public static void bindOptions(RecyclerView recyclerView, List<Option> options, DynamicFormModel model) {
        if (options == null) return;
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new BaseAppAdapter<>(options, new Option.OptionClickHandler(new OnListFragmentInteractionListener<Option>() {
            @Override
            public void onListFragmentInteraction(Option item) {
            }
        }, options)));
    }

    @BindingAdapter("bindTextBox")
    public static void bindTextBox(AppCompatEditText editText, final DynamicFormModel model) {
        if (editText.getTag() instanceof TextWatcher)
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        if (model == null) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                model.textAnswer = s.toString();
            }
        };
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Row clicks go to the listener, when there is one.
     */
    public static class QuestionClickHandler extends BaseActionHandler<DynamicFormModel> {
        public QuestionClickHandler(OnListFragmentInteractionListener<DynamicFormModel> listener) {
            super(listener);
        }

        @Override
        public void taskClicked(DynamicFormModel item) {
            if (mListener != null) mListener.onListFragmentInteraction(item);
        }
    }
}
