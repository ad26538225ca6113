/*
 * Listens for AddMetaData notifications on behalf of the connections extension. The default static
 * executor does nothing, so these notifications have no effect unless setExecutor installs another
 * executor before handlers are created.
 */
package bsc.sdk.api.extension.modules.connections.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AConnectionNotification<AddMetaData>
{
    private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>()
    {
        // No-op default shared by every handler; replacing it does not alter handlers already
        // built.
        @Override
        public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification)
        {
        }
    };

    public AddMetaDataHandler(Environment environment)
    {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddMetaData> getExecutor()
    {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddMetaData> executor)
    {
        AddMetaDataHandler.executor = executor;
    }
}
