/*
 * Receives AddSensorOffers notifications for the connections extension. Its default static
 * executor is empty, so no sensor offers are added here until a replacement is set through
 * setExecutor before handlers are constructed.
 */
package bsc.sdk.api.extension.modules.connections.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddSensorOffers;

public class AddSensorOffersHandler extends AConnectionNotification<AddSensorOffers>
{
    private static ANotificationExecutor<AddSensorOffers> executor = new ANotificationExecutor<AddSensorOffers>()
    {
        // Empty default: the notification is accepted and ignored.
        @Override
        public void execute(AObjectNotificationListener<AddSensorOffers> listener, AddSensorOffers notification)
        {
        }
    };

    public AddSensorOffersHandler(Environment environment)
    {
        // The executor reference is taken at construction, so later setExecutor calls affect only
        // new handlers.
        super(executor, environment);
    }

    public static ANotificationExecutor<AddSensorOffers> getExecutor()
    {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddSensorOffers> executor)
    {
        AddSensorOffersHandler.executor = executor;
    }
}
