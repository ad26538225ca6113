package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.Command;

/**
 * Removes a tag from a collection.
 */
public class RemoveCollectionTagCommand extends Command implements ICommandsObjectTag {

	private static final long serialVersionUID = -29024395561433171L;

	private String collectionID;
	private String tag;

	public RemoveCollectionTagCommand(String collectionID, String tag) {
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
