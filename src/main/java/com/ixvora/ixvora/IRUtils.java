package com.ixvora.ixvora;

import android.content.Context;

public class IRUtils {

    /**
     * True when at least intervalMs have passed since storedTime; always true while nothing was
     * stored (storedTime 0).
     */
    public boolean timeCheck(Context context, long currentTime, long storedTime, long intervalMs) {
        return currentTime - storedTime >= intervalMs;
    }
}
