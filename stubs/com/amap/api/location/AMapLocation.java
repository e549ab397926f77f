// Stand-in for the AMap location SDK (com.amap.api.location; the served client can't locate here:
// under Robolectric it does not hand on the fix that Android's LocationManager gives): a position
// from Android's LocationManager, or, with a non-zero error code, the reason there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location provider is enabled. */
    public static final int ERROR_CODE_FAILURE_NO_PROVIDER = 11;
    /** The app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
