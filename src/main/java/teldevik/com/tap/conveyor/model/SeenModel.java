package teldevik.com.tap.conveyor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The device (and brand) that saw a notification. */
public class SeenModel {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("brandId")
    private String brandId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
