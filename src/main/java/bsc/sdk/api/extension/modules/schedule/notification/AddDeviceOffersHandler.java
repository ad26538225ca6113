/*
 * Adds schedule command offers to a device when an AddDeviceOffers notification arrives. The
 * default static executor adds three offers: create-schedule-device, set-loop-start-time and
 * set-executor-collection-IDs. It adds them only when the device is a ServerInterface and the
 * notification's permissions include CONFIGURE; any other device is left unchanged. The executor
 * can be replaced statically and is passed to the base listener at construction.
 */
package bsc.sdk.api.extension.modules.schedule.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.schedule.commands.offer.CreateScheduleDeviceOffer;
import bsc.api.modules.schedule.commands.offer.SetExecutorCollectionIDsOffer;
import bsc.api.modules.schedule.commands.offer.SetLoopStartTimeOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AScheduleNotification<AddDeviceOffers> {
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers data) {
            ADevice device = data.getDevice();
            EnumSet<Permission> permissions = data.getPermissions();
            if (device instanceof ServerInterface) {
                // Example: a ServerInterface whose permission set lacks CONFIGURE gets no offers,
                // while one with CONFIGURE gets all three, added in the order below.
                if (permissions.contains(Permission.CONFIGURE)) {
                    device.addCommandOffer(new CreateScheduleDeviceOffer());
                    device.addCommandOffer(new SetLoopStartTimeOffer());
                    device.addCommandOffer(new SetExecutorCollectionIDsOffer());
                }
            }
        }
    };

    public AddDeviceOffersHandler(Environment env) {
        super(executor, env);
    }

    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        AddDeviceOffersHandler.executor = executor;
    }
}
