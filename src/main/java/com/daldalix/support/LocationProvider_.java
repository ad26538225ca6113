package com.daldalix.support;

import android.content.Context;

/**
 * LocationProvider bound to the given context.
 */
public final class LocationProvider_ extends LocationProvider {

    private LocationProvider_(Context context) {
        this.context = context;
    }

    public static LocationProvider_ getInstance_(Context context) {
        return new LocationProvider_(context);
    }
}
