package bsc.sdk.api.extension.modules.metainfo.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.metainfo.commands.offers.GetExtendedMetaInfosOffer;
import bsc.api.modules.metainfo.commands.offers.PutExtendedMetaInfosOffer;
import bsc.api.modules.metainfo.commands.offers.RemoveExtendedMetaInfosOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

/**
 * <strong>{@link AddDeviceOffersHandler} describing the {@link ANotificationExecutor} for the when a
 * {@link AddDeviceOffers} notification is received.</strong>
 * 
 * 
 *         If a {@link AddDeviceOffers} notification is received, this could represent an {@link ServerInterface} , in
 *         which case the {@link GetExtendedMetaInfosOffer} and other {@link Offer} like
 *         {@link PutExtendedMetaInfosOffer},{@link RemoveExtendedMetaInfosOffer} are set to the given
 *         {@link ServerInterface}.
 */

public class AddDeviceOffersHandler extends AMetaInfoNotification<AddDeviceOffers> {

    /**
     * Shared by all handler instances; setExecutor swaps it for handlers constructed afterwards.
     */
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers offers) {
            ADevice device = offers.getDevice();
            EnumSet<Permission> permissions = offers.getPermissions();

            // Offers are added only for a ServerInterface whose permissions include CONFIGURE;
            // every other device, or a caller without CONFIGURE, gets none.
            if (device instanceof ServerInterface && permissions.contains(Permission.CONFIGURE)) {
                // All three offers are added together, so put, remove and get are always offered
                // as a set.
                device.addCommandOffer(new PutExtendedMetaInfosOffer());
                device.addCommandOffer(new RemoveExtendedMetaInfosOffer());
                device.addCommandOffer(new GetExtendedMetaInfosOffer());
            }
        }
    };

    /**
     * Creates a new AddDeviceOffersHandler
     * 
     * @param environment
     *            an {@link Environment}
     */
    public AddDeviceOffersHandler(Environment environment) {
        // Uses the executor current at construction time; a later setExecutor does not change this
        // handler.
        super(getExecutor(), environment);
    }

    /**
     * Returns the {@link ANotificationExecutor} which is used for the {@link AddDeviceOffers} notification.
     * 
     * @return see above
     */
    public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
        return executor;
    }

    /**
     * Sets the {@link ANotificationExecutor} which is used for the {@link AddDeviceOffers} notification.
     * 
     * @param executor
     *            see above
     */
    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
        AddDeviceOffersHandler.executor = executor;
    }

}
