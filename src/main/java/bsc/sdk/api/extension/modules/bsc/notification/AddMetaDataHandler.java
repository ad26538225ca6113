package bsc.sdk.api.extension.modules.bsc.notification;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.transport.model.Caps;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.bsc.BscExtension;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.HashMap;
import java.util.Map;

//Handler to add Metadata

public class AddMetaDataHandler extends ABscNotification<AddMetaData> {
	/**
	 * Static and replaceable; it picks metadata by the object's type and attaches it under the
	 * listener's extension id.
	 */
	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {

		@Override
		public void execute(AObjectNotificationListener<AddMetaData> notificationListener, AddMetaData data) {
			HashMap<String, String> metainformation;

			//If the object is identified as Server or as Caps
			if (data.getObject() instanceof ServerInterface || data.getObject() instanceof Caps) {
				//Add oem, product, version and alias to the Module
				metainformation = ((AddMetaDataHandler)notificationListener).getExtensionSettings(new BscExtension.SETTINGS[] { BscExtension.SETTINGS.OEM, BscExtension.SETTINGS.PRODUCT, BscExtension.SETTINGS.VERSION, BscExtension.SETTINGS.ALIAS });
			} else if (data.getObject() instanceof ADevice) {
				metainformation = new HashMap<String, String>();

				//Identifier: extensionID + key have to be unique, the keys are stored in enums
				metainformation.put(DETAILS.SHORT_INFO.name(), "testInfo");
				metainformation.put(DETAILS.DETAIL_INFO.name(), "testInfo");
				metainformation.put(DETAILS.LOCATION.name(), "testInfo");
				metainformation.put(DETAILS.FLOOR.name(), "testInfo");
			} else {
				//Do not add this information to other objects
				metainformation = null;
			}

			// Null means the object is of no handled type and gets no metadata.
			if (metainformation != null) {
				//Add all MetaInformation to the data object
				for (Map.Entry<String, String> pair : metainformation.entrySet()) {
					data.getObject().addMetaInformation(notificationListener.getExtensionId(), pair.getKey(), pair.getValue());
				}
			}
		}
	};

	/**
	 * Key names for device metadata; the extension registers this enum as meta-information.
	 */
	public enum DETAILS {
		SHORT_INFO,
		DETAIL_INFO,
		LOCATION,
		FLOOR,
		PRESETS,
		IS_ACTUATOR,
		IS_LEARNED,
		ACTIVE_ACTUATOR_MODE,
		SECURITY_AVAILABLE,
		SECURITY_ENABLED,
		HW_ACTUATOR_VERSION_NUMBER,
		GATEWAYID
	}

	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	public static void setExecutor(ANotificationExecutor<AddMetaData> newExecutor) {
		executor = newExecutor;
	}

	/**
	 * Uses the executor set at construction time.
	 */
	public AddMetaDataHandler(Environment environment) {
		super(getExecutor(), environment);
	}
}
