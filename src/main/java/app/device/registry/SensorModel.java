/*
 * Device model that registers itself on construction; findById looks up sensor models by their
 * code.
 */
package app.device.registry;

public class SensorModel extends DeviceModel {
	// SensorModel default constructor
	public SensorModel() {
		super();

		register(this);
	}

	public static DeviceModel findById(int id) {
		return (DeviceModel) find(id, SensorModel.class.getName());
	}
}
