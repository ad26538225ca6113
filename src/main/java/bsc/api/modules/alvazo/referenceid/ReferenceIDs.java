package bsc.api.modules.alvazo.referenceid;

import bsc.api.Enumerations.SensorName;

import java.lang.reflect.InvocationTargetException;

/**
 * Resolves reference IDs to their device items.
 *
 */
public class ReferenceIDs {
	/**
	 * Describes a sensor entry.
	 *
	 */
	public static class SensorEntry {
		/**
		 * Name of the sensor.
		 */
		private final String name;
		/**
		 * Type of the data inside the sensor (DataType).
		 */
		private final String type;

		/**
		 * Create new item.
		 * @param name Name of the sensor.
		 * @param type  Type of the data inside the sensor (DataType).
		 */
		public SensorEntry(String name, String type) {
			super();
			this.name = name;
			this.type = type;
		}

		/**
		 * Create new item.
		 * @param sensorName Name of the sensor.
		 */
		public SensorEntry(SensorName sensorName) {
			// A null SensorName gives an entry with both name and type null instead of failing.
			this.name = (sensorName == null) ? null: sensorName.name();
			// The type string is the enum constant name of the sensor's data type.
			this.type = (sensorName != null) ? sensorName.getType().name()  : null;
		}

		/**
		 * Name of the sensor.
		 * @return the name
		 */
		public String getName() {
			return name;
		}

		/**
		 * Type of the data inside the sensor (DataType).
		 * @return the type
		 */
		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return "SensorEntry [name=" + name + ", type=" + type + "]";
		}
	}

	/**
	 * Classes contained in the list.
	 */
	public static final Class<?>[] includedClasses = {
		AFRISO.class, BSC.class, EEP.class, TELNEVEX.class, ENOCEAN.class, EUROTRONIC.class, GenericDevice.class, HOPPE.class, IQFY.class, KP.class,
		MACO.class, MSR.class, SERVODAN.class, OVENTROP.class, REHAU.class
	};

	/**
	 * Initialize the all values.
	 */
	static {
		// Loading each enum class forces construction of all its constants, which fills every
		// parent's subtype set before lookups run.
		for (Class<?> entry : includedClasses) {
			if (IReferenceID.class.isAssignableFrom(entry)) {
				entry.getEnumConstants();
			}
		}
	}

	/**
	 * Gets an item from the string given.
	 * @param name Name to find the first result.
	 * @return Resolved item ot null.
	 */
	public static IReferenceID getReferenceIDbyString(String name) {
		IReferenceID result = null;

		if (name != null) {
			// Substring checks run in this order, so the first match wins; "oventrop" is checked
			// before "eep" and "enocean", which its ids also contain.
			if (name.contains("bsc")) {
				result = BSC.getByReferenceId(name);
			} else if (name.contains("iroom")) {
				result = BSC.getByReferenceId(name);
			} else if (name.contains("telnevex")) {
				result = TELNEVEX.getByReferenceId(name);
			} else if (name.contains("afriso")) {
				result = AFRISO.getByReferenceId(name);
			} else if (name.contains("iqfy")) {
				result = IQFY.getByReferenceId(name);
			} else if (name.contains("kp")) {
				result = KP.getByReferenceId(name);
			} else if (name.contains("eurotronic")) {
				result = EUROTRONIC.getByReferenceId(name);
			} else if (name.contains("msr")) {
				result = MSR.getByReferenceId(name);
			} else if (name.contains("servodan")) {
				result = SERVODAN.getByReferenceId(name);
			} else if (name.contains("maco")) {
				result = MACO.getByReferenceId(name);
			} else if (name.contains("oventrop")) {
				result = OVENTROP.getByReferenceId(name);
			} else if (name.contains("eep")) {
				result = EEP.getByReferenceId(name);
			} else if (name.contains("generic")) {
				result = GenericDevice.getByReferenceId(name);
			} else if (name.contains("hoppe")) {
				result = HOPPE.getByReferenceId(name);
			} else if (name.contains("enocean")) {
				result = ENOCEAN.getByReferenceId(name);
				if (result == null && name.contains("rehau")) {
					result = REHAU.getByReferenceId(name);
				}
			} else if (name.contains("rehau")) {
				result = REHAU.getByReferenceId(name);
			} else {
				/*
				 * Try to get correct item by search all given items.
				 */
				final Class<?> iRiDType = IReferenceID.class;
				for (Class<?> enumClass : includedClasses) {
					if (iRiDType.isAssignableFrom(enumClass)) {
						try {
							// Reflection fallback; any class without a matching static lookup is
							// skipped silently and the next one tried.
							result = (IReferenceID) enumClass.getMethod("getByReferenceId", String.class).invoke(null, name);
							if (result != null) break;
						} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
								| InvocationTargetException | ClassCastException e) {}
					}
				}
			}
		}
		return result;
	}
}
