/*
 * Static permission helpers: verifyPermissions reads the int results delivered after a runtime
 * permission request, while the two hasSelfPermission overloads ask the activity for current
 * grants. Through isMNC, both overloads report every permission as granted below API 23
 * (Marshmallow), where there are no runtime grants to check.
 */
package teldevik.com.tap.commons.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtil {
    /**
     * An empty array counts as refused, since a cancelled or interrupted request delivers no results.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String[] permissions) {
        // Below Android M this returns true without checking. An empty permissions array also
        // yields true, because the loop never runs.
        if (!isMNC()) return true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String permission) {
        if (!isMNC()) return true;
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMNC() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
