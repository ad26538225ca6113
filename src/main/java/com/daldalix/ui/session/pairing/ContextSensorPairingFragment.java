package com.daldalix.ui.session.pairing;

import android.content.Context;
import android.view.LayoutInflater;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.UiThreadExecutor;

/**
 * A Context-bound implementation of SensorPairingFragment.
 *
 * @param <S> the session model type
 */
public final class ContextSensorPairingFragment<S extends PairingView> extends SensorPairingFragment<S> {
    private Context boundContext;

    private ContextSensorPairingFragment(Context context) {
        this.boundContext = context;
        // Services are derived from the context, so they must be rebuilt whenever the context
        // changes.
        initializeServices();
    }

    /**
     * Creates a new SensorPairingFragment with the given Context.
     *
     * @param context the Context
     * @param <S> the session model type
     * @return the new instance
     */
    public static <S extends PairingView> ContextSensorPairingFragment<S> createWithContext(Context context) {
        return new ContextSensorPairingFragment<S>(context);
    }

    private void initializeServices() {
        // setContext re-runs this so the inflater, settings and context stay tied to the same
        // context.
        this.inflater = (LayoutInflater) this.boundContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settings = DefaultAppModel.getInstance(this.boundContext);
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initializeServices();
    }

    /**
     * Runs the base implementation on the UI thread.
     *
     * @param message the message
     */
    @Override
    protected void onDeviceAdded(String message) {
        // Posts with no delay, so callers on other threads have the base method run on the UI
        // thread, after the current UI work.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ContextSensorPairingFragment.super.onDeviceAdded(message);
            }
        }, 0L);
    }

}
