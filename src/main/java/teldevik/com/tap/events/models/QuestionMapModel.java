/*
 * Holds the cancellation questions that arrive under the JSON key "CANCELLATION", each a
 * DynamicFormModel entry; the list stays null when the key is absent.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.DynamicFormModel;

public class QuestionMapModel {

    @SerializedName("CANCELLATION")
    @Expose
    private List<DynamicFormModel> cancellationQuestions = null;

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show up here.
     */
    public List<DynamicFormModel> getCancellationQuestions() {
        return cancellationQuestions;
    }

    public void setCancellationQuestions(List<DynamicFormModel> cancellationQuestions) {
        this.cancellationQuestions = cancellationQuestions;
    }

    @Override
    public String toString() {
        return "QuestionMapModel{" +
                "cancellationQuestions=" + cancellationQuestions +
                '}';
    }
}
