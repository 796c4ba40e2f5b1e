package teldevik.com.tap.tnc.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The terms and conditions as HTML. */
public class TncModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
