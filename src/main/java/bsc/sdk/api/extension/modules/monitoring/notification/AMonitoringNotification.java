package bsc.sdk.api.extension.modules.monitoring.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;

/**
 * Abstract listener of notifications for monitoring module.
 * @param <T> type of mapped notification
 */
public abstract class AMonitoringNotification<T extends INotification> extends AObjectNotificationListener<T> {

    /**
     * Creates new instance of notification listener.
     * @param executor
     *            - execution logic
     * @param environment
     *            - SDK environment
     */
    public AMonitoringNotification(ANotificationExecutor<T> executor, Environment environment) {
        // Fixes the monitoring extension id so that every concrete listener reports under this
        // module without passing it itself.
        super(Enumerations.EXTENSION_ID.MONITORING, executor, environment);
    }

}
