package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

/** The questions asked when a booking is cancelled. */
public class CancellationOptionsResponse {

    @SerializedName("result")
    public Result result;

    @Override
    public String toString() {
        return "CancellationOptionsResponse{result=" + result + '}';
    }

    public static class Result {
        @SerializedName("questionsMap")
        QuestionMapModel questionsMap;

        public QuestionMapModel getQuestionsMap() {
            return questionsMap;
        }
    }
}
