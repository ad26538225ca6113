/*
 * Holds the configuration for a SystemDevice-typed device, which carries an optional sensor list
 * on top of the base device fields. The list is only created when first read.
 */
package bsc.sdk.api.objects.device.type.bsc.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ServerInterfaceConfiguration extends ADeviceConfiguration {
		private List<ISensor> sensors = null;

		public ServerInterfaceConfiguration(String deviceID, ADevice.DeviceState currentState, String name) {
			this(deviceID, currentState, name, null);
		}

		/**
		 * If no list was supplied, this creates an empty one on first call. It returns the stored
		 * list itself, so anything added through it changes this configuration.
		 */
		public List<ISensor> getSensors() {
			if (sensors == null) {
					sensors = new ArrayList<>();
			}

			return sensors;
		}

		public ServerInterfaceConfiguration(String deviceID, ADevice.DeviceState currentState, String name,
				List<ISensor> sensors) {
			this(Enumerations.DeviceType.SystemDevice, deviceID, currentState, name, sensors);
		}

		protected ServerInterfaceConfiguration(Enumerations.DeviceType deviceType, String deviceID,
				ADevice.DeviceState currentState, String name, List<ISensor> sensors) {
			super(deviceType, deviceID, currentState, name, null);

			this.sensors = sensors;
		}
}
