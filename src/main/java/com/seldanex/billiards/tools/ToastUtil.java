/*
 * Wraps Toast.makeText with the short or long duration and shows the toast at once. As with any
 * toast, the call has to come from a thread with a Looper, normally the main thread.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast of short or long duration.
 */
public class ToastUtil {

    public static void makeShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
