// Stand-in for UXCam (com.uxcam:uxcam, not served here): records that a session was started and
// with which key; records and sends nothing else.
package com.uxcam;

public class UXCam {
    /** The key of the last startWithKey call, null before any. */
    public static String startedKey;

    public static void startWithKey(String appKey) {
        startedKey = appKey;
    }
}
