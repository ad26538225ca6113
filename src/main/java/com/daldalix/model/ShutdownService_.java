/*
 * A ShutdownService that sets its x field from DefaultAppModel.getInstance before the parent
 * onCreate runs, plus an intent builder aimed at this class.
 */
package com.daldalix.model;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class ShutdownService_ extends ShutdownService {

    public static ShutdownServiceBuilder__ builder(Context context) {
        return new ShutdownServiceBuilder__(context);
    }

    private void injectDependencies() {
        this.x = DefaultAppModel.getInstance(this);
    }

    @Override
    public void onCreate() {
        // Injection comes first, so x is set by the time ShutdownService.onCreate runs.
        injectDependencies();
        super.onCreate();
    }

    public static class ShutdownServiceBuilder__
            extends ServiceIntentBuilder<ShutdownServiceBuilder__>
    {
        public ShutdownServiceBuilder__(Context context) {
            super(context, ShutdownService_.class);
        }
    }
}
