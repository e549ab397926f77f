/*
 * Static checks with no state: the installed version name, whether external storage is mounted,
 * and whether text is a plain unsigned digit string.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * App version, external storage and number checks.
 */
public class Utils {

    /**
     * The versionName of the app's manifest, or "" if the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "" rather than null, so callers can compare or display the result directly.
            return "";
        }
    }

    /**
     * Whether external storage is mounted.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Whether the text is made of digits only (and is not empty), so Integer.parseInt can read it.
     */
    public static boolean isNumber(String str) {
        // matches needs the whole string to be digits, so "", "-1", "1.5" and " 7" are all
        // rejected.
        return str != null && str.matches("[0-9]+");
    }
}
