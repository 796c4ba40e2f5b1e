/*
 * Carries a failure as a checked exception with an optional HTTP status and a parsed server error
 * body. The message and model constructors leave status at 0, while the Retrofit constructor reads
 * the response status and decodes a byte-array body as JSON into the response model.
 * getServerMessage then prefers the message inside that body and returns the caller's fallback
 * otherwise.
 */
package teldevik.com.tap;

import com.google.gson.Gson;

import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class CustomException extends Exception {

    public static final String NOT_DELIVER_AT_SELECTED_LOCATION = "We don't deliver at this locoation";

    /**
     * Stays 0 unless a Retrofit error arrived with a response, so 0 means no HTTP status was
     * received.
     */
    int status = 0;
    public BaseObjectResponseModel<?> error;


    public CustomException(String message) {
        super(message);
    }

    public CustomException(BaseObjectResponseModel<?> error) {
        this.error = error;
    }

    public CustomException(RetrofitError e) {
        super(e);

        if (e != null)
            e.printStackTrace();
        if (e != null && e.getResponse() != null) {
            status = e.getResponse().getStatus();
        }
        try {
            if (e != null && e.getResponse() != null && e.getResponse().getBody() != null) {
                // Only a TypedByteArray body can be read here; any other body type fails this
                // cast, the catch below takes the exception, and error stays null.
                String error = new String(((TypedByteArray) e.getResponse().getBody()).getBytes());
                if (!error.isEmpty())
                    this.error = new Gson().fromJson(error, BaseObjectResponseModel.class);
                MyLogger.error(error);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public int getStatus() {
        return status;
    }

    public BaseObjectResponseModel getError() {
        return error;
    }

    /** The message in the server's error body, or the fallback when the body carries none. */
    public String getServerMessage(String fallback) {
        return error != null && error.error != null && !Utils.checkNullOrEmpty(error.error.getMessage())
                ? error.error.getMessage() : fallback;
    }
}
