package bsc.sdk.api.extension.modules.monitoring.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

/**
 * Listener of notification AddMetaData for monitoring module.
 */
public class AddMetaDataHandler extends AMonitoringNotification<AddMetaData> {

    /**
     * The default ignores the notification. Install logic with setExecutor before creating the
     * handler.
     */
    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {

        @Override
        public void execute(AObjectNotificationListener<AddMetaData> source, AddMetaData notify) {
            //empty
        }
    };

    /**
     * Creates new listener.
     * @param environment
     *            - SDK environment
     */
    public AddMetaDataHandler(Environment environment) {
        // Passes the executor held right now; a later setExecutor does not affect this instance.
        super(executor, environment);
    }

    /**
     * Returns current instance of {@link ANotificationExecutor}.
     * @return current instance of ANotificationExecutor
     */
    public static ANotificationExecutor<AddMetaData> getExecutor() {
        return executor;
    }

    /**
     * Sets new executor.
     * @param executor
     *            - execution logic
     */
    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        // Affects only handlers built after this call; null is not rejected.
        AddMetaDataHandler.executor = executor;
    }

    /**
     * Keys of constants.
     */
    public static enum KEYS { MONITORABLE };
}
