/*
 * Command naming a configuration slot and an optional list of key names; the slot defaults to 0
 * and the key list to null unless a constructor or setter fills them.
 */
package bsc.api.modules.userconfig.commands;

import bsc.api.basic.commands.Command;

import java.util.ArrayList;
import java.util.List;

public class GetConfigValuesCommand extends Command implements ICommandsUserConfig {

	private static final long serialVersionUID = 5442492728578723244L;

	private int configurationSlot = 0;

	/**
	 * Stays null with the first two constructors or when an explicit null array is passed, so
	 * readers must handle null as well as an empty list.
	 */
	private List<String> keys = null;

	public int getConfigurationSlot() {
		return this.configurationSlot;
	}

	public List<String> getKeys() {
		return this.keys;
	}

	public void setConfigurationSlot(final int configurationSlot) {
		this.configurationSlot = configurationSlot;
	}

	public void setKeys(final List<String> keys) {
		this.keys = keys;
	}

	public GetConfigValuesCommand() {
		super();
	}

	public GetConfigValuesCommand(final int configurationSlot) {
		this.configurationSlot = configurationSlot;
	}

	public GetConfigValuesCommand(final int configurationSlot, final String ... keyNames) {
		this.configurationSlot = configurationSlot;
		if (keyNames != null) {
			this.keys = new ArrayList<String>();

			for(final String key : keyNames) {
				// Drops repeated names while keeping first-seen order, so keys "a", "b", "a" give
				// the list [a, b].
				if (!this.keys.contains(key)) {
					this.keys.add(key);
				}
			}
		}
	}
}
