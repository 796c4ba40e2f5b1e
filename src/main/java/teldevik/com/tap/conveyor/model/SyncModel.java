package teldevik.com.tap.conveyor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Registers a device's push token for the brand, and the user when logged in. */
public class SyncModel {

    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("userId")
    private String userId;

    public SyncModel() {
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
