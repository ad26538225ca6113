package bsc.api.modules.message.model;

import bsc.api.IApiObject;

/**
 * Interface specifying a :Message: to a :User:
 * 
 */
public interface IMessage extends IApiObject
{
    public String getId();

    /**
     * Returns the :String: representing the actual message.
     */
    public String getMessage();

    /**
     * Returns the :Enum: representing the category this :Message: is part of
     */
    public Enum<?> getMessageType();

    /**
     * Returns a :String: representing the :Timestamp: this :Message: was created
     * at.
     */
    public String getTimestamp();

    /**
     * Provides a :String: representing the value of this :Message:. This may
     * depend on the actual :MessageType: of the :IMessage: in question.<br>
     * In case of an :AlertMessage: - if defined - the actual value of the
     * monitored :ISensor: that produced this :AlertMessage: may be represented
     * here.
     */
    public String getValueString();

    /**
     * Returns a :boolean: indicating whether this :Message: has been read
     * before
     */
    public boolean isRead();

    /**
     * Sets the ID for this :Message:
     * 
     * @param id
     */
    public void setId(String id);

    /**
     * Sets the :String: representing the actual message.
     */
    public void setMessage(String message);

    /**
     * Sets the :Enum: representing the category this :Message: is part of
     */
    public void setMessageType(Enum<?> messageType);

    /**
     * Sets whether this :Message: was read.
     */
    public void setRead(boolean read);

    /**
     * Sets the :String: representing the :Timestamp: this :Message: was created
     * at.<br>
     * The actual format of the :Timestamp: depends on the specific
     * :ApiImplementation:.
     */
    public void setTimestamp(String timestamp);

}
