package bsc.sdk.api.extension.modules.history;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.history.IModuleHistory;
import bsc.api.modules.history.commands.ICommandsHistory;
import bsc.api.modules.history.commands.offer.IOfferHistory;
import bsc.api.modules.history.model.IModelHistory;
import bsc.sdk.api.extension.AExtension;

public class HistoryExtension extends AExtension {

	/**
	 * Read once in each constructor; changing it affects only HistoryExtension instances created
	 * afterwards.
	 */
	private static boolean enabledByDefault = true;
	
	public HistoryExtension() {
		super(Enumerations.EXTENSION_ID.HISTORY);
		
		setEnabled(enabledByDefault);
		
	}

	protected void _init() {
		
	}
	
	public static boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public static void setEnabledByDefault(final boolean nextEnabledByDefault) {
		enabledByDefault = nextEnabledByDefault;
	}

	@Override
	protected Class<? extends IModuleClass> getModuleInterfaceClass(final IModuleClass.CLASS_TYPE type) {
		switch (type) {
		case MODULE: return IModuleHistory.class;
		case MODEL: return IModelHistory.class;
		case OFFER: return IOfferHistory.class;
		case COMMANDS: return ICommandsHistory.class;
		default: break;
		}
		return null;
	}

	@Override
	public void shutdown() {
		
	}
}
