/*
 * Configures the BSC extension: the constructor registers it under the BSC extension id, applies
 * the class-wide enabled default and registers the SETTINGS and AddMetaDataHandler.DETAILS enums
 * as meta-information key sets. OEM, product, alias and version live in the inherited extension
 * settings keyed by SETTINGS, and getModuleInterfaceClass maps each module class type to its BSC
 * interface.
 */
package bsc.sdk.api.extension.modules.bsc;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.bsc.IModuleBSC;
import bsc.api.modules.bsc.commands.ICommandsBSC;
import bsc.api.modules.bsc.commands.offer.IOfferBSC;
import bsc.api.modules.bsc.model.IModelBSC;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.bsc.notification.AddMetaDataHandler;

public class BscExtension extends AExtension {
	/**
	 * BSC extension is enabled by default.
	 */
	private static boolean enabledByDefault = true;

	public BscExtension() {
		super(Enumerations.EXTENSION_ID.BSC);
		// The static default is read only here, so setEnabledByDefault changes only extensions
		// constructed after the call.
		this.setEnabled(enabledByDefault);
		addMetaInformationEnumClass(SETTINGS.class);
		addMetaInformationEnumClass(AddMetaDataHandler.DETAILS.class);
	}

	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(boolean enabledByDefault) {
		BscExtension.enabledByDefault = enabledByDefault;
	}

	/**
	 * OEM and PRODUCT are stored as decimal strings by their setters and parsed back by their
	 * getters.
	 */
	public enum SETTINGS {
		OEM,
		PRODUCT,
		ALIAS,
		VERSION
	}

	public String getAlias() {
		return this.getExtensionSetting(SETTINGS.ALIAS);
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {
		switch (type) {
			case COMMANDS:
				return ICommandsBSC.class;
			case MODEL:
				return IModelBSC.class;
			case MODULE:
				return IModuleBSC.class;
			case OFFER:
				return IOfferBSC.class;
			default:
		}

		// Any class type without a case above gets null.
		return null;
	}

	public int getOem() {
		return parseInt(this.getExtensionSetting(SETTINGS.OEM));
	}

	public int getProduct() {
		return parseInt(this.getExtensionSetting(SETTINGS.PRODUCT));
	}

	public String getVersion() {
		return this.getExtensionSetting(SETTINGS.VERSION);
	}

	@Override
	protected void _init() {
	}

	public void setAlias(String alias) {
		this.putExtensionSetting(SETTINGS.ALIAS, alias);
	}

	public void setOem(int oem) {
		// The int is stored as its decimal text, so setOem(42) stores "42", which getOem parses
		// back to 42.
		this.putExtensionSetting(SETTINGS.OEM, String.valueOf(oem));
	}

	public void setProduct(int product) {
		this.putExtensionSetting(SETTINGS.PRODUCT, String.valueOf(product));
	}

	public void setVersion(String version) {
		this.putExtensionSetting(SETTINGS.VERSION, version);
	}

	@Override
	public void shutdown() {
	}
}
