/*
 * Subclass of GetConfigValuesCommand that adds no fields, so it carries the same slot and key
 * list; each constructor passes straight to the matching parent one.
 */
package bsc.api.modules.userconfig.commands;

public class ClearConfigStorageCommand extends GetConfigValuesCommand {

	private static final long serialVersionUID = -5560984584326290223L;

	public ClearConfigStorageCommand() {
		super();
	}

	public ClearConfigStorageCommand(final int configurationSlot) {
		super(configurationSlot);
	}

	public ClearConfigStorageCommand(final int configurationSlot, final String ... keyNames) {
		super(configurationSlot, keyNames);
	}

}
