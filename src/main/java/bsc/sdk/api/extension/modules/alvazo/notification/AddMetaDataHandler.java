/*
 * Attaches default meta information to the object named in an AddMetaData notification, as a map
 * of string keys and values. The static executor chooses the entries by the object's runtime type.
 * A ServerInterface gets auto-pairing defaults, a device gets acknowledge, signal-strength and
 * reference entries, and a DeviceInfo gets one signal-strength entry.
 * generateKeyValueStringFromMap turns the device's nested maps into comma-separated key=value
 * text.
 */
package bsc.sdk.api.extension.modules.alvazo.notification;

import bsc.api.IMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddMetaData;

import java.util.HashMap;
import java.util.Map;

public class AddMetaDataHandler extends AAlvaZoNotification<AddMetaData> {

	/**
	 * Used by generateKeyValueStringFromMap, and KEY_VALUE_SEPERATOR also by the DeviceInfo
	 * branch, to build text such as a=1,b=2.
	 */
	public static final String ENTRY_SEPERATOR = ",";
	public static final String KEY_VALUE_SEPERATOR = "=";

	/**
	 * The constant names, taken through name(), serve as map keys; the server branch writes all
	 * three.
	 */
	public enum AUTO_PAIRING {
		AP_TARGET_GRP, AP_AUTO_STOP, AP_ENABLED
	}

	/**
	 * Names serve as keys; the executor here writes ACKNOWLEDGE_ID, SIGNAL_STRENGTH and
	 * REFERENCE_ID.
	 */
	public enum DETAILS {
		ACKNOWLEDGE_ID, SIGNAL_STRENGTH, REFERENCE_ID, TRANSMISSION_ID, PAIRING_MODE, PAIRING_TIMEOUT, SIGNAL_STRENGTH_DBM, ENOCEAN_RORG, ENOCEAN_DATA_VALUE, ENOCEAN_STATUS_VALUE, ENOCEAN_ALVAZO_SIGNAL
	}

	private static ANotificationExecutor<AddMetaData> executor = new ANotificationExecutor<AddMetaData>() {
		@Override
		public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData object) {
			IMetaInformation metaInformationObject = object.getObject();
			Map<String, String> metaInformationMap = new HashMap<String, String>();
			// ServerInterface is tested first, so an object that also matches a later branch
			// receives only the server entries.
			if (metaInformationObject instanceof ServerInterface) {
				metaInformationMap.put(AUTO_PAIRING.AP_ENABLED.name(), "false");
				metaInformationMap.put(AUTO_PAIRING.AP_AUTO_STOP.name(), "0");
				metaInformationMap.put(AUTO_PAIRING.AP_TARGET_GRP.name(), "");
			} else if (metaInformationObject instanceof ADevice) {
				Map<String, String> acknowledgeMap = new HashMap<>();
				acknowledgeMap.put("default", "");
				Map<String, String> signalListingMap = new HashMap<>();
				// The key is the current time in milliseconds and the value is -999, so the packed
				// text is those millis followed by =-999.
				signalListingMap.put(String.valueOf(System.currentTimeMillis()), "-999");
				// With one entry in each map, HashMap order does not matter: the acknowledge value
				// is exactly default=.
				metaInformationMap.put(DETAILS.ACKNOWLEDGE_ID.name(), generateKeyValueStringFromMap(acknowledgeMap));
				metaInformationMap.put(DETAILS.SIGNAL_STRENGTH.name(), generateKeyValueStringFromMap(signalListingMap));
				metaInformationMap.put(DETAILS.REFERENCE_ID.name(), "Here comes a new reference id");
			} else if (metaInformationObject instanceof DeviceInfo) {
				// Builds the same millis=-999 text by plain concatenation, without going through a
				// map.
				metaInformationMap.put(DETAILS.SIGNAL_STRENGTH.name(), System.currentTimeMillis() + KEY_VALUE_SEPERATOR + "-999");
			}

			// An object of none of the three types leaves the map empty, and addMetaInformation is
			// then skipped.
			if (!metaInformationMap.isEmpty()) {
				metaInformationObject.addMetaInformation(listener.getExtensionId(), metaInformationMap);
			}
		}
	};

	public AddMetaDataHandler(Environment environment) {
		super(executor, environment);
	}

	/**
	 * Generates a string of key=value entries, separated by commas, from the passed map.
	 * 
	 * @param map the entries to join; null gives an empty string
	 * @return the joined entries
	 */
	public static String generateKeyValueStringFromMap(Map<String, String> map) {
		StringBuilder builder = new StringBuilder();
		if (map == null) {
			return builder.toString();
		}
		// Entries follow the map's iteration order, which a HashMap does not define; an empty map
		// gives an empty string.
		for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
			// A comma goes before every entry except the first. Each entry appends at least "=",
			// so the builder is non-empty after the first entry.
			if (builder.length() > 0) {
				builder.append(AddMetaDataHandler.ENTRY_SEPERATOR);
			}
			builder.append(entry.getKey() + AddMetaDataHandler.KEY_VALUE_SEPERATOR + entry.getValue());

		}
		return builder.toString();
	}

	/**
	 * @return the executor
	 */
	public static ANotificationExecutor<AddMetaData> getExecutor() {
		return executor;
	}

	/**
	 * @param executor
	 *            the executor to set
	 */
	public static void setExecutor(ANotificationExecutor<AddMetaData> executor) {
		AddMetaDataHandler.executor = executor;
	}
}
