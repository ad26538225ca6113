/*
 * Wraps another DeviceConfig and forwards each of its five getters to it unchanged; Jackson builds
 * instances through LinkConfigDeserializer, which supplies the wrapped profile.
 */
package app.link.config;

import java.util.Map;

@com.fasterxml.jackson.databind.annotation.JsonDeserialize(using = LinkConfigDeserializer.class)
public class DelegatingLinkConfig implements DeviceConfig {
	
	/**
	 * A null delegate makes every getter throw NullPointerException.
	 */
	protected DeviceConfig delegate = null;
	
	public DelegatingLinkConfig(DeviceConfig delegate) {
		this.delegate = delegate;
	}

	@Override
	public int getId() {
		return delegate.getId();
	}

	@Override
	public Map<SettingCategory, Integer> getUiGroups() {
		return delegate.getUiGroups();
	}

	@Override
	public LinkEntry[] getLinks() {
		return delegate.getLinks();
	}

	@Override
	public LinkFunction[] getFunctions() {
		return delegate.getFunctions();
	}

	@Override
	public SettingGroup[] getSettingGroups() {
		return delegate.getSettingGroups();
	}

}
