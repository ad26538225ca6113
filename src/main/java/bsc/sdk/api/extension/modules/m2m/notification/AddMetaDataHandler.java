/*
 * Attaches M2M settings as meta information under the M2M extension id when an object asks for
 * meta data. A ConnectionRequest gets the VID only, and a Caps object gets both the device token
 * and the VID. Any other object gets nothing, even one that implements IMetaInformation. The
 * settings come from AM2MNotification.getExtensionSettings. The executor is a replaceable static
 * field, and each handler takes the executor set at construction.
 */
package bsc.sdk.api.extension.modules.m2m.notification;

import bsc.api.IMetaInformation;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.m2m.M2MExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.HashMap;

public class AddMetaDataHandler extends AM2MNotification<AddMetaData> {

	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {

		@Override
		public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification) {

			// The listener must be an AddMetaDataHandler, since getExtensionSettings and
			// getExtensionId are called on it; a listener of another type makes this cast throw.
			AddMetaDataHandler handler = (AddMetaDataHandler) listener;

			if (handler != null) {

				// Objects that cannot carry meta information are ignored.
				if (notification.getObject() instanceof IMetaInformation) {

					// the Object to apply the MetaInformation to (retrieved from the
					// notification object)
					IMetaInformation object = notification.getObject();

					// a ConnectionRequest object gets the VID,
					// a Caps object gets the device token and the VID

					if (notification.getObject() instanceof ConnectionRequest) {

						// A ConnectionRequest gets only the VID; if the VID is unset, an empty map
						// is still passed to addMetaInformation.
						HashMap<String, String> meta = handler
								.getExtensionSettings(new M2MExtension.SETTINGS[] { M2MExtension.SETTINGS.VID });

						if (meta != null) {
							object.addMetaInformation(handler.getExtensionId(), meta);
						}
					} else if (notification.getObject() instanceof Caps) {

						// This branch is an else-if, so an object that is also a ConnectionRequest
						// is handled by the branch above and gets only the VID.
						HashMap<String, String> meta = handler
								.getExtensionSettings(new M2MExtension.SETTINGS[] { M2MExtension.SETTINGS.DEVICE_TOKEN, M2MExtension.SETTINGS.VID });

						if (meta != null) {
							object.addMetaInformation(handler.getExtensionId(), meta);
						}
					}
				}
			}
		}
	};

	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
		// The new executor reaches only handlers constructed after this call.
		AddMetaDataHandler.executor = executor;
	}

	public AddMetaDataHandler(Environment environment) {
		super(executor, environment);
	}

}
