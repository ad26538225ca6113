package device.profile.model;

import app.link.config.DeviceConfig;
import app.link.config.LinkEntry;
import app.link.config.LinkFunction;
import app.link.config.SettingCategory;
import app.link.config.SettingGroup;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile model whose array and map getters never return null: a missing field is replaced with an
 * empty one on first access. Written by its fields, under the names that the setters read back.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ProfileModel implements DeviceConfig {

	/** Written under the name that LinkConfigDeserializer reads before it picks the parser. */
	@JsonProperty("schemaVersion")
	protected int version = 0;
	protected LinkEntry[] sensorIndexes;
	protected SettingGroup[] channels;
	protected LinkFunction tags[];
	protected Map<SettingCategory, Integer> properties;

	public ProfileModel() {}

	@Override
	public int getId() {
		return version;
	}

	@Override
	public Map<SettingCategory, Integer> getUiGroups() {
		if (properties == null) {
			properties = new HashMap<>();
		}
		return properties;
	}

	@Override
	public LinkEntry[] getLinks() {
		if (sensorIndexes == null) {
			sensorIndexes = new LinkEntry[0];
		}
		return sensorIndexes;
	}

	@Override
	public LinkFunction[] getFunctions() {
		if (tags == null) {
			tags = new LinkFunction[0];
		}
		return tags;
	}

	/** 
	 * Setting Groups
	 */
	@Override
	public SettingGroup[] getSettingGroups() {
		if (channels == null) {
			channels = new SettingGroup[0];
		}
		return channels;
	}

	/*
	 * ===> Property Accessors <===
	 */
	public void setTags(LinkFunction[] tags) {
		this.tags = tags;
	}

	public void setSensorIndexes(LinkEntry[] sensorIndexes) {
		this.sensorIndexes = sensorIndexes;
	}

	public void setChannels(SettingGroup[] channels) {
		this.channels = channels;
	}

	/**
	 * Stores the arguments as given; nulls are only replaced when the getters are called.
	 */
	public ProfileModel(LinkEntry[] sensorIndexes, SettingGroup[] channels, LinkFunction[] tags,
			Map<SettingCategory, Integer> properties) {
		super();
		this.sensorIndexes = sensorIndexes;
		this.channels = channels;
		this.tags = tags;
		this.properties = properties;
	}
}
