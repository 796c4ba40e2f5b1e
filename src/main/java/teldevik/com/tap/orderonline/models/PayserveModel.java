package teldevik.com.tap.orderonline.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The form posted to the payment page: the order signature, the session token and the order data
 * as JSON. toString() gives the url-encoded form body.
 */
public class PayserveModel {

    private String xPayServSignature;
    private String token;
    private Data data;

    public void setxPayServSignature(String xPayServSignature) {
        this.xPayServSignature = xPayServSignature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "x_payserv_signature=" + encode(xPayServSignature)
                + "&token=" + encode(token)
                + "&data=" + encode(new Gson().toJson(data));
    }

    private static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static class Data {
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("locationId")
        private Integer locationId;
        @Expose
        @SerializedName("callbackUrl")
        private String callbackUrl;
        @Expose
        @SerializedName("serverCallbackUrl")
        private String serverCallbackUrl;
        @Expose
        @SerializedName("channel")
        private int channel;
        @Expose
        @SerializedName("productId")
        private int productId;
        @Expose
        @SerializedName("subChannel")
        private Integer subChannel;
        @Expose
        @SerializedName("cloudSiteId")
        private int cloudSiteId;
        @Expose
        @SerializedName("currency")
        private String currency;
        @Expose
        @SerializedName("orderDate")
        private String orderDate;
        @Expose
        @SerializedName("requestId")
        private String requestId;
        @Expose
        @SerializedName("referenceNo")
        private String referenceNo;
        @Expose
        @SerializedName("vendorId")
        private Integer vendorId;
        @Expose
        @SerializedName("userInfo")
        private UserInfo userInfo;
        @Expose
        @SerializedName("restaurantInfo")
        private RestaurantInfo restaurantInfo;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setServerCallbackUrl(String serverCallbackUrl) {
            this.serverCallbackUrl = serverCallbackUrl;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSubChannel(Integer subChannel) {
            this.subChannel = subChannel;
        }

        public void setCloudSiteId(int cloudSiteId) {
            this.cloudSiteId = cloudSiteId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public void setRestaurantInfo(RestaurantInfo restaurantInfo) {
            this.restaurantInfo = restaurantInfo;
        }
    }

    public static class UserInfo {
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("userEmail")
        private String userEmail;
        @Expose
        @SerializedName("userPhoneNumber")
        private String userPhoneNumber;
        @Expose
        @SerializedName("userName")
        private String userName;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class RestaurantInfo {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("logo")
        private String logo;

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
