/*
 * Holds a replaceable, process-wide factory for transceiver managers. The factory is created
 * lazily on first use and builds DefaultTransceiverManager instances unless setDefaultFactory
 * installs another factory. After that, createNewInstance uses whichever factory is current.
 */
package bsc.sdk.api.transceiver.manager;

import bsc.sdk.api.transceiver.manager.impl.DefaultTransceiverManager;

public abstract class TransceiverManagerFactory {

    private static TransceiverManagerFactory defaultFactory;

    public static TransceiverManagerFactory createDefaultFactory() {
        // Each call returns a new anonymous factory, which is not stored until getDefaultFactory
        // assigns it.
        return new TransceiverManagerFactory() {
            @Override
            public ITransceiverManager createInstance() {
                return new DefaultTransceiverManager();
            }
        };
    }

    public static ITransceiverManager createNewInstance() {
        // Each call produces a new manager instance rather than a shared one.
        return getDefaultFactory().createInstance();
    }

    public static TransceiverManagerFactory getDefaultFactory() {
        // The default factory is built on first access and kept until it is replaced.
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    public static void setDefaultFactory(TransceiverManagerFactory defaultFactory) {
        // Passing null makes the next getDefaultFactory call build a fresh default factory.
        TransceiverManagerFactory.defaultFactory = defaultFactory;
    }

    public abstract ITransceiverManager createInstance();
}
