/*
 * Builds a HeaterItemModel bound to an Android Context. initialize runs from the private
 * constructor and again from setContext; it fills the injected AppModel from
 * DefaultAppModel.getInstance and copies the Context into the inherited context field.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class HeaterItemModelWithContext extends HeaterItemModel {
    private Context boundContext;

    private HeaterItemModelWithContext(Context context) {
        boundContext = context;
        initialize();
    }

    public static HeaterItemModelWithContext create(Context context) {
        return new HeaterItemModelWithContext(context);
    }

    private void initialize() {
        model = DefaultAppModel.getInstance(boundContext);
        
        context = boundContext;
    }

    
    public void setContext(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }
}
