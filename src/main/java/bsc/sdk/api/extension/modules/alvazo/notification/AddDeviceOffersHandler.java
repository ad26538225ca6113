/*
 * Adds teach-in command offers to the device named in an AddDeviceOffers notification, choosing
 * them by the permissions the notification carries. The static executor splits on whether the
 * device is a ServerInterface. The server gets creation, listening, group, move and discovery
 * offers under CONFIGURE and delete offers under DELETE. Any other device gets device-level offers
 * filtered by its type and by whether it is an actuator.
 */
package bsc.sdk.api.extension.modules.alvazo.notification;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.alvazo.commands.offer.AssignAcknowledgeSignalOffer;
import bsc.api.modules.alvazo.commands.offer.CreateDeviceOffer;
import bsc.api.modules.alvazo.commands.offer.CreateGroupOffer;
import bsc.api.modules.alvazo.commands.offer.DeleteDeviceOffer;
import bsc.api.modules.alvazo.commands.offer.DeleteGroupOffer;
import bsc.api.modules.alvazo.commands.offer.DiscoverDevicesOffer;
import bsc.api.modules.alvazo.commands.offer.GetPossibleGatewaysOffer;
import bsc.api.modules.alvazo.commands.offer.GetSupportedDevicesOffer;
import bsc.api.modules.alvazo.commands.offer.LockAlvazoOffer;
import bsc.api.modules.alvazo.commands.offer.MoveDeviceOffer;
import bsc.api.modules.alvazo.commands.offer.MoveGroupOffer;
import bsc.api.modules.alvazo.commands.offer.RenameGroupOffer;
import bsc.api.modules.alvazo.commands.offer.SendAlvaZoSignalOffer;
import bsc.api.modules.alvazo.commands.offer.StartSignalListeningOffer;
import bsc.api.modules.alvazo.commands.offer.StopSignalListeningOffer;
import bsc.api.modules.alvazo.commands.offer.UnlockAlvazoOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.Arrays;
import java.util.EnumSet;

public class AddDeviceOffersHandler extends AAlvaZoNotification<AddDeviceOffers> {

	/**
	 * Handed to the superclass at construction, so setExecutor affects only handlers built after
	 * the call.
	 */
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> listener,
				AddDeviceOffers object) {
			ADevice rootObject = object.getDevice();
			
			// Each permission is tested separately, so holding both CONFIGURE and DELETE gives the
			// union of both offer sets, and holding neither adds no offer.
			EnumSet<Permission> groupPermissions = object.getPermissions();
			if (rootObject instanceof ServerInterface) {
				// Under CONFIGURE the server receives ten offers in the order written, including
				// MoveDeviceOffer, which ordinary devices can also get.
				if(groupPermissions.contains(Permission.CONFIGURE)) {
					
					// add/remove device
					rootObject.addCommandOffer(new CreateDeviceOffer());
					rootObject.addCommandOffer(new GetPossibleGatewaysOffer());
					rootObject.addCommandOffer(new GetSupportedDevicesOffer());

					// Signal listening
					rootObject.addCommandOffer(new StartSignalListeningOffer());
					rootObject.addCommandOffer(new StopSignalListeningOffer());

					// add/remove group
					rootObject.addCommandOffer(new CreateGroupOffer());
					rootObject.addCommandOffer(new MoveGroupOffer());
					rootObject.addCommandOffer(new RenameGroupOffer());
					rootObject.addCommandOffer(new MoveDeviceOffer());
					
					//Discover Devices Offer
					rootObject.addCommandOffer(new DiscoverDevicesOffer());
				}

				// Group deletion is offered only on the server; ordinary devices get
				// DeleteDeviceOffer alone.
				if(groupPermissions.contains(Permission.DELETE)){
					rootObject.addCommandOffer(new DeleteDeviceOffer());
					rootObject.addCommandOffer(new DeleteGroupOffer());
				}
				
			} else {
				// Checked before the type filter, so a Camera, Timer or UNKNOWN device holding
				// DELETE still gets DeleteDeviceOffer before the early return.
				if(groupPermissions.contains(Permission.DELETE)){
					rootObject.addCommandOffer(new DeleteDeviceOffer());
				}
				
				if(groupPermissions.contains(Permission.CONFIGURE)) {
					if(rootObject.getDeviceType().equals(Enumerations.DeviceType.Camera) ||
							rootObject.getDeviceType().equals(Enumerations.DeviceType.Timer) ||
							rootObject.getDeviceType().equals(Enumerations.DeviceType.UNKNOWN)) {
						// Leaves execute entirely, so these types get no configuration offer.
						return;
					}
					// Example: an actuator of another type with only CONFIGURE ends up with five
					// offers: LockAlvazo, UnlockAlvazo, SendAlvaZoSignal, AssignAcknowledgeSignal
					// and MoveDevice. A non-actuator gets just the last two.
					if(rootObject.isActuator()) {
						rootObject.addCommandOffer(new LockAlvazoOffer());
						rootObject.addCommandOffer(new UnlockAlvazoOffer());
						
						// Enabled send signal when actuator
						rootObject.addCommandOffer(new SendAlvaZoSignalOffer(Arrays.asList("default")));
					} 

					// Uses the single name "default", the same literal that AddMetaDataHandler
					// writes as its acknowledge key.
					rootObject.addCommandOffer(new AssignAcknowledgeSignalOffer(Arrays.asList("default")));

					rootObject.addCommandOffer(new MoveDeviceOffer());
				}
			}
		}
	};

	public AddDeviceOffersHandler(Environment environment) {
		super(executor, environment);
	}

	/**
	 * @return the executor
	 */
	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	/**
	 * @param executor the executor to set
	 */
	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		AddDeviceOffersHandler.executor = executor;
	}

}
