/*
 * Container holding a configuration slot number and a string key-value map, with helpers to read
 * or write single entries. Every constructor sets the slot; the map is either supplied or created
 * on first use. Because getConfig builds the map lazily and the entry helpers go through it, they
 * never meet a null map, even after setConfig(null).
 */
package bsc.api.modules.userconfig.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.userconfig.model.IModelUserConfig;

import java.util.HashMap;
import java.util.Map;

public class UserConfigContainer extends AContainer implements IModelUserConfig {

	private static final long serialVersionUID = -4706701441810773092L;

	private Map<String, String> config = null;

	private int configurationSlot = 0;

	public Map<String, String> getConfig() {
		// Creating the map on first access means a fresh container, or one given a null map, still
		// returns an empty map instead of null.
		if (this.config == null) {
			this.config = new HashMap<String, String>();
		}

		return this.config;
	}

	/**
	 * Returns null for a key that is not present in the map.
	 */
	public String getConfigValue(final String key) {
		return this.getConfig().get(key);
	}

	public int getConfigurationSlot() {
		return this.configurationSlot;
	}


	public void putConfigValue(final String key, final String value) {
		this.getConfig().put(key, value);
	}


	public void setConfig(final Map<String, String> config) {
		// Keeps the caller's map itself, so later putConfigValue calls write into that same map.
		this.config = config;
	}

	public void setConfigurationSlot(final int configurationSlot) {
		this.configurationSlot = configurationSlot;
	}


	public UserConfigContainer(final int configurationSlot) {
		super();
		this.configurationSlot = configurationSlot;
	}

	public UserConfigContainer(final int configurationSlot, final TYPE type) {
		super();
		this.configurationSlot = configurationSlot;
		this.setType(type);
	}

	public UserConfigContainer(final int configurationSlot, final Map<String, String> config) {
		super();
		this.configurationSlot = configurationSlot;
		this.setConfig(config);
	}

	public UserConfigContainer(final TYPE type, final int configurationSlot, final Map<String, String> config) {
		super();
		this.configurationSlot = configurationSlot;
		this.setType(type);
		this.setConfig(config);
	}



}
