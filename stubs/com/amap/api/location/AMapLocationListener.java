// Stand-in for the AMap location SDK (com.amap.api.location; the served client can't locate here:
// under Robolectric it does not hand on the fix that Android's LocationManager gives): hears each
// location (or failure) from an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
