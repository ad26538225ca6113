/*
 * Builds a ConnectPresenter straight from an Android Context with a plain constructor. initModel
 * fills the inherited model from DefaultAppModel.getInstance and sets the inherited context field,
 * and updateContext reruns it for a new context.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.model.DefaultAppModel;

public final class ContextConnectPresenter extends ConnectPresenter {

    private android.content.Context appContext;

    private ContextConnectPresenter(android.content.Context context) {
        this.appContext = context;
        initModel();
    }

    public static ContextConnectPresenter create(android.content.Context context){
        return new ContextConnectPresenter(context);
    }

    private void initModel(){
        model = DefaultAppModel.getInstance(appContext);
        context = appContext;
    }

    public void updateContext(android.content.Context context){
        this.appContext = context;
        initModel();
    }

}
