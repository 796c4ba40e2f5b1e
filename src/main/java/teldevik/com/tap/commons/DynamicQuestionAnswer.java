package teldevik.com.tap.commons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to one dynamic question: the chosen option, the typed text or the checkbox state,
 * whichever the question type asks for.
 */
public class DynamicQuestionAnswer implements Serializable {
    @SerializedName("questionID")
    @Expose
    private Integer questionID;
    @SerializedName("optionID")
    @Expose
    private Integer optionID;
    @SerializedName("answerText")
    @Expose
    private String answerText;
    @SerializedName("isChecked")
    @Expose
    private Boolean isChecked;

    public DynamicQuestionAnswer(Integer questionID, Integer optionID, String answerText, Boolean isChecked) {
        this.questionID = questionID;
        this.optionID = optionID;
        this.answerText = answerText;
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "DynamicQuestionAnswer{" +
                "questionID=" + questionID +
                ", optionID=" + optionID +
                ", answerText='" + answerText + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
