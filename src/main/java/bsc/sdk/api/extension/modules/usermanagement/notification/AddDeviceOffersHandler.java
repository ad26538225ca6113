package bsc.sdk.api.extension.modules.usermanagement.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.usermanagement.commands.offer.AddUserOffer;
import bsc.api.modules.usermanagement.commands.offer.ChangePasswordOffer;
import bsc.api.modules.usermanagement.commands.offer.DeleteUserOffer;
import bsc.api.modules.usermanagement.commands.offer.GetUsersOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AUserManagementNotification<AddDeviceOffers> {

    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {
            final ADevice device = notification.getDevice();
            final EnumSet<Permission> permissions = notification.getPermissions();
            if (device instanceof ServerInterface) {

                // Users
                if (permissions.contains(Permission.CONFIGURE)) {
                    device.addCommandOffer(new AddUserOffer());
                    device.addCommandOffer(new GetUsersOffer());
                    device.addCommandOffer(new ChangePasswordOffer());
                }
                if (permissions.contains(Permission.DELETE)) {
                    device.addCommandOffer(new DeleteUserOffer());
                }

            }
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
