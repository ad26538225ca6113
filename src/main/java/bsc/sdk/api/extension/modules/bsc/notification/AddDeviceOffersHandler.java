/*
 * Adds factory-reset and reset command offers to server devices when a device's offers are
 * gathered, but only for requests whose permission set includes CONFIGURE. The logic sits in a
 * replaceable static executor that each handler reads once, at construction.
 */
package bsc.sdk.api.extension.modules.bsc.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.commands.offer.FactoryResetOffer;
import bsc.api.modules.bsc.commands.offer.ResetOffer;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

//Handler to add device offers
public class AddDeviceOffersHandler extends ABscNotification<AddDeviceOffers> {
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {

		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> notificationListener, AddDeviceOffers data) {
			//If the ModuleClass is identified as Server
			ADevice device = data.getDevice();
			// Both checks below must pass: a device not implementing ServerInterface, or a
			// permission set without CONFIGURE, leaves the device's offers unchanged.
			EnumSet<Permission> permissions = data.getPermissions();
			//USER must have CONFIGURE rights to add offers
			if (device instanceof ServerInterface && permissions.contains(Permission.CONFIGURE)) {
				device.addCommandOffer(new FactoryResetOffer());
				device.addCommandOffer(new ResetOffer());
			}
		}

	};

	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> newExecutor) {
		executor = newExecutor;
	}

	public AddDeviceOffersHandler(Environment environment) {
		// The static executor is read here, so setExecutor affects only handlers created after the
		// call.
		super(getExecutor(), environment);
	}
}
