/*
 * Holds the app configuration that Gson builds from the configuration response. It extends
 * ConfigurationsFlags, so the verification and loyalty flags are read from the same JSON object.
 * Fields are matched by their @SerializedName keys, so renaming a Java field is harmless but
 * changing a key stops that value from being parsed. Absent keys leave defaults: false for
 * boolean, 0 for int, and null for objects, lists and boxed types. Apart from getModules, which
 * filters the parsed modules against the bottom navigation fragments, the members are plain
 * accessors.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;

public class Configurations extends ConfigurationsFlags {

    /**
     * Raw list of call center numbers as received; getCallCenterNumbers returns this same list
     * without copying.
     */
    @SerializedName("callCenterNumberList")
    public List<String> callCenterNumbers;

    @SerializedName("showCallButton")
    public boolean showCall;

    @Expose
    @SerializedName("isFeedBackEnabled")
    public boolean isFeedBackEnabled;

    /**
     * No setters exist for takeawayEnabled or deliveryEnabled, so only deserialization can set
     * them.
     */
    @SerializedName("takeawayEnabled")
    private boolean takeawayEnabled;

    @SerializedName("deliveryEnabled")
    private boolean deliveryEnabled;

    /**
     * The JSON key is phrased negatively, so true here means hide, matching isHideMinMax.
     */
    @SerializedName("notShowMinMax")
    public boolean hideMinMax;

    @SerializedName("showTncOnMenu")
    public boolean showTncOnMenu;

    @SerializedName("showMapOnLocation")
    public boolean showMapOnLocation;

    @SerializedName("showOfferLikeMenu")
    public boolean showOfferLikeMenu;

    @Expose
    @SerializedName("isOfferInStartPosition")
    public  boolean isOfferInStartPosition;

    @SerializedName("loyaltyUrl")
    public  String loyaltyUrl;

    /**
     * Nested LoyaltyConfig object; it is null if loyalty_config is missing, and setLoyaltyConfig
     * can replace it at runtime.
     */
    @SerializedName("loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    @Expose
    @SerializedName("is_location_dependent_gallery")
    public boolean isLocationDependent;

    /**
     * Reads the precision field declared further down; a missing precision key leaves it at 0.
     */
    public int getPrecision() {
        return precision;
    }

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("isTncEnabled")
    public boolean isTncEnabled;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("pincodeRegex")
    public String pincodeRegex;

    @Expose
    @SerializedName("phoneRegex")
    public String phoneRegex;

    /**
     * Boxed so that an absent cod_status stays null rather than 0, which callers of getCodStatus
     * have to allow for.
     */
    @Expose
    @SerializedName("cod_status")
    private Integer codStatus;

    @Expose
    @SerializedName("countryId")
    private String countryId;

    /**
     * Parsed module list as received. It is never returned directly, only through the filtering
     * getModules.
     */
    @Expose
    @SerializedName("modules")
    private List<Module> modules = null;

    @Expose
    @SerializedName("precision")
    public int precision;

    @SerializedName("contactDetails")
    private List<ContactDetails> contactDetails = null;

    public String getPhoneRegex() {
        return phoneRegex;
    }

    public String getPincodeRegex() {
        return pincodeRegex;
    }

    public void setPincodeRegex(String pincodeRegex) {
        this.pincodeRegex = pincodeRegex;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTimelineHeading() {
        return timelineHeading;
    }

    @SerializedName("timelineHeading")
    public String timelineHeading;

    public DashboardKeys getDashboardKeys() {
        return dashboardKeys;
    }

    /**
     * Nested object parsed from dashboardKeys; it is null when the key is absent, so
     * getDashboardKeys can return null.
     */
    @SerializedName("dashboardKeys")
    public DashboardKeys dashboardKeys;


    /**
     * Like the other boxed fields here, these stay null when their keys are missing from the
     * response.
     */
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("currency_precedes")
    private Integer currencyPrecedes;
    @Expose
    @SerializedName("isInternational")
    private Integer isInternational;
    @Expose
    @SerializedName("currencySymbolCode")
    private String defaultCurrency;

    @Expose
    @SerializedName("force_update")
    private Integer forceUpdate;
    @Expose
    @SerializedName("latest_version")
    private String latestVersion;
    @Expose
    @SerializedName("is_latest")
    private Boolean isLatest;

    @Expose
    @SerializedName("versions")
    private List<String> versions = null;

    @Expose
    @SerializedName("show_tax_percentage")
    private Boolean showTaxPercentage;


    @Expose
    @SerializedName("app_logo")
    private String appLogo;

    @Expose
    @SerializedName("app_first_screen_icon")
    private String appFirstScreenIcon;

    public boolean isTakeawayEnabled() {
        return takeawayEnabled;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isShowTncOnMenu() {
        return showTncOnMenu;
    }

    public boolean isHideMinMax() {
        return hideMinMax;
    }

    public boolean isOfferInStartPosition() {
        return isOfferInStartPosition;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(LoyaltyConfig loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public boolean isShowCall() {
        return showCall;
    }

    public String getLoyaltyUrl() {
        return loyaltyUrl;
    }

    public boolean isShowOfferLikeMenu() {
        return showOfferLikeMenu;
    }

    public boolean isShowMapOnLocation() {
        return showMapOnLocation;
    }

    public boolean isLocationDependent() {
        return isLocationDependent;
    }

    public void setLocationDependent(boolean locationDependent) {
        isLocationDependent = locationDependent;
    }

    public List<String> getCallCenterNumbers() {
        return callCenterNumbers;
    }

    public List<ContactDetails> getContactDetails() {
        return contactDetails;
    }

    public boolean isFeedBackEnabled() {
        return isFeedBackEnabled;
    }

    public void setFeedBackEnabled(boolean feedBackEnabled) {
        isFeedBackEnabled = feedBackEnabled;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean getLatest() {
        return isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }

    public Integer getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(Integer codStatus) {
        this.codStatus = codStatus;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /** Returns only the modules that have a matching bottom navigation fragment. */
    public List<Module> getModules() {
        // A new list is built on every call, so edits to the result never reach the stored
        // modules, and a null modules field gives an empty list rather than null.
        List<Module> list = new ArrayList<>();
        if (null != modules) {
            for (Module module : modules) {
                // A module is kept only if its module id resolves to a fragment. For example,
                // three parsed modules of which one has an unknown id yield a list of two, in
                // their original order.
                if (null != BaseBottomNavigationViewActivity.getFragment(module.getModuleId()))
                    list.add(module);
            }
        }
        return list;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getCurrencyPrecedes() {
        return currencyPrecedes;
    }

    public void setCurrencyPrecedes(Integer currencyPrecedes) {
        this.currencyPrecedes = currencyPrecedes;
    }

    public Integer getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(Integer isInternational) {
        this.isInternational = isInternational;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public List<String> getVersions() {
        return versions;
    }

    public void setVersions(List<String> versions) {
        this.versions = versions;
    }

    public Boolean getShowTaxPercentage() {
        return showTaxPercentage;
    }

    public void setShowTaxPercentage(Boolean showTaxPercentage) {
        this.showTaxPercentage = showTaxPercentage;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppFirstScreenIcon() {
        return appFirstScreenIcon;
    }

    public void setAppFirstScreenIcon(String appFirstScreenIcon) {
        this.appFirstScreenIcon = appFirstScreenIcon;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
