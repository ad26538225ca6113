/*
 * Connects a client off the calling thread. The object is built from an Android Context and fills
 * the inherited component and context fields from it. Its connectAndObserve override runs
 * LoginStateViewModel's own connectAndObserve inside a BackgroundExecutor task.
 */
package com.daldalix.ui.session.connect;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.client.api.BscClient;

import org.androidannotations.api.BackgroundExecutor;

public final class AccessPointConnector extends LoginStateViewModel {

    private Context appContext;

    private AccessPointConnector(Context context) {
        this.appContext = context;
        initSession();
    }

    public static AccessPointConnector create(Context context){
        return new AccessPointConnector(context);
    }

    /**
     * Both the constructor and updateContext call this, so component always follows the latest
     * context passed in.
     */
    private void initSession(){
        component = DefaultAppModel.getInstance(appContext);
        context = appContext;
    }

    @Override
    void connectAndObserve(BscClient bscClient) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AccessPointConnector.super.connectAndObserve(bscClient);
                } catch (Throwable uncaught) {
                    // Any Throwable from the parent's work goes to the process-wide default
                    // uncaught-exception handler.
                    Thread.UncaughtExceptionHandler also = Thread.getDefaultUncaughtExceptionHandler();
                    also.uncaughtException(Thread.currentThread(), uncaught);
                }
            }
        });
    }

    public void updateContext(Context context){
        this.appContext = context;
        initSession();
    }
}
