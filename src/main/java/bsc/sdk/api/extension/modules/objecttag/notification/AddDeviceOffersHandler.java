/*
 * Registers object-tag command offers on a device when a device-offers notification arrives. A
 * shared static executor, handed to the object-tag notification base at construction, reads the
 * notification's device and permission set. If the device is a server interface and the
 * permissions include CONFIGURE, it adds offers to assign and remove device, group and collection
 * tags; otherwise it leaves the device unchanged. setExecutor can replace this behaviour for
 * handlers built afterwards.
 */
package bsc.sdk.api.extension.modules.objecttag.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.objecttag.commands.offer.AssignCollectionTagOffer;
import bsc.api.modules.objecttag.commands.offer.AssignDeviceTagOffer;
import bsc.api.modules.objecttag.commands.offer.AssignGroupTagOffer;
import bsc.api.modules.objecttag.commands.offer.RemoveCollectionTagOffer;
import bsc.api.modules.objecttag.commands.offer.RemoveDeviceTagOffer;
import bsc.api.modules.objecttag.commands.offer.RemoveGroupTagOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

/**
 * A notification handler for {@link AddDeviceOffers}-notifications
 * 
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class AddDeviceOffersHandler extends AObjectTagNotification<AddDeviceOffers> {

    /**
     * Static and shared by all instances; only the constructor passes it on, so a replacement
     * reaches only handlers created after it is set.
     */
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> handler, AddDeviceOffers notification) {
            ADevice device = notification.getDevice();
            EnumSet<Permission> permissions = notification.getPermissions();
            // The instanceof test runs first and short-circuits, so a null device returns early
            // and the permission set is read only for a server interface. Example: a server
            // interface whose permissions lack CONFIGURE returns here and gets no offers.
            if (!(device instanceof ServerInterface) || !permissions.contains(Permission.CONFIGURE)) {
                return;
            }
            // Six offers, added in this order: assign for device, group and collection tags, then
            // remove for the same three.
            device.addCommandOffer(new AssignDeviceTagOffer());
            device.addCommandOffer(new AssignGroupTagOffer());
            device.addCommandOffer(new AssignCollectionTagOffer());
            device.addCommandOffer(new RemoveDeviceTagOffer());
            device.addCommandOffer(new RemoveGroupTagOffer());
            device.addCommandOffer(new RemoveCollectionTagOffer());
        }
    };

    /**
     * Constructor of {@link AddDeviceOffersHandler}.
     * 
     * @param environment the environment of this class/extension.
     */
    public AddDeviceOffersHandler(Environment environment) {
        // getExecutor returns the same static field, so this passes the executor current at
        // construction time.
        super(getExecutor(), environment);
    }

    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return AddDeviceOffersHandler.executor;
    }

    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        AddDeviceOffersHandler.executor = executor;
    }

}
