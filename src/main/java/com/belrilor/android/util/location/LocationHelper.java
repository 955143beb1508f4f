/*
 * Gets one device location and hands it to the caller as latitude and longitude text.
 * requestLocation checks permissions, then tries the network and GPS providers in that order and
 * reports the first cached fix it finds. If no fix is cached, it asks the first usable provider
 * for a single new fix, delivered on the main thread. Both paths reach the listener through
 * report.
 */
package com.belrilor.android.util.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * 定位：优先使用最近一次的已知位置，否则向网络或 GPS 请求一次位置更新。
 */
public class LocationHelper {

    private LocationHelper() {
    }

    private static class SingletonHolder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

    public static LocationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reports one location to the listener on the main thread. Without a location permission or
     * an enabled provider nothing is reported.
     */
    public void requestLocation(Activity activity, final OnLocationListener listener) {
        // Either coarse or fine permission lets the method go on; only the lack of both stops it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        String provider = null;
        // Network is tried before GPS, so its cached fix wins when both providers have one.
        for (String candidate : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            // GPS also needs fine permission, so with coarse permission alone only the network
            // provider is used.
            if (!manager.isProviderEnabled(candidate)
                    || (LocationManager.GPS_PROVIDER.equals(candidate)
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                continue;
            }
            Location last = manager.getLastKnownLocation(candidate);
            if (last != null) {
                report(last, listener);
                return;
            }
            // Keeps the first usable provider, so network is asked for a new fix when both are
            // usable and neither has a cached one.
            if (provider == null) {
                provider = candidate;
            }
        }
        if (provider == null) {
            return;
        }
        // The system calls this listener for one fix on the main looper and then drops it; status
        // and provider callbacks are ignored.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                report(location, listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void report(Location location, OnLocationListener listener) {
        if (listener != null && location != null) {
            // Coordinates go out as decimal text, e.g. a latitude of 39.9 becomes "39.9".
            listener.onLocationFound(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
    }
}
