package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.Command;

/**
 * Assigns a tag to a connection.
 */
public class AssignConnectionTagCommand extends Command implements ICommandsObjectTag {

	private static final long serialVersionUID = -1295574776892591065L;

	private String connectionID;
	private String tag;

	public AssignConnectionTagCommand(String connectionID, String tag) {
		setConnectionID(connectionID);
		setTag(tag);
	}

	public String getConnectionID() {
		return connectionID;
	}

	public void setConnectionID(String connectionID) {
		this.connectionID = connectionID;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
