/*
 * Passes error and info messages with their tag straight to android.util.Log and adds nothing.
 */
package com.seldanex.billiards.logger;

import android.util.Log;

/**
 * The app's log calls, written through android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
