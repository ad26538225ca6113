/*
 * Holds a single integer count of user messages in a public mutable field.
 */
package bsc.api.modules.message.model.user;

import bsc.api.modules.message.model.IModelMessage;

public class UserMessageCount implements IModelMessage {

    private static final long serialVersionUID = -886733929606666062L;

    public int value;

    public UserMessageCount() {
        // Delegates so that a new count starts at 0.
        this(0);
    }

    public UserMessageCount(int value) {
        this.value = value;
    }
}
