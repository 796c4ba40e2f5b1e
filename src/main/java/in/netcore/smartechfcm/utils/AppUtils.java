/*
 * Collects static helpers the SDK shares: the clock, manifest meta-data reads, notification icons
 * and sounds resolved from app resources, the gate that stops notifications and tracking, a
 * connectivity check, a background advertising-id lookup by reflection, HTML parsing, random ids
 * and a cached user agent. Shared state lives in the NetcorePrefs singleton: isNotificationAllowed
 * reads its expired and opt-out flags, while fetchAdvertisingId and getUserAgent write into it.
 * Icon lookups chain getMetaDataValue into getDrawableResId and fall back to the launcher icon, so
 * they yield a usable id even without manifest entries.
 */
package in.netcore.smartechfcm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import in.netcore.smartechfcm.R;
import in.netcore.smartechfcm.f.UserAgentHelper;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    private static final String TAG = "a";

    /**
     * Get current time
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Get day of week
     */
    public static String getDayOfWeek() {
        String dayOfWeek = "";
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            // Locale.ENGLISH fixes the output, for example "Monday", whatever the device language.
            // On any failure the empty string is returned.
            dayOfWeek = sdf.format(calendar.getTime());
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
        return dayOfWeek;
    }

    /**
     * Converts Minutes to Millis
     */
    static long minutesToMillis(String duration) {
        // duration must be a decimal count of minutes, otherwise Long.valueOf throws
        // NumberFormatException to the caller; for example, "30" gives 1,800,000.
        return TimeUnit.MINUTES.toMillis(Long.valueOf(duration));
    }

    /**
     * Fetch a meta-data value from manifest file
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            String pkgName = context.getPackageName();
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // When the app declares no meta-data at all, metaData is null and the resulting
            // NullPointerException is caught below, so the method returns null. A present value of
            // any type is returned through toString, so an integer 1 becomes "1".
            Object object = ai.metaData.get(key);
            return object != null ? object.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        } catch (Throwable throwable) {
            Log.e(TAG, "Netcore Error: " + throwable.getMessage());
        }
        return null;
    }

    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static int getDrawableResId(Context context, String key) {
        try {
            String drawableName = getMetaDataValue(context, key);
            if (drawableName != null) {
                int resourceId = context.getResources()
                        .getIdentifier(drawableName, "drawable", context.getPackageName());
                // A missing meta-data name and an unknown drawable (getIdentifier returns 0) are
                // both turned into exceptions, so the single catch falls back to the app icon id.
                if (resourceId != 0) {
                    return resourceId;
                } else throw new IllegalArgumentException();
            } else throw new IllegalArgumentException();
        } catch (Throwable throwable) {
            return getAppIcon(context);
        }
    }

    public static int getSmallIcon(Context context) {
        return getDrawableResId(context, "SMT_SMALL_NOTIFICATION_ICON");
    }

    public static Bitmap getLargeIconBitmap(Context context) {
        return decodeBitmap(context, getDrawableResId(context, "SMT_LARGE_NOTIFICATION_ICON"));
    }

    public static Bitmap decodeBitmap(Context context, int resId) {
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            // If decoding throws, it retries with the launcher icon id. decodeResource can also
            // return null without throwing, and that null is passed straight to the caller.
            return decodeBitmap(context, getAppIcon(context));
        }
    }

    public static boolean isNotificationAllowed(Context context) {
        // The gate passes only when expiredFlag is non-zero (it defaults to 1 when never stored)
        // and the user has not opted out; a stored 0 blocks both notifications and tracking.
        boolean isExpired = NetcorePrefs.getInstance(context).getExpiredFlag() == 0;
        if (isExpired) {
            Log.w(TAG, "Netcore: Your panel is expired!");
            return false;
        }
        boolean isOptOut = NetcorePrefs.getInstance(context).isUserOptout();
        if (isOptOut) {
            Log.w(TAG, "Netcore: You are Opt Out!");
            return false;
        }
        return true;
    }

    /**
     * Events are tracked while the panel is not expired and the user has not opted out.
     */
    public static boolean isTrackingEnabled(Context context) {
        return isNotificationAllowed(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which yields false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void fetchAdvertisingId(final Context context) {
        try {
            // Only the meta-data value "1", in any letter case, enables the lookup. Any other or
            // missing value stores "", so a previously saved advertising id is cleared.
            String useAdId = getMetaDataValue(context, "SMT_USE_AD_ID");
            final NetcorePrefs prefs = NetcorePrefs.getInstance(context);

            if (useAdId != null && useAdId.equalsIgnoreCase("1")) {
                // The lookup runs on AsyncTask's shared executor because getAdvertisingIdInfo may
                // block. The stored id therefore appears later, not by the time this method
                // returns.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reflection keeps the Play services ads library optional: if it is
                            // absent, ClassNotFoundException is logged and nothing is stored. Only
                            // ids longer than one character after trimming are saved.
                            Class<?> advertIdClientClass =
                                    Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                            Object advertisingIdInfo =
                                    advertIdClientClass.getMethod("getAdvertisingIdInfo", Context.class)
                                            .invoke(null, context);
                            String advertisingId = (String) advertisingIdInfo.getClass()
                                    .getMethod("getId").invoke(advertisingIdInfo);
                            if (advertisingId != null && advertisingId.trim().length() > 1) {
                                prefs.setAdvertisingId(advertisingId);
                            }
                        } catch (ClassNotFoundException e) {
                            Log.e(TAG, "Netcore Error: " + e.getMessage());
                        } catch (NoSuchMethodException e) {
                            Log.e(TAG, "Netcore Error: " + e.getMessage());
                        } catch (IllegalAccessException e) {
                            Log.e(TAG, "Netcore Error: " + e.getMessage());
                        } catch (InvocationTargetException e) {
                            Log.e(TAG, "Netcore Error: " + e.getMessage());
                        }
                    }
                });
            } else {
                prefs.setAdvertisingId("");
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static Uri getSoundUri(Context context, String sound) {
        try {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            if (isNotEmpty(sound)) {
                int soundResource = resources.getIdentifier(sound, "raw", packageName);
                if (soundResource != 0) {
                    return Uri.parse(
                            "android.resource://" + packageName + "/" + soundResource
                    );
                }
            } else {
                Log.w(TAG, context.getString(R.string.NC_ERROR_SOUND_NOT_SUPPORTED));
            }
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
        return null;
    }

    public static Spanned fromHtml(String text) {
        if (text == null) {
            return new SpannableString("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static int nextRandomInt() {
        // A new generator is seeded from nanoTime on each call, and the result lies in
        // 0..999,999,999.
        return new Random(System.nanoTime()).nextInt(1_000_000_000);
    }

    public static String getUserAgent(Context context) {
        String userAgent = in.netcore.smartechfcm.utils.NetcorePrefs.getInstance(context).getUserAgent();
        // The user agent is computed through UserAgentHelper only while the stored value is empty.
        // It is then cached in prefs, so later calls return the stored string.
        if (userAgent.equals("")){
            userAgent = UserAgentHelper.getUserAgent(context);
            in.netcore.smartechfcm.utils.NetcorePrefs.getInstance(context).setUserAgent(userAgent);
        }
        return userAgent;
    }
}
