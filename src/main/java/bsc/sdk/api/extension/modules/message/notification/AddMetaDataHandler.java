/*
 * Attaches two message meta-information entries to sensor objects as an add-meta-data notification
 * passes through, skipping non-sensors, cameras and timers. The values come from state kept inside
 * the single static executor, so every handler instance that uses it shares one counter and one
 * toggle.
 */
package bsc.sdk.api.extension.modules.message.notification;

import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.ASensor;
import bsc.api.modules.camera.model.Camera;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

public class AddMetaDataHandler extends AMessageNotification<AddMetaData> {
	public enum KEYS {
		COUNT,
		ENABLED
	};
	
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
		@Override
		public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification) {
			if (!(notification.getObject() instanceof ASensor)  ||  (notification.getObject() instanceof Camera) || (notification.getObject() instanceof Timer) ) {
				return;
			}

			AMetaInformation object = (ASensor)notification.getObject();
			// Post-increment: the first sensor gets COUNT "0", the next "1", and so on.
			object.addMetaInformation(listener.getExtensionId(), KEYS.COUNT.name(), String.valueOf(counter++));
			// The compound XOR flips the flag and yields the new value, so ENABLED alternates
			// "true", "false", "true", starting with the first sensor.
			object.addMetaInformation(listener.getExtensionId(), KEYS.ENABLED.name(), String.valueOf(messagesEnabled ^= true));
		}

		int counter = 0;
		boolean messagesEnabled = false;
		
	};	
	
	public AddMetaDataHandler(Environment environment) {
		super(AddMetaDataHandler.executor, environment);
	}

	
	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}
	
	public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
		AddMetaDataHandler.executor = executor;
	}	
}
