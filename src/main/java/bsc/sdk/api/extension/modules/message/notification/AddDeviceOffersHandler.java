/*
 * When an add-device-offers notification arrives, adds message-related command offers to devices
 * that are server interfaces. The static executor reads the device and the caller's permissions
 * from the notification, and the constructor hands that executor to the message notification base,
 * which binds it to the MESSAGE extension.
 */
package bsc.sdk.api.extension.modules.message.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.message.commands.offer.AcknowledgeMessagesOffer;
import bsc.api.modules.message.commands.offer.DeleteMessagesOffer;
import bsc.api.modules.message.commands.offer.user.GetUserMessageCountOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddDeviceOffersHandler extends AMessageNotification<AddDeviceOffers> {
	private static ANotificationExecutor<AddDeviceOffers> executor = new ANotificationExecutor<AddDeviceOffers>() {
		@Override
		public void execute(AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {
			ADevice device = notification.getDevice();
			EnumSet<Permission> permissions = notification.getPermissions();
			
			// Devices of any other type get no message offers at all.
			if (device instanceof ServerInterface) {

				// The acknowledge and delete offers need MODIFY; the count offer below is added
				// for any permission set, so an empty set yields only GetUserMessageCountOffer.
				if (permissions.contains(Permission.MODIFY)) {
					device.addCommandOffer(new AcknowledgeMessagesOffer());
					device.addCommandOffer(new DeleteMessagesOffer());
				}

				device.addCommandOffer(new GetUserMessageCountOffer());
			}
		}
	};	
	
	public AddDeviceOffersHandler(Environment environment) {
		super(AddDeviceOffersHandler.executor, environment);
	}

	
	public static ANotificationExecutor<AddDeviceOffers> getExecutor() {
		return executor;
	}
	
	public static void setExecutor(ANotificationExecutor<AddDeviceOffers> executor) {
		AddDeviceOffersHandler.executor = executor;
	}	
}
