/*
 * Creates an IdentificationFragment bound to a given Context. The constructor and setContext fill
 * the inflater, settings and context fields from it. Automatic identification is handed to
 * BackgroundExecutor, and any Throwable it throws goes to the default uncaught exception handler.
 * Device-added handling is posted to the UI thread with no delay.
 */
package com.daldalix.ui.session.pairing;

import android.content.Context;
import android.view.LayoutInflater;

import com.daldalix.model.DefaultAppModel;

public final class ContextIdentificationFragment<S extends PairingView> extends IdentificationFragment<S> {
    private Context hostContext;

    private ContextIdentificationFragment(Context context) {
        this.hostContext = context;
        initContext();
    }

    public static <S extends PairingView> ContextIdentificationFragment<S> create(Context context) {
        return new ContextIdentificationFragment<>(context);
    }

    /**
     * The inflater comes from the Context's layout inflater system service.
     */
    private void initContext() {
        this.inflater = (LayoutInflater) hostContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settings = DefaultAppModel.getInstance(hostContext);
        this.context = hostContext;
    }

    @Override
    protected void identifyAutomatically() {
        // Runs the parent's loop, which sleeps between attempts, off the calling thread.
        org.androidannotations.api.BackgroundExecutor.execute(
                new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            ContextIdentificationFragment.super.identifyAutomatically();
                        } catch (Throwable t) {
                            Thread.getDefaultUncaughtExceptionHandler().
                                    uncaughtException(Thread.currentThread(), t);
                        }
                    }
                }
        );
    }

    public void setContext(Context context) {
        this.hostContext = context;
        initContext();
    }

    @Override
    protected void onDeviceAdded(final String deviceId) {
        // The parent's handling runs on the UI thread, with deviceId captured as final for the
        // Runnable.
        org.androidannotations.api.UiThreadExecutor.runTask("",
                new Runnable() {
                    @Override
                    public void run() {
                        ContextIdentificationFragment.super.onDeviceAdded(deviceId);
                    }
                },
                0L
            );
    }
}
