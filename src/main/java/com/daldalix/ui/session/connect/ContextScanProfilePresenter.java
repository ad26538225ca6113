/*
 * ScanProfilePresenter built straight from an Android Context, with model taken from
 * DefaultAppModel.getInstance and the context copied into the inherited field. It overrides the
 * two threading hooks. connectInBackground runs the parent's body in a BackgroundExecutor task,
 * and onConnectionReady runs the parent's body as a UI-thread task through UiThreadExecutor.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.net.URI;

public final class ContextScanProfilePresenter extends ScanProfilePresenter {

    private android.content.Context appContext;

    private ContextScanProfilePresenter(android.content.Context context) {
        this.appContext = context;
        initModel();
    }

    public static ContextScanProfilePresenter create(android.content.Context context){
        return new ContextScanProfilePresenter(context);
    }
    private void initModel(){
        model = DefaultAppModel.getInstance(appContext);
        context = appContext;
    }

    @Override
    void connectInBackground(){
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ContextScanProfilePresenter.super.connectInBackground();
                } catch (Throwable uncaught) {
                    // A Throwable escaping the parent's connect work is passed, with the worker
                    // thread, to the default uncaught-exception handler.
                    Thread.UncaughtExceptionHandler also = Thread.getDefaultUncaughtExceptionHandler();
                    also.uncaughtException(Thread.currentThread(), uncaught);
                }
            }
        });
    }

    @Override
    void onConnectionReady(URI serverUri){
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ContextScanProfilePresenter.super.onConnectionReady(serverUri);
            }
        }, 0L);
    }

    /**
     * Rereads the model for the new context.
     */
    public void updateContext(android.content.Context context){
        this.appContext = context;
        initModel();
    }

}
