/*
 * Group command carrying a tag string for the given group id; the enum constructor stores the
 * constant's name, so FLOOR gives "FLOOR".
 */
package bsc.api.modules.objecttag.commands;

import bsc.api.modules.core.commands.AGroupCommand;
import bsc.api.modules.objecttag.ObjectTag;

@Deprecated
public class AssignGroupTagCommand extends AGroupCommand implements ICommandsObjectTag {

	private static final long serialVersionUID = 6190014596719433811L;
	private String tag = null;

	public AssignGroupTagCommand(int groupId, String tag) {
		super(groupId);

		setTag(tag);
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * A null tag throws NullPointerException from the name() call.
	 */
	public AssignGroupTagCommand(int groupId, ObjectTag tag) {
		this(groupId, tag.name());
	}

}
