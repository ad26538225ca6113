/*
 * Device command carrying a tag string; the enum constructor stores the constant's name, so
 * ObjectTag.ROOM gives the tag "ROOM".
 */
package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.ADeviceCommand;
import bsc.api.modules.objecttag.ObjectTag;

@Deprecated
public class AssignDeviceTagCommand extends ADeviceCommand implements ICommandsObjectTag {

	private static final long serialVersionUID = -3572590812974980688L;

	private String tag = null;

	public AssignDeviceTagCommand(String deviceId, String tag) {
		super(deviceId);

		setTag(tag);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * A null tag throws NullPointerException here, because name() is called on it.
	 */
	public AssignDeviceTagCommand(String deviceId, ObjectTag tag) {
		this(deviceId, tag.name());
	}

}
