/*
 * Returns true only when the connectivity service exists and its active network reports connected.
 * It registers nothing and keeps no state.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, asked before each request a screen sends.
 */
public class NetworkChangeReceiver {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service there is nothing to ask, so the device counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
