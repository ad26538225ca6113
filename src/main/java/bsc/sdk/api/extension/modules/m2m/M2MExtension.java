/*
 * Defines the M2M extension, which stores a device token and a VID as extension settings and maps
 * each module class type to its M2M interface. The constructor registers under the M2M extension
 * id, takes its enabled state from the static default, and registers the SETTINGS enum as the meta
 * information keys. The getters and setters read and write the settings through the AExtension
 * setting store, keyed by the SETTINGS constants.
 */
package bsc.sdk.api.extension.modules.m2m;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.m2m.IModuleM2M;
import bsc.api.modules.m2m.commands.ICommandsM2M;
import bsc.api.modules.m2m.commands.offers.IOfferM2M;
import bsc.api.modules.m2m.model.IModelM2M;
import bsc.sdk.api.extension.AExtension;

public class M2MExtension extends AExtension {

	/**
	 * Only the constructor reads this flag, so changing it affects extensions created afterwards,
	 * not existing ones.
	 */
	private static boolean enabledByDefault = true;

	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(boolean enable) {
		M2MExtension.enabledByDefault = enable;
	}

	/**
	 * <code>SETTINGS.DEVICE_TOKEN</code>
	 */
	public String getDeviceToken() {
		return getExtensionSetting(SETTINGS.DEVICE_TOKEN);
	}

	/**
	 * <code>SETTINGS.VID</code>
	 */
	public String getVID() {
		return getExtensionSetting(SETTINGS.VID);
	}

	@Override
	protected void _init() {
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE classType) {
		// Each of the four known class types maps to its M2M interface; any other type breaks out
		// of the switch and gets null.
		switch (classType) {
		case COMMANDS:
			return ICommandsM2M.class;
		case MODEL:
			return IModelM2M.class;
		case MODULE:
			return IModuleM2M.class;
		case OFFER:
			return IOfferM2M.class;
		default:
			break;
		}
		return null;
	}

	public M2MExtension() {
		super(Enumerations.EXTENSION_ID.M2M);
		setEnabled(enabledByDefault);
		// SETTINGS is registered so that its DEVICE_TOKEN and VID constants are known as meta
		// information keys of this extension.
		addMetaInformationEnumClass(SETTINGS.class);
	}

	@Override
	public void shutdown() {
	}

	/**
	 * Setting keys of the M2M extension
	 */
	public enum SETTINGS {

		/**
		 * Setting of the device token
		 */
		DEVICE_TOKEN,

		/**
		 * Setting of the VID
		 */
		VID;

	}

	public void setDeviceToken(String deviceToken) {
		putExtensionSetting(SETTINGS.DEVICE_TOKEN, deviceToken);
	}

	public void setVID(String VID) {
		putExtensionSetting(SETTINGS.VID, VID);
	}

}
