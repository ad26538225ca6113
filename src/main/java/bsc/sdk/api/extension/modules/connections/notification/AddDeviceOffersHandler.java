/*
 * Adds connections command offers to a device when an AddDeviceOffers notification arrives,
 * choosing them by the device's kind and the permissions carried with the notification. A server
 * interface gets the read offers, plus further groups for configure, delete and execute rights. A
 * timer, or a device of type ActorContainer, can only receive the assign-executor-collection
 * offer, and only with configure rights. All of this logic lives in a static executor that
 * setExecutor can replace before handlers are constructed.
 */
package bsc.sdk.api.extension.modules.connections.notification;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.connections.commands.offer.AddConditionCollectionOffer;
import bsc.api.modules.connections.commands.offer.AddConnectionOffer;
import bsc.api.modules.connections.commands.offer.AddExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.AddExecutorDeviceOffer;
import bsc.api.modules.connections.commands.offer.AssignExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.DeleteConditionCollectionOffer;
import bsc.api.modules.connections.commands.offer.DeleteConnectionOffer;
import bsc.api.modules.connections.commands.offer.DeleteExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.ExecuteExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.GetConditionCollectionsOffer;
import bsc.api.modules.connections.commands.offer.GetConnectionOffer;
import bsc.api.modules.connections.commands.offer.GetConnectionsOffer;
import bsc.api.modules.connections.commands.offer.GetExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.GetExecutorCollectionsOffer;
import bsc.api.modules.connections.commands.offer.GetRunningExecutorCollectionsOffer;
import bsc.api.modules.connections.commands.offer.StopExecutorCollectionOffer;
import bsc.api.modules.connections.commands.offer.ToggleConnectionOffer;
import bsc.api.modules.connections.commands.offer.UpdateConditionCollectionOffer;
import bsc.api.modules.connections.commands.offer.UpdateConnectionOffer;
import bsc.api.modules.connections.commands.offer.UpdateExecutorCollectionOffer;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AConnectionNotification<AddDeviceOffers>
{
    /**
     * Default executor, shared by all handlers; the constructor hands the reference current at
     * that time to the superclass.
     */
    private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>()
    {
        @Override
        public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification)
        {
            ADevice device = notification.getDevice();
            // The permission set decides which write-side offers are added; the read offers for
            // servers do not depend on it.
            EnumSet<Permission> permissions = notification.getPermissions();

            // Server interfaces get the full connections command set. Any other device is handled
            // in the else branch below.
            if(device instanceof ServerInterface)
            {
                // These six query offers are added unconditionally. If the permission set were
                // null, these six would already be attached when the first contains call below
                // threw.
                device.addCommandOffer(new GetConditionCollectionsOffer());
                device.addCommandOffer(new GetConnectionOffer());
                device.addCommandOffer(new GetConnectionsOffer());
                device.addCommandOffer(new GetExecutorCollectionOffer());
                device.addCommandOffer(new GetExecutorCollectionsOffer());
                device.addCommandOffer(new GetRunningExecutorCollectionsOffer());

                // The three permission checks are independent, not else-if. For example, CONFIGURE
                // plus EXECUTE without DELETE yields 6 + 8 + 2 = 16 offers.
                if(permissions.contains(Permission.CONFIGURE))
                {
                    device.addCommandOffer(new AddConditionCollectionOffer());
                    device.addCommandOffer(new AddConnectionOffer());
                    device.addCommandOffer(new AddExecutorCollectionOffer());
                    device.addCommandOffer(new AddExecutorDeviceOffer());
                    device.addCommandOffer(new ToggleConnectionOffer());
                    device.addCommandOffer(new UpdateConditionCollectionOffer());
                    device.addCommandOffer(new UpdateConnectionOffer());
                    device.addCommandOffer(new UpdateExecutorCollectionOffer());
                }
                // Delete offers cover condition collections, connections and executor collections
                // only; there is no delete offer for executor devices here.
                if(permissions.contains(Permission.DELETE))
                {
                    device.addCommandOffer(new DeleteConditionCollectionOffer());
                    device.addCommandOffer(new DeleteConnectionOffer());
                    device.addCommandOffer(new DeleteExecutorCollectionOffer());
                }
                // Executing and stopping executor collections are both gated on EXECUTE alone.
                if(permissions.contains(Permission.EXECUTE))
                {
                    device.addCommandOffer(new ExecuteExecutorCollectionOffer());
                    device.addCommandOffer(new StopExecutorCollectionOffer());
                }
            }
            else
            {
                // Timers are tested before the device-type check, so a timer never reaches the
                // ActorContainer branch. It gets the assign offer on CONFIGURE regardless of its
                // type.
                if(device instanceof Timer)
                {
                    if(permissions.contains(Permission.CONFIGURE))
                    {
                        device.addCommandOffer(new AssignExecutorCollectionOffer());
                    }
                }
                else
                {
                    // For any remaining device, the permission is checked first and the device
                    // type only after it. Without CONFIGURE, getDeviceType is never called.
                    if(permissions.contains(Permission.CONFIGURE))
                    {
                        // Only ActorContainer devices can have an executor collection assigned;
                        // every other type gets no connections offers at all.
                        if(device.getDeviceType().equals(Enumerations.DeviceType.ActorContainer))
                        {
                            device.addCommandOffer(new AssignExecutorCollectionOffer());
                        }
                    }
                }
            }
        }
    };

    public AddDeviceOffersHandler(Environment environment)
    {
        // Passes the executor as it stands now, so setExecutor must run before construction to
        // take effect for this handler.
        super(executor, environment);
    }

    public static ANotificationExecutor<AddDeviceOffers> getExecutor()
    {
        return executor;
    }

    public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor)
    {
        AddDeviceOffersHandler.executor = executor;
    }
}
