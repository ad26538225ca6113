package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * HeaterScheduleDayModel bound to the given context.
 */
public final class HeaterScheduleDayModel_ extends HeaterScheduleDayModel {

    private HeaterScheduleDayModel_(Context context) {
        this.context = context;
    }

    public static HeaterScheduleDayModel_ getInstance(Context context) {
        return new HeaterScheduleDayModel_(context);
    }
}
