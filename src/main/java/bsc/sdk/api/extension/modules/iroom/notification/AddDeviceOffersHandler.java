/*
 * Listener for AddDeviceOffers notifications in the iRoom module, delegating to a replaceable
 * static executor handed to the base when constructed. The default executor leaves the
 * notification unchanged, so iRoom adds no device offers unless setExecutor installs behaviour
 * before the listener is built.
 */
package bsc.sdk.api.extension.modules.iroom.notification;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;

public class AddDeviceOffersHandler extends AIRoomNotification<AddDeviceOffers> {

    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> handler, AddDeviceOffers notification) {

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
