// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry here): hears
// each location (or failure) from an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
