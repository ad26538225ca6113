/*
 * When an add-sensor-offers notification arrives, adds message command offers to its sensor,
 * choosing them from the rights carried in the notification. Each right is checked on its own, so
 * the offers accumulate: a set with several rights gets the union of their groups. The static
 * executor holds this logic and can be replaced, and each constructor passes the current one to
 * the message notification base.
 */
package bsc.sdk.api.extension.modules.message.notification;

import bsc.api.basic.model.ISensor;
import bsc.api.modules.message.commands.offer.AcknowledgeMessagesOffer;
import bsc.api.modules.message.commands.offer.DeleteMessagesOffer;
import bsc.api.modules.message.commands.offer.sensor.AcknowledgeAllSensorMessagesOffer;
import bsc.api.modules.message.commands.offer.sensor.DeleteAllSensorMessagesOffer;
import bsc.api.modules.message.commands.offer.sensor.DisableSensorMessagesOffer;
import bsc.api.modules.message.commands.offer.sensor.EnableSensorMessagesOffer;
import bsc.api.modules.message.commands.offer.sensor.GetSensorMessagesOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddSensorOffers;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;

public class AddSensorOffersHandler extends AMessageNotification<AddSensorOffers> {
	private static ANotificationExecutor<AddSensorOffers> executor = new ANotificationExecutor<AddSensorOffers>() {
		@Override
		public void execute(AObjectNotificationListener<AddSensorOffers> listener, AddSensorOffers notification) {
			ISensor sensor = notification.getSensor();
			EnumSet<Permission> rights = notification.getRights();
						
			// VIEW_EXTENDED on its own unlocks only reading the sensor's messages.
			if (rights.contains(Permission.VIEW_EXTENDED)) {
				sensor.addCommandOffer(new GetSensorMessagesOffer());
			}
			
			// CONFIGURE grants the enable and disable offers together.
			if (rights.contains(Permission.CONFIGURE)) {
				sensor.addCommandOffer(new EnableSensorMessagesOffer());
				sensor.addCommandOffer(new DisableSensorMessagesOffer());
			}

			// MODIFY adds four offers, bulk and selective delete and acknowledge; a set with all
			// three rights yields seven offers, and an empty set yields none.
			if (rights.contains(Permission.MODIFY)) {
				sensor.addCommandOffer(new DeleteAllSensorMessagesOffer());
				sensor.addCommandOffer(new DeleteMessagesOffer());
				sensor.addCommandOffer(new AcknowledgeAllSensorMessagesOffer());
				sensor.addCommandOffer(new AcknowledgeMessagesOffer());
			}
		}
	};	
	
	public AddSensorOffersHandler(Environment environment) {
		super(AddSensorOffersHandler.executor, environment);
	}

	
	public static ANotificationExecutor<AddSensorOffers> getExecutor() {
		return executor;
	}
	
	public static void setExecutor(ANotificationExecutor<AddSensorOffers> executor) {
		AddSensorOffersHandler.executor = executor;
	}	
}
