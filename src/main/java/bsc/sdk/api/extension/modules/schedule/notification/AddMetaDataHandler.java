/*
 * Listens for AddMetaData notifications for the schedule extension. The default static executor
 * does nothing, so no metadata is added unless a replacement is set before the handler is
 * constructed.
 */
package bsc.sdk.api.extension.modules.schedule.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AScheduleNotification<AddMetaData> {
    /**
     * The body is empty, so each notification is accepted and dropped. Replace it through
     * setExecutor; the constructor hands the value current at that time to the base listener.
     */
    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
        @Override
        public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData data) {

        }
    };

    public AddMetaDataHandler(Environment env) {
        super(executor, env);
    }

    public static ANotificationExecutor<AddMetaData> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        AddMetaDataHandler.executor = executor;
    }
}
