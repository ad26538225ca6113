package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * ConditionListFragment bound to the given context.
 */
public final class ConditionListFragment_ extends ConditionListFragment {

    private ConditionListFragment_(Context context) {
        this.context = context;
    }

    public static ConditionListFragment_ getInstance_(Context context) {
        return new ConditionListFragment_(context);
    }
}
