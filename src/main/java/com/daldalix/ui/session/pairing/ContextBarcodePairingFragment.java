package com.daldalix.ui.session.pairing;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

/**
 * A Context-bound implementation of BarcodePairingFragment.
 *
 * @param <S> the session model type
 */
public final class ContextBarcodePairingFragment<S extends PairingView> extends BarcodePairingFragment<S> {
    private Context boundContext;

    private ContextBarcodePairingFragment(Context context) {
        this.boundContext = context;
        // The repository and context come from the given context and are rebuilt whenever it is
        // replaced.
        initializeFields();
    }

    /**
     * Creates a new BarcodePairingFragment with the given Context.
     *
     * @param context the Context
     * @param <S> the session model type
     * @return the new instance
     */
    public static <S extends PairingView> ContextBarcodePairingFragment<S> createWithContext(Context context) {
        return new ContextBarcodePairingFragment<S>(context);
    }

    private void initializeFields() {
        // Replaces the injected repository with the app model bound to this context.
        this.deviceRepository = DefaultAppModel.getInstance(this.boundContext);
        this.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initializeFields();
    }
}
