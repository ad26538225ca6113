package bsc.sdk.api.extension.modules.userconfig.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.userconfig.commands.offer.ChangePasswordOffer;
import bsc.api.modules.userconfig.commands.offer.ClearConfigStorageOffer;
import bsc.api.modules.userconfig.commands.offer.GetConfigValuesOffer;
import bsc.api.modules.userconfig.commands.offer.PutConfigValuesOffer;
import bsc.api.modules.userconfig.commands.offer.SetUserEmailOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

/**
 * Adds the user-config command offers to a device when the notification reports it.
 */
public class AddDeviceOffersHandler extends AUserConfigNotification<AddDeviceOffers> {

    /**
     * Static and replaceable through setExecutor; the swap affects only handlers constructed
     * afterwards, since the constructor passes the current value to the superclass.
     */
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {

        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers object) {

            ADevice device = object.getDevice();
            EnumSet<Permission> permissions = object.getPermissions();

            // Offers are added only for ServerInterface devices and only when the permission set
            // includes CONFIGURE; any other device or permission set gets nothing. All five offers
            // are added together, never a subset.
            if (device instanceof ServerInterface && permissions.contains(Permission.CONFIGURE)) {
                device.addCommandOffer(new ChangePasswordOffer());
                device.addCommandOffer(new ClearConfigStorageOffer());
                device.addCommandOffer(new GetConfigValuesOffer());
                device.addCommandOffer(new PutConfigValuesOffer());
                device.addCommandOffer(new SetUserEmailOffer());
            }
        }
    };

    public AddDeviceOffersHandler(Environment environment) {
        super(getExecutor(), environment);
    }

    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        AddDeviceOffersHandler.executor = executor;
    }
}
