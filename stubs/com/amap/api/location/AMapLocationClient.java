// Stand-in for the AMap location SDK (com.amap.api.location; the served client can't locate here:
// under Robolectric it does not hand on the fix that Android's LocationManager gives): a location
// client fed from Android's LocationManager. startLocation gives the newest last known location of
// the enabled providers at once, then the providers' updates every 2 s (passive left out); every result
// reaches the listener on the main thread as an AMapLocation (errors: no provider, no permission).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Coordinates pass on as LocationManager gives them (WGS-84), whereas AMap's own
            // client returns GCJ-02 coordinates for positions in China.
            deliver(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            List<String> providers = manager.getProviders(true);
            if (providers.isEmpty()) {
                post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NO_PROVIDER));
                return;
            }
            Location last = null;
            for (String provider : providers) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                post(new AMapLocation(last));
            }
            for (String provider : providers) {
                // The passive provider only repeats the fixes of the others.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                // The 2000 ms interval is fixed because this client has no setLocationOption,
                // whereas AMap's client takes its interval from the option set there.
                manager.requestLocationUpdates(provider, 2000, 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    private void post(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
