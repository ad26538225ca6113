/*
 * An executor that carries a message text, a list of recipient strings and a message type from
 * UserMessageContainer. It holds these values but sends nothing itself.
 */
package bsc.api.modules.connections.model.executor;

import bsc.api.modules.message.model.container.UserMessageContainer;

import java.util.List;

public class MessageExecutor extends AExecutor {

	/* Private Attributes */
	private static final long						serialVersionUID	= 3623073987698856546L;
	private String									message;
	/**
	 * Null until set. The setter keeps the caller's list and the getter returns it directly, so
	 * changes on either side are shared.
	 */
	private List<String>							recipients;
	private UserMessageContainer.MESSAGE_TYPES type;

	/* Public Constructors */
	public MessageExecutor() {}

	/* Public Getter and Setter */
	public String getMessage() {
		return this.message;
	}

	public List<String> getRecipients() {
		return this.recipients;
	}

	public UserMessageContainer.MESSAGE_TYPES getType() {
		return this.type;
	}

	public void setMessage(String pMessage) {
		this.message = pMessage;
	}

	public void setRecipients(List<String> pRecipients) {
		this.recipients = pRecipients;
	}

	public void setType(UserMessageContainer.MESSAGE_TYPES pType) {
		this.type = pType;
	}

}
