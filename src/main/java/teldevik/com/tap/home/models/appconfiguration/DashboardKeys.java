/*
 * Carries dashboard settings parsed from the nested dashboardKeys object of the configuration.
 * These are switches for the pincode, referral, auto-location, branch and netcore features, plus
 * display strings for the order and pickup choices and a placeholder. Every JSON key carries a v6_
 * prefix, so the server must send the prefixed names for any field to be filled.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.SerializedName;

public class DashboardKeys {

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    /**
     * Booleans here default to false when their key is absent, so a missing key reads as off.
     */
    @SerializedName("v6_pincode_enabled")
    public boolean pincodeEnabled;

    public boolean isPincodeEnabled() {
        return pincodeEnabled;
    }

    public void setPincodeEnabled(boolean pincodeEnabled) {
        this.pincodeEnabled = pincodeEnabled;
    }

    /**
     * Read-only from code: the referral id and the four order and pickup texts have getters only
     * and are set just by parsing. Each is null when its key is absent.
     */
    @SerializedName("v6_referral_campaign_id")
    public String referralCampaignId;

    public String getReferralCampaignId() {
        return referralCampaignId;
    }

    @SerializedName("v6_referral_enabled")
    public boolean referralEnabled;

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    @SerializedName("v6_autolocation_enabled")
    public boolean autoLocationEnabled;

    public boolean isAutoLocationEnabled() {
        return autoLocationEnabled;
    }

    @SerializedName("v6_branch_enabled")
    public boolean branchEnabled;

   public boolean isBranchEnabled() {
        return branchEnabled;
    }

    @SerializedName("v6_netcore_enabled")
    public boolean netcoreEnabled;
    public boolean isNetcoreEnabled() {
        return netcoreEnabled;
    }
    public void setNetcoreEnabled(boolean netcoreEnabled) {
        this.netcoreEnabled = netcoreEnabled;
    }

    @SerializedName("v6_placeholder_text")
    public String placeholderText;

    @SerializedName("v6_order_later_text")
    public String orderLaterText;

    @SerializedName("v6_order_now_text")
    public String orderNowText;

    @SerializedName("v6_pickup_later_text")
    public String pickupLaterText;

    @SerializedName("v6_pickup_now_text")
    public String pickupNowText;

    public String getOrderLaterText() {
        return orderLaterText;
    }

    public String getOrderNowText() {
        return orderNowText;
    }

    public String getPickupLaterText() {
        return pickupLaterText;
    }

    public String getPickupNowText() {
        return pickupNowText;
    }

    public String getNetcoreKey() {
        return netcoreKey;
    }

    public void setNetcoreKey(String netcoreKey) {
        this.netcoreKey = netcoreKey;
    }

    /**
     * Declared after its accessors; it is set either from v6_netcore_key or through setNetcoreKey.
     */
    @SerializedName("v6_netcore_key")
    public String netcoreKey;


}
