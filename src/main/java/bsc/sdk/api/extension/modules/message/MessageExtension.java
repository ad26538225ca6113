/*
 * Defines the message extension, which maps each module class type to its message interface and
 * registers under the MESSAGE extension id. Its enabled state comes from a static default that the
 * constructor reads. Its meta information keys come from the KEYS enum of the message
 * AddMetaDataHandler.
 */
package bsc.sdk.api.extension.modules.message;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.message.IModuleMessage;
import bsc.api.modules.message.commands.ICommandsMessage;
import bsc.api.modules.message.commands.offer.sensor.IOfferMessage;
import bsc.api.modules.message.model.IModelMessage;
import bsc.sdk.api.extension.AExtension;
import bsc.sdk.api.extension.modules.message.notification.AddMetaDataHandler;

public class MessageExtension extends AExtension {

	/**
	 * The constructor reads this flag once, so changing it affects only extensions created
	 * afterwards.
	 */
	private static boolean enabledByDefault = true;

	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(boolean enable) {
		MessageExtension.enabledByDefault = enable;
	}

	@Override
	protected void _init() {
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE classType) {
		// Any class type other than the four listed falls through to a null result.
		switch (classType) {
		case COMMANDS:
			return ICommandsMessage.class;
		case MODEL:
			return IModelMessage.class;
		case MODULE:
			return IModuleMessage.class;
		case OFFER:
			return IOfferMessage.class;
		default:
			break;
		}
		return null;
	}

	public MessageExtension() {
		super(Enumerations.EXTENSION_ID.MESSAGE);
		setEnabled(enabledByDefault);
		// The KEYS enum comes from the message AddMetaDataHandler, so the keys it defines are the
		// ones registered as meta information for this extension.
		addMetaInformationEnumClass(AddMetaDataHandler.KEYS.class);
	}

	@Override
	public void shutdown() {
	}

}
