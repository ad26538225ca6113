/*
 * Read-only view of a device's id, link entries, link functions, setting groups and UI group map.
 */
package app.link.config;

import java.util.Map;

public interface DeviceConfig{

	public int getId();
	
	public LinkEntry[] getLinks();
	public LinkFunction[] getFunctions();


	public SettingGroup[] getSettingGroups();

	public Map<SettingCategory, Integer> getUiGroups();


}
