/*
 * Device model that registers itself on construction; findById looks up controller models by their
 * code.
 */
package app.device.registry;

public class ControllerModel extends DeviceModel {
	// ControllerModel default constructor
	public ControllerModel() {
		super();
		
		register(this);
	}

	public static DeviceModel findById(int id) {
		return (DeviceModel) find(id, ControllerModel.class.getName());
	}
}
