/*
 * Reads the default display's metrics once, in the constructor, and keeps the width and height in
 * pixels. The values are never refreshed, for example after a rotation, so a new instance is
 * needed to get the current size.
 */
package com.seldanex.billiards.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the screen an activity is shown on, in pixels.
 */
public class ScreenInfo {
    private int width;
    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
