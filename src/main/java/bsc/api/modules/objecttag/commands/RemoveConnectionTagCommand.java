package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.Command;

/**
 * Removes a tag from a connection.
 */
public class RemoveConnectionTagCommand extends Command implements ICommandsObjectTag {

	private static final long serialVersionUID = -3101727527882908677L;

	private String connectionID;
	private String tag;

	public RemoveConnectionTagCommand(String connectionID, String tag) {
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
