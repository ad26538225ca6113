/*
 * Command carrying a configuration slot and a map from key strings to value strings.
 */
package bsc.api.modules.userconfig.commands;

import bsc.api.basic.commands.Command;

import java.util.HashMap;
import java.util.Map;

public class PutConfigValuesCommand extends Command implements ICommandsUserConfig {

	private static final long serialVersionUID = -8589745028203698642L;

	private int configurationSlot = 0;

	private Map<String, String> keyValueMap;

	public int getConfigurationSlot() {
		return this.configurationSlot;
	}

	public Map<String, String> getKeyValueMap() {
		return this.keyValueMap;
	}

	public void setConfigurationSlot(final int configurationSlot) {
		this.configurationSlot = configurationSlot;
	}

	public void setKeyValueMap(final Map<String, String> keyValueMap) {
		this.keyValueMap = keyValueMap;
	}

	public PutConfigValuesCommand() {
		super();
		// The no-argument form starts with an empty HashMap, so entries can be added through
		// getKeyValueMap without a null check.
		this.setKeyValueMap(new HashMap<String,String>());
	}

	public PutConfigValuesCommand(final int configurationSlot, final Map<String, String> keyValueMap) {
		super();
		this.configurationSlot = configurationSlot;
		// Keeps the caller's map itself rather than a copy, so later changes to that map show
		// through this command, and a null argument leaves the map null.
		this.setKeyValueMap(keyValueMap);
	}

}
