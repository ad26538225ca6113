package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.Command;

/**
 * Assigns a tag to a collection.
 */
public class AssignCollectionTagCommand extends Command implements ICommandsObjectTag {

	private static final long serialVersionUID = 2058331227076944944L;

	private String collectionID;
	private String tag;

	public AssignCollectionTagCommand(String collectionID, String tag) {
		setCollectionID(collectionID);
		setTag(tag);
	}

	public String getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
