package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every single-object answer: the payload in result, or an error with the server's
 * developer code (e.g. LOGIN104, LOGIN105, REDIRECT101).
 */
public class BaseObjectResponseModel<T> {

    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("result")
    public T result;
    @Expose
    @SerializedName("error")
    public ErrorModel error;

    public static class ErrorModel {
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("developerCode")
        private String developerCode;

        public String getMessage() {
            return message;
        }

        public String getDeveloperCode() {
            return developerCode;
        }
    }
}
