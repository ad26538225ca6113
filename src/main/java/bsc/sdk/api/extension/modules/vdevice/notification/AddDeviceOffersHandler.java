/*
 * Adds virtual device command offers to a device when an AddDeviceOffers notification arrives,
 * through a replaceable static executor that the constructor passes to the base listener. Offers
 * are added only when the notification's permissions include CONFIGURE.
 */
package bsc.sdk.api.extension.modules.vdevice.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.vdevice.commands.offer.CreateVirtualDeviceOffer;
import bsc.api.modules.vdevice.commands.offer.CreateVirtualSensorOffer;
import bsc.api.modules.vdevice.commands.offer.RemoveVirtualSensorOffer;
import bsc.api.modules.vdevice.model.IVirtualDevice;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AVDeviceNotification<AddDeviceOffers> {
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> i_listener, AddDeviceOffers i_notification) {

			ADevice device = i_notification.getDevice();
			EnumSet<Permission> permissions = i_notification.getPermissions();

			// The type check comes first, so any other device, including a null one, gets nothing
			// and the permissions are never read; a server interface gets the create virtual
			// device offer.
			if (device instanceof ServerInterface && permissions.contains(Permission.CONFIGURE)) {
				device.addCommandOffer(new CreateVirtualDeviceOffer());
			} else if (device instanceof IVirtualDevice && permissions.contains(Permission.CONFIGURE)) {
				device.addCommandOffer(new CreateVirtualSensorOffer());
				device.addCommandOffer(new RemoveVirtualSensorOffer());
			}
		}
	};

	public AddDeviceOffersHandler(Environment i_environment) {
		super(executor, i_environment);
	}

	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		AddDeviceOffersHandler.executor = executor;
	}
}
