package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

/** Payment state of a booking: status 2 paid, 3 pending, anything else failed. */
public class ValidateApiResponseModel {

    @SerializedName("result")
    public Result result;

    @Override
    public String toString() {
        return "ValidateApiResponseModel{status=" + (result != null ? result.status : null) + '}';
    }

    public static class Result {
        @SerializedName("status")
        public int status;
    }
}
