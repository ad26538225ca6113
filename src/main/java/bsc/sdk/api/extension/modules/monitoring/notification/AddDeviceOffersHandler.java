package bsc.sdk.api.extension.modules.monitoring.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

/**
 * Listener of notification AddDeviceOffers for monitoring module.
 */
public class AddDeviceOffersHandler extends AMonitoringNotification<AddDeviceOffers> {

    /**
     * The default ignores the notification. Install logic with setExecutor before creating the
     * handler.
     */
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {

        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> source, AddDeviceOffers notify) {
            //empty
        }
    };

    /**
     * Creates new instance of listener.
     * @param environment
     *            - SDK environment
     */
    public AddDeviceOffersHandler(Environment environment) {
        // Reads the static executor at construction time, so a later setExecutor does not affect
        // this instance.
        super(getExecutor(), environment);

    }

    /**
     * Returns current {@link ANotificationExecutor} instance.
     * @return ANotificationExecutor
     */
    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return executor;
    }

    /**
     * Sets new executor.
     * @param executor
     *            - execution logic
     */
    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        // Affects only handlers built after this call; null is not rejected.
        AddDeviceOffersHandler.executor = executor;
    }

}
