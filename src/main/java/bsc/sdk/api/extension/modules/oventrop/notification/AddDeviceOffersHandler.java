/*
 * Handles AddDeviceOffers notifications by attaching the five hydraulic balancing command offers
 * to a device, using a static executor that can be swapped for handlers built later. The default
 * executor acts only on server-interface devices whose notification carries the CONFIGURE
 * permission.
 */
package bsc.sdk.api.extension.modules.oventrop.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.oventrop.commands.offers.CreateHydraulicBalancingTaskOffer;
import bsc.api.modules.oventrop.commands.offers.DeleteHydraulicBalancingTaskOffer;
import bsc.api.modules.oventrop.commands.offers.GetAvailableHydraulicBalancingTasksOffer;
import bsc.api.modules.oventrop.commands.offers.GetHydraulicBalancingTaskConfigurationOffer;
import bsc.api.modules.oventrop.commands.offers.GetHydraulicBalancingTaskKfwReportOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

/**
 * The implementation of {@link AddDeviceOffers} notifications.
 * <p>
 *
 */
public class AddDeviceOffersHandler extends AOventropNotification<AddDeviceOffers> {

	/**
	 * Class-wide default shared by all handler instances; it reads only the notification object
	 * and ignores the connector argument.
	 */
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {

		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> connector, AddDeviceOffers object) {
			ADevice device = object.getDevice();
			EnumSet<Permission> permission = object.getPermissions();
			// Both checks must pass: a ServerInterface without CONFIGURE, or any other device type
			// even with CONFIGURE, gets no offers and the method simply returns.
			if( device instanceof ServerInterface && permission.contains(Permission.CONFIGURE) ) {
				
				// Adds one offer for each of the five Oventrop command executors, in a fixed
				// order; each call creates new offer objects.
				device.addCommandOffer( new CreateHydraulicBalancingTaskOffer() );
				device.addCommandOffer( new DeleteHydraulicBalancingTaskOffer() );
				device.addCommandOffer( new GetAvailableHydraulicBalancingTasksOffer() );
				device.addCommandOffer( new GetHydraulicBalancingTaskConfigurationOffer() );
				device.addCommandOffer( new GetHydraulicBalancingTaskKfwReportOffer() );
				
			}
		}
	};

	/**
	 * Creates a new instance of a notification handler.
	 * <p>
	 * 
	 */
	public AddDeviceOffersHandler(Environment environment) {
		// Passes the executor held at this moment, so a later setExecutor call does not affect
		// this instance.
		super(executor, environment);
	}

	/**
	 * Returns the notification executor of this handler.
	 * <p>
	 * 
	 * @return The executor of this handler.
	 */
	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	/**
	 * Sets the notification executor of this handler.
	 * <p>
	 * 
	 * @param executor
	 *            The executor to set.
	 */
	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		// Only handlers constructed after this call pick up the new executor.
		AddDeviceOffersHandler.executor = executor;
	}

}
