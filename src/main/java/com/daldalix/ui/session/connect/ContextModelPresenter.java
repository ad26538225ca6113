/*
 * Builds a ModelPresenter straight from an Android Context with a plain constructor. initModel
 * fills the inherited model from DefaultAppModel.getInstance and sets the inherited context field,
 * and updateContext reruns it for a new context.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.model.DefaultAppModel;

public final class ContextModelPresenter extends ModelPresenter {

    private android.content.Context appContext;

    private ContextModelPresenter(android.content.Context context) {
        this.appContext = context;
        initModel();
    }

    public static ContextModelPresenter create(android.content.Context context){
        return new ContextModelPresenter(context);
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
