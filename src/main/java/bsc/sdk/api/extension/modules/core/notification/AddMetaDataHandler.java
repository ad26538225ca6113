/*
 * Handles add-metadata notifications for the core extension with a static executor whose default
 * body does nothing. setExecutor replaces that executor, and each handler receives the value
 * current when its constructor runs, so replacements belong before construction.
 */
package bsc.sdk.api.extension.modules.core.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends ACoreNotification<AddMetaData> {

    /**
     * The default does nothing, so the notification passes through without any metadata being
     * added.
     */
    private static ANotificationExecutor<AddMetaData> executor =
            new ANotificationExecutor<AddMetaData>() {
                @Override
                public void execute(AObjectNotificationListener<AddMetaData> objectNotificationExtension,
                                    AddMetaData event) {

                }
            };

    public AddMetaDataHandler(Environment environment) {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddMetaData> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
        AddMetaDataHandler.executor = executor;
    }
}
