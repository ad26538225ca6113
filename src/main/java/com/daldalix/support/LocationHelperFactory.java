package com.daldalix.support;

import android.content.Context;

/**
 * LocationHelper bound to the application context.
 */
public final class LocationHelperFactory extends LocationHelper {

    private LocationHelperFactory(Context context) {
        this.context = context;
    }

    public static LocationHelperFactory getInstance(Context context) {
        return new LocationHelperFactory(context.getApplicationContext());
    }
}
