/*
 * Registers the virtual device extension under the VDEVICE identifier and maps each module class
 * type to the interface that describes it. Each new instance takes its enabled state from a static
 * default that callers may change. _init and shutdown do nothing because the extension holds no
 * threads or connections.
 */
package bsc.sdk.api.extension.modules.vdevice;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.vdevice.IModuleVDevice;
import bsc.api.modules.vdevice.commands.ICommandsVDevice;
import bsc.api.modules.vdevice.commands.offer.IOfferVDevice;
import bsc.api.modules.vdevice.model.IModelVDevice;
import bsc.sdk.api.extension.AExtension;

public class VDeviceExtension extends AExtension {
	/**
	 * Read only in the constructor, so changing it affects extensions built after the change, not
	 * ones already built.
	 */
	private static boolean enabledByDefault = true;


	public VDeviceExtension() {
		super(EXTENSION_ID.VDEVICE);
		setEnabled(enabledByDefault);
	}

	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(boolean enabledByDefault) {
		VDeviceExtension.enabledByDefault = enabledByDefault;
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE i_classType) {
		switch (i_classType) {
		case COMMANDS:
			return ICommandsVDevice.class;
		case MODULE:
			return IModuleVDevice.class;
		case OFFER:
			return IOfferVDevice.class;
		case MODEL:
			return IModelVDevice.class;
		default:
			break;
		}
		// Any class type without a case above ends here and yields null.
		return null;
	}

	@Override
	protected void _init() {
		// do nothing
	}

	@Override
	public void shutdown() {
		// nothing to do, there are no external threads or connections 
	}
}
