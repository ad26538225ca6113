package app.link.config;

/**
 * A group of config settings.
 */
public class SettingGroup {
	
	/**
	 * The group's address.
	 */

    protected int address = 0;

    /**
	 * The index of this group.
	 */

    protected int index;

    /**
     * The count field is independent of settings.length; the one-group constructor sets it equal
     * to index.
     */
    protected int count;
	
	/** The member config entries. */
    protected ConfigSetting[] settings;

    protected SettingGroup() {
    }

    /**
     * Links each non-null setting back to this group; null arrays and null elements are skipped.
     */
    protected void attachSettings() {
        if (settings != null)
            for (ConfigSetting setting : settings)
                if (setting != null)
                    setting.setParent(this);
    }

    public ConfigSetting[] getSettings() {
        return settings;
    }




    public int getAddress() {
        return address;
    }




    public int getIndex() {
        return index;
    }




    public int getCount() {
        return count;
    }





    /**
     * Reattaches parents after replacement; settings from an old array keep their stale parent
     * reference.
     */
    public void setSettings(ConfigSetting[] settings) {
        this.settings = settings;

        attachSettings();
    }

    public void setAddress(int address) {
        this.address = address;
    }




    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public SettingGroup(int index, ConfigSetting... settings) {
        // Passes index again as the count, so for example SettingGroup(3, s) gets count 3.
        this(index, index, settings);
    }

	/**
	 * Instantiates a new config group.
	 *
     * @param index The group's index.
	 * @param settings the settings in this group
	 */
    public SettingGroup(int index, int count, ConfigSetting... settings) {
		this.index = index;
        this.count = count;
		// The varargs array is stored as given, with no copy; address stays 0 in both
		// constructors.
		this.settings = settings;

        attachSettings();
	}
}
