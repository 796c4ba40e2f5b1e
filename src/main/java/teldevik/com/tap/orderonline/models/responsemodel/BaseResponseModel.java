package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Envelope of list answers. */
public class BaseResponseModel<T> {

    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("result")
    public ArrayList<T> result;
    @Expose
    @SerializedName("error")
    public BaseObjectResponseModel.ErrorModel error;
}
