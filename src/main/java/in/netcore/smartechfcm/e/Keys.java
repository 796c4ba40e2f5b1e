/*
 * Holds the string literals that other code looks up by field name; for example, HttpHelper reads
 * EVENT_ID and EVENT_NAME out of outgoing JSON. The fields are public static but not final, so any
 * code can reassign one at runtime, and every later reader then sees the new value.
 */
package in.netcore.smartechfcm.e;

public class Keys {

    public static String ATCS_KEY = "atcs";
    public static String CG_KEY = "cg";
    public static String MID_KEY = "mid";
    public static String CG_REPEAT_KEY = "cgRepeat";
    public static String IS_AMPLIFIED_KEY = "isAmplified";
    public static String LAT_KEY = "lat";
    public static String LNG_KEY = "lng";
    public static String PROFILE_DETAILS_KEY = "profileDetails";
    public static String PAYLOAD_KEY = "payload";
    public static String TRID_KEY = "trid";
    public static String APN_CLICK_LINK_KEY = "apnClickLink";
    public static String ACTION_KEY = "action";
    public static String ACTION_REPLY_KEY = "actionReply";
    public static String DELIVERED_KEY = "delivered";
    public static String OPEN_KEY = "open";
    public static String REPLIED_KEY = "replied";
    public static String SHOULD_PROCESS_KEY = "shouldProcess";


    /**
     * Most of these values are all lower case, but TIME_ZONE and OLD_TOKEN are camel case, so a
     * lookup by literal must match the exact case.
     */
    public static String APP_ID = "appid";
    public static String PUSH_ID = "pushid";
    public static String EVENT_ID = "eventid";
    public static String EVENT_NAME = "eventname";
    public static String SESSION_ID = "sessionid";
    public static String IDENTITY = "identity";
    public static String TX = "tx";
    public static String TOKEN = "token";
    public static String OLD_TOKEN = "oldToken";
    public static String AD_ID = "adid";
    public static String OS_TYPE = "ostype";
    public static String MAKE = "make";
    public static String MODEL = "model";
    public static String OS_VERSION = "osversion";
    public static String APP_NAME = "appname";
    public static String APP_VERSION = "appversion";
    public static String SDK_VERSION = "sdkversion";
    public static String TIME_ZONE = "timeZone";
    public static String CTS = "cts";
    /**
     * The pattern gives twelve digits with no separators: a two-digit year, then month, day, hour
     * on a 24-hour clock, minute and second.
     */
    public static String DATE_FORMAT = "yyMMddHHmmss";

    /**
     * These values keep their double-underscore prefix as part of the key text itself.
     */
    public static String STM_MEDIUM = "__stm_medium";
    public static String STM_SOURCE = "__stm_source";
    public static String STM_ID = "__stm_id";
    public static String STA = "__sta";

    public static String ATCM = "atcm";
    public static String ATCI = "atci";

}
