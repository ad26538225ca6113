/*
 * Wraps a free-text message from a user, storing the text through AMessage and returning it as the
 * value string.
 */
package bsc.api.modules.message.model.user;

import bsc.api.modules.message.model.AMessage;

public class UserMessage extends AMessage {

    private static final long serialVersionUID = -4874680693069065193L;

    /**
     * The level may be a constant of any enum type, not only a sensor message type.
     */
    public UserMessage(String origin, String userKey, Enum<?> level, String message) {
        super(origin, userKey, level);
        setMessage(message);
    }

    @Override
    public String getValueString() {
        return getMessage();
    }
}
