/*
 * DataPresenter built from a Context through create. It stores the context and runs init at
 * construction and on each setContext.
 */
package com.daldalix.ui;

import android.content.Context;

public final class ScreenPresenter extends DataPresenter {
    private Context context;


    private ScreenPresenter(Context context) {
        this.context = context;
        init();
    }

    public static ScreenPresenter create(Context context) {
        return new ScreenPresenter(context);
    }


    public void setContext(Context context) {
        this.context = context;
        init();
    }


    private void init(){

    }

}
