package bsc.sdk.api.extension.modules.heater.notification;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.heater.commands.offer.AddHeaterControlOffer;
import bsc.api.modules.heater.commands.offer.AssignOnOffSensorOffer;
import bsc.api.modules.heater.commands.offer.AssignSetPointSensorOffer;
import bsc.api.modules.heater.commands.offer.AssignTempSensorOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AHeaterNotification<AddDeviceOffers>  {
	/**
	 * Adds heater command offers to a device, and only when the notification's permissions include
	 * CONFIGURE.
	 */
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
		@Override
		public void execute(final AObjectNotificationListener<AddDeviceOffers> listener, final AddDeviceOffers notification) {
			final ADevice device = notification.getDevice();
			final EnumSet<Permission> permissions = notification.getPermissions();
				
			// The ServerInterface check comes first, so a server interface gets only the
			// add-control offer and never the sensor-assignment offers.
			if (device instanceof ServerInterface) {
				if (permissions.contains(Permission.CONFIGURE)) {
					((ServerInterface)device).addCommandOffer(new AddHeaterControlOffer());
				}
			} 
			else if (device.getDeviceType().equals(Enumerations.DeviceType.HeaterControl)) {
				// A HeaterControl device gets all three sensor-assignment offers together, so they
				// appear or are withheld as a group.
				if (permissions.contains(Permission.CONFIGURE)) {
					device.addCommandOffer(new AssignSetPointSensorOffer());
					device.addCommandOffer(new AssignTempSensorOffer());
					device.addCommandOffer(new AssignOnOffSensorOffer());
					
				}					
			}
		}
	};
	
	public AddDeviceOffersHandler(final Environment environment) {
		super(executor, environment);
	}

	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	/**
	 * Only handlers built after this call use the new executor, because the constructor passes the
	 * current static value to super.
	 */
	public static void setExecutor(final ANotificationExecutor<AddDeviceOffers> nextExecutor) {
		AddDeviceOffersHandler.executor = nextExecutor;
	}
}
