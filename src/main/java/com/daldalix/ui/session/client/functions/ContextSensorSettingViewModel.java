/*
 * Creates SensorSettingViewModel instances with new, and fills in the appModel and context fields
 * from a given Context. appModel is the field marked @Bean in the parent class.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextSensorSettingViewModel extends SensorSettingViewModel {
    private Context beanContext;

    private ContextSensorSettingViewModel(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }

    public static ContextSensorSettingViewModel create(Context context) {
        return new ContextSensorSettingViewModel(context);
    }

    private void initDependencies() {
        appModel = DefaultAppModel.getInstance(beanContext);
        context = beanContext;
    }

    /**
     * Derives both fields again, so appModel and context always come from the same Context.
     */
    public void setContext(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }
}
