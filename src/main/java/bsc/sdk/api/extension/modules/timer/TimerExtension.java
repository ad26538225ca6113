/*
 * Extension for the timer module. Each instance registers under the TIMER extension ID and starts
 * enabled or disabled according to a static default. getModuleInterfaceClass maps each interface
 * class type to the matching timer module interface. _init and shutdown have empty bodies.
 */
package bsc.sdk.api.extension.modules.timer;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.timer.IModuleTimer;
import bsc.api.modules.timer.commands.ICommandsTimer;
import bsc.api.modules.timer.commands.offer.IOfferTimer;
import bsc.api.modules.timer.model.IModelTimer;
import bsc.sdk.api.extension.AExtension;

/**
 * Extension for the timer module.
 *
 */
public class TimerExtension extends AExtension {

	/**
	 * Read only in the constructor, so changing it affects extensions created afterwards, not ones
	 * that already exist.
	 */
	private static boolean enabledByDefault = true;

	/**
	 * Method isEnabledByDefault
	 * @return boolean
	 */
	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	/**
	 * Method setEnabledByDefault
	 * @param en boolean
	 */
	public static void setEnabledByDefault(boolean en) {
		enabledByDefault = en;
	}
	
	public TimerExtension() {
		super(Enumerations.EXTENSION_ID.TIMER);
		setEnabled(enabledByDefault);
	}

	@Override
	protected void _init() {
	}

	@Override
	public void shutdown() {
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE interfaceClassType) {
		
		// MODULE, MODEL, COMMANDS and OFFER each map to their timer interface; any other type
		// reaches the default branch and yields null.
		switch( interfaceClassType ) {
		
		case MODULE:
			return IModuleTimer.class;
		case MODEL:
			return IModelTimer.class;
		case COMMANDS:
			return ICommandsTimer.class;
		case OFFER:
			return IOfferTimer.class;
		default:
			
			return null;
		}
	}
}
