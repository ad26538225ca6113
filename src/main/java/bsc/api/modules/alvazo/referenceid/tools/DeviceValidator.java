/*
 * Checks a device against the sensor list registered for its reference id. The id is read from the
 * device's meta information and looked up through ReferenceIDs. Each listed sensor must exist on
 * the device by name, and a STATE or VALUE entry must also be an instance of the matching sensor
 * class. Every problem is logged as a warning and the result is one boolean, while main prints the
 * numbered sensor index of one fixed reference id.
 */
package bsc.api.modules.alvazo.referenceid.tools;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;
import bsc.sdk.api.extension.modules.alvazo.notification.AddMetaDataHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;

public class DeviceValidator {

	/**
	 * Set once by either constructor; the no-argument one uses a logger named after this class.
	 */
	private Logger logger = null;

	public DeviceValidator() {
		this(LoggerFactory.getLogger(DeviceValidator.class));
	}

	public DeviceValidator(Logger logger) {
		this.logger = logger;
	}

	public boolean validateDevice(ADevice device) {
		String referenceIdString = device.getMetaInformation(Enumerations.EXTENSION_ID.ALVAZO.name(),
				AddMetaDataHandler.DETAILS.REFERENCE_ID.name());
		// Starts true and only ever flips to false, so all entries are checked and logged even
		// after the first failure; an empty sensor index yields true.
		boolean isValid = true;
		for (ReferenceIDs.SensorEntry entry : ReferenceIDs.getReferenceIDbyString(referenceIdString)
				.getSensorIndex()) {
			String sensorName = entry.getName();
			String sensorType = entry.getType();
			ISensor sensorByName = device.getSensorByName(sensorName);
			boolean isSensorOk = true;
			if (sensorByName == null) {
				isSensorOk = false;
				logger.warn("Invalid device: " + device.getDeviceID() + " missing sensor name : " + sensorName + " for "
						+ referenceIdString);
			} else {
				// Enum valueOf throws IllegalArgumentException when the entry's type matches no
				// constant, so such an entry ends the whole check with an exception rather than a
				// false result.
				Enumerations.SensorName.TYPE type = Enumerations.SensorName.TYPE.valueOf(sensorType);
				if (type != null) {

					switch (type) {
					case STATE:
						if (!(sensorByName instanceof AStateSensor)) {
							isSensorOk = false;
						}
						break;
					case VALUE:
						if (!(sensorByName instanceof AValueSensor)) {
							isSensorOk = false;
						}
						break;
					default:
						break;
					}
					if (!isSensorOk) {
						logger.warn("[" + device.getDeviceID() + "] Invalid sensor type " + sensorType + " for "
								+ sensorName + " sensor class: " + sensorByName.getClass().getName());
					}
				}
			}

			if (!isSensorOk) {
				isValid = false;
			}
		}
		return isValid;
	}

	public static void main(String[] args) {
		ArrayList<ReferenceIDs.SensorEntry> sensorIndex = ReferenceIDs
				.getReferenceIDbyString("enocean.telnevex.fsb14_4_2").getSensorIndex();
		for (int index = 0; index < sensorIndex.size(); index++) {
			System.out.println((index + 1) + ": " + sensorIndex.get(index));

		}
	}

}
