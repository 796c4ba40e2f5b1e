/*
 * Static log helpers that prefix each message with META_DATA. Except for info(tag, message), they
 * tag it with the caller's class, method and line, found from the stack; d() also adds the message
 * to the Crashlytics log.
 */
package teldevik.com.tap.commons;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class MyLogger {
    public static final String META_DATA = "v3.3.0 com.belocafe.android";

    public static String getTAG() {
        // Frame 4 is read as the logging method's caller. This holds only while each helper calls
        // getTAG() directly from its own body.
        String className = Thread.currentThread().getStackTrace()[4].getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        return className + "." + Thread.currentThread().getStackTrace()[4].getMethodName()+"():"+Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    public static void d(String message,String Tag) {
        Log.d(getTAG(), META_DATA + " "+message+" "+Tag);
        CrashlyticsCore.getInstance().log(message+" : "+Tag);
    }

    public static void e(String Tag, String message) {
        Log.d(getTAG(), META_DATA + " "+Tag+" "+message);
    }

    public static void debug(String message) {
        Log.d(getTAG(), META_DATA + " "+message);
    }

    public static void info(String message) {
        Log.d(getTAG(), META_DATA + " "+message);
    }

    public static void info(String TAG,String message) {
        Log.i(TAG, META_DATA + " "+message);
    }

    public static void error(String message) {
        Log.e(getTAG(), META_DATA + " "+message);
    }

}
