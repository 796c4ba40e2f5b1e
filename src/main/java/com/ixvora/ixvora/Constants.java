package com.ixvora.ixvora;

public class Constants {

    /**
     * Base of the referral server; every campaign/mobile_app call is built on it (a test or start
     * points it at a local server).
     */
    public static String ir_baseUrl = "https://www.ref-r.com";

    /**
     * Arms the one-time "UserStats not found" warnings in SharingDataClass.
     */
    static boolean ir_showUserStatsLog = true;
}
