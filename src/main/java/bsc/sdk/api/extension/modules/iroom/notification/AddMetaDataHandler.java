/*
 * Listener for AddMetaData notifications in the iRoom module, delegating to a replaceable static
 * executor handed to the base at construction. The default ignores the notification; setExecutor
 * changes only listeners built after the call.
 */
package bsc.sdk.api.extension.modules.iroom.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AIRoomNotification<AddMetaData> {

    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
        @Override
        public void execute(AObjectNotificationListener<AddMetaData> handler, AddMetaData notification) {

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
