/*
 * Adds the sensor-history command offer to sensors announced through AddSensorOffers
 * notifications, using a replaceable static executor that the constructor passes to the
 * AHistoryNotification base. Replace it with setExecutor before construction, because each
 * listener keeps the executor it was built with.
 */
package bsc.sdk.api.extension.modules.history.notification;

import bsc.api.basic.model.ISensor;
import bsc.api.modules.history.commands.offer.GetSensorHistoryOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddSensorOffers;
import bsc.sdk.api.user.group.Permission;

public class AddSensorOffersHandler extends AHistoryNotification<AddSensorOffers> {

    private static ANotificationExecutor<AddSensorOffers> executor = new ANotificationExecutor<AddSensorOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddSensorOffers> handler, AddSensorOffers notification) {
            ISensor sensor = notification.getSensor();
            // The offer is added only when the notification's rights include VIEW_EXTENDED; with
            // any other rights the sensor is left without a history offer.
            if (notification.getRights().contains(Permission.VIEW_EXTENDED)) {
                sensor.addCommandOffer(new GetSensorHistoryOffer());//OFFER TO GET SENSOR HISTORY
            }
        }
    };

    public AddSensorOffersHandler(Environment environment) {
        super(executor, environment);
    }

    public static ANotificationExecutor<AddSensorOffers> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddSensorOffers> executor) {
        AddSensorOffersHandler.executor = executor;
    }

}
