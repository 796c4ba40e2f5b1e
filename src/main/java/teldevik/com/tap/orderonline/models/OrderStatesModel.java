package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** How an order state is shown: its name, the texts under the header and the icon's drawable name. */
public class OrderStatesModel {

    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    @SerializedName("headerSubText")
    private String headerSubText;
    @Expose
    @SerializedName("preOrderSubText")
    private String preOrderSubText;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("negativeState")
    private boolean negativeState;

    public String getDisplayName() {
        return displayName;
    }

    public String getHeaderSubText() {
        return headerSubText;
    }

    public String getPreOrderSubText() {
        return preOrderSubText;
    }

    public String getImage() {
        return image;
    }

    public boolean isNegativeState() {
        return negativeState;
    }
}
