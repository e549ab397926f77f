/*
 * One instance is created lazily. startLocation creates the AMap client once with the application
 * context, registers this instance as its listener, and starts location on every call. Each
 * successful fix overwrites the static coordinates, which readers use directly with no callback.
 */
package com.seldanex.billiards.tools;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Follows the device's position with the AMap location client, started once from App.onCreate.
 * The latest position is kept in the static latitude and longitude, which the requests and the
 * map read; they stay 0 until a first position arrives, and keep the last one on a failure.
 */
public class LocationHelper implements AMapLocationListener {
    public static double latitude;
    public static double longitude;

    private static LocationHelper instance;
    /**
     * Created on the first startLocation and reused afterwards.
     */
    private AMapLocationClient locationClient;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
    }

    public void startLocation(Context context) {
        if (locationClient == null) {
            // The application context is used so that the client never keeps an activity.
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationClient.setLocationListener(this);
        }
        // Repeated calls reuse the same client and listener rather than adding new ones.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results and failed fixes are skipped, so the previous good position stays. Latitude
        // and longitude are always written together from the same fix.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }
}
