/*
 * One static timestamp is shared by every caller in the app, so a tap on one button within 500 ms
 * of a let-through tap on another is blocked too. synchronized keeps the check and the update
 * together.
 */
package com.seldanex.billiards.tools;

/**
 * Tells a tap that comes too soon after the previous one, so one press does one thing.
 */
public class FastDoubleClickHelper {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when less than MIN_CLICK_INTERVAL ms have passed since the last tap that was let
     * through; only a tap that is let through is remembered.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // For example, taps at 1000, 1300 and 1600 ms: 1000 passes, 1300 is blocked (300 < 500),
        // and 1600 passes (600 since 1000).
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
