// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry here): how an
// AMapLocationClient asks for locations. By default: updates every 2 s until stopLocation.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = false;
    private long interval = 2000;

    /** Only one location (the last known one if there is one), then the client stops. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Milliseconds between updates. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public long getInterval() {
        return interval;
    }
}
