/*
 * Reacts to an AddDeviceOffers notification by attaching tap-function command offers to the
 * notified device. The offers are added only when the device is a ServerInterface, and the
 * caller's permission set decides which ones. All handlers share one static executor. The
 * constructor passes the executor the field holds at that moment, and setExecutor can replace it.
 */
package bsc.sdk.api.extension.modules.tf.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.tf.commands.offer.CreateTapFunctionOffer;
import bsc.api.modules.tf.commands.offer.CreateTapSequenceOffer;
import bsc.api.modules.tf.commands.offer.DeleteTapFunctionOffer;
import bsc.api.modules.tf.commands.offer.DeleteTapSequencesOffer;
import bsc.api.modules.tf.commands.offer.GetTapFunctionOffer;
import bsc.api.modules.tf.commands.offer.ListenForTapSignalOffer;
import bsc.api.modules.tf.commands.offer.SetMonitoredDevicesOffer;
import bsc.api.modules.tf.commands.offer.UpdateTapFunctionOffer;
import bsc.api.modules.tf.commands.offer.UpdateTapSequenceOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends ATapFunctionNotification<AddDeviceOffers> {

	/**
	 * Default executor shared by every AddDeviceOffersHandler; setExecutor replaces it.
	 */
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
		
		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> source, AddDeviceOffers notification) {
			
			ADevice device = notification.getDevice();
			EnumSet<Permission> permissions = notification.getPermissions();
			// A device of any other type gets no offers from this executor, whatever the
			// permissions.
			if( device instanceof ServerInterface ) {
				// CONFIGURE and DELETE are checked independently. CONFIGURE alone gives seven
				// offers and DELETE alone gives two. Holding both gives all nine, and an empty
				// permission set gives none.
				if( permissions.contains(Permission.CONFIGURE) ) {
					device.addCommandOffer(new GetTapFunctionOffer());
					device.addCommandOffer(new CreateTapFunctionOffer());
					device.addCommandOffer(new UpdateTapFunctionOffer());
					device.addCommandOffer(new CreateTapSequenceOffer());
					device.addCommandOffer(new UpdateTapSequenceOffer());
					device.addCommandOffer(new ListenForTapSignalOffer());
					device.addCommandOffer(new SetMonitoredDevicesOffer());
				}
				if( permissions.contains(Permission.DELETE) ) {
					device.addCommandOffer(new DeleteTapFunctionOffer());
					device.addCommandOffer(new DeleteTapSequencesOffer());
				}
			}
		}
	};
	
	/**
	 * Constructor for AddDeviceOffersHandler.
	 * @param environment
	 */
	public AddDeviceOffersHandler(Environment environment) {
		// Passes the executor held in the static field at construction time; a later setExecutor
		// call does not change the argument given here.
		super(executor, environment);
	}

	/**
	 * Method getExecutor.
	 * @return ANotificationExecutor<AddDeviceOffers>
	 */
	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	/**
	 * Method setExecutor.
	 * @param executor ANotificationExecutor<AddDeviceOffers>
	 */
	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		// Replaces the shared executor for handlers constructed after this call; no null check is
		// made.
		AddDeviceOffersHandler.executor = executor;
	}

	
	
}
