/*
 * Sets a window's status bar to a colour resource. It also sets the window flags that
 * setStatusBarColor needs before the colour shows.
 */
package com.seldanex.billiards.tools;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen.
 */
public class SystemBarHelper {

    /**
     * Paints the activity's status bar with the colour resource. The status bar colour can only
     * be set from Android 5.0 on; below that the bar keeps the theme's colour.
     */
    public static void initSystemBar(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar does not show the colour, and the system draws the bar
            // background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flag changes
            // come before the colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorRes is a resource id and is resolved to a colour value here.
            window.setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
