/*
 * Wraps the preset parameter view model around an Android Context. The private constructor and
 * setContext store it and copy it into the inherited context field through bindContext; create
 * builds instances.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class PresetParameterContextViewModel extends PresetParameterViewModel {

    private Context boundContext;

    private PresetParameterContextViewModel(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }

    public static PresetParameterContextViewModel create(Context context) {
        return new PresetParameterContextViewModel(context);
    }

    private void bindContext() {
        context = boundContext;
    }

    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        bindContext();
    }
}
