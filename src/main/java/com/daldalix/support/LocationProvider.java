package com.daldalix.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import io.reactivex.functions.Consumer;

/**
 * The device's own location: which provider is on, and one fix from it.
 */
@EBean
public class LocationProvider {
    @RootContext
    protected Context context;

    private LocationManager getManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * @return the best enabled location provider, or null when location services are off.
     */
    public String getProvider() {
        LocationManager manager = getManager();
        return manager == null ? null : manager.getBestProvider(new Criteria(), true);
    }

    /**
     * Hands the next fix of the best enabled provider to the listener, once; needs the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Consumer<Location> listener) {
        String bestProvider = getProvider();
        if (bestProvider == null) {
            return;
        }
        getManager().requestSingleUpdate(bestProvider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                try {
                    listener.accept(location);
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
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
}
