package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

/** A new booking: its id, transaction id and the payment signature; or an error. */
public class BookEventResponseModel {

    @SerializedName("result")
    Result result;
    @SerializedName("error")
    Error error;

    public Result getResult() {
        return result;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return "BookEventResponseModel{result=" + result + ", error=" + error + '}';
    }

    public static class Result {
        @SerializedName("id")
        Integer id;
        @SerializedName("transactionId")
        String transactionId;
        @SerializedName("payserv_hash")
        String payserv_hash;

        public Integer getId() {
            return id;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPayserv_hash() {
            return payserv_hash;
        }

        @Override
        public String toString() {
            return "Result{id=" + id + ", transactionId='" + transactionId + "'}";
        }
    }

    public static class Error {
        @SerializedName("message")
        String message;

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "Error{message='" + message + "'}";
        }
    }
}
