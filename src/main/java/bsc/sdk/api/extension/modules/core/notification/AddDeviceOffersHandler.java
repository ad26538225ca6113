/*
 * Listens for add-device-offers notifications on the core extension. The default executor has an
 * empty body, so no offers are added to the device unless setExecutor installs another executor.
 * The constructor passes whichever executor the static field holds at that time, so a replacement
 * must be set before handlers are constructed.
 */
package bsc.sdk.api.extension.modules.core.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

public class AddDeviceOffersHandler extends ACoreNotification<AddDeviceOffers> {

    private static ANotificationExecutor<AddDeviceOffers> executor =
            new ANotificationExecutor<AddDeviceOffers>() {
                @Override
                public void execute(AObjectNotificationListener<AddDeviceOffers> objectNotificationExtension,
                                    AddDeviceOffers notification) {

                }
            };

    public AddDeviceOffersHandler(Environment environment) {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        AddDeviceOffersHandler.executor = executor;
    }
}
