package bsc.sdk.api.extension.modules.usergroupmanagement.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.usergroupmanagement.commands.offer.CreateUserGroupOffer;
import bsc.api.modules.usergroupmanagement.commands.offer.DeleteUserGroupOffer;
import bsc.api.modules.usergroupmanagement.commands.offer.GetAllUserGroupsOffer;
import bsc.api.modules.usergroupmanagement.commands.offer.GetUserGroupPermissionsOffer;
import bsc.api.modules.usergroupmanagement.commands.offer.SetUserGroupsForUserOffer;
import bsc.api.modules.usergroupmanagement.commands.offer.UpdateUserGroupPermissionsOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AUserGroupManagementNotification<AddDeviceOffers> {

    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {
            final ADevice device = notification.getDevice();
            final EnumSet<Permission> permissions = notification.getPermissions();
            if (device instanceof ServerInterface) {

                // User Groups
                if (permissions.contains(Permission.VIEW)) {
                    device.addCommandOffer(new GetAllUserGroupsOffer());
                }
                if (permissions.contains(Permission.CONFIGURE)) {
                    device.addCommandOffer(new CreateUserGroupOffer());
                    device.addCommandOffer(new GetUserGroupPermissionsOffer());
                    device.addCommandOffer(new UpdateUserGroupPermissionsOffer());
                    device.addCommandOffer(new SetUserGroupsForUserOffer());
                }
                if (permissions.contains(Permission.DELETE)) {
                    device.addCommandOffer(new DeleteUserGroupOffer());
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
