package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

/** The booking after a cancellation request; status 5 means cancelled. */
public class CancelResponseModel {

    @SerializedName("result")
    Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("status")
        int status;

        public int getStatus() {
            return status;
        }
    }
}
