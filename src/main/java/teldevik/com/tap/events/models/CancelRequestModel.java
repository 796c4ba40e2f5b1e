package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.DynamicQuestionAnswer;

/** The answers to the cancellation questions of a booking. */
public class CancelRequestModel {

    @SerializedName("answers")
    List<DynamicQuestionAnswer> answers;

    public CancelRequestModel(List<DynamicQuestionAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "CancelRequestModel{answers=" + answers + '}';
    }
}
