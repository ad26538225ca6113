/*
 * Abstract base holding the state every message shares: ID, text, read flag, timestamp and type,
 * each behind a plain getter and setter that stores the value without checks. The constructor sets
 * ID, timestamp and type, while the text starts as an empty string and the read flag as false
 * until their setters run. getValueString, declared by IMessage, is not implemented here, so each
 * concrete subclass must supply it.
 */
package bsc.api.modules.message.model;

public abstract class AMessage implements IMessage, IModelMessage
{
    private static final long serialVersionUID = -348356490868810036L;

    private String id;

    /**
     * Starts empty rather than null, so getMessage returns a non-null string until setMessage is
     * given something else.
     */
    private String message = "";

    private boolean read = false;

    /**
     * Kept as a plain string; no format is parsed or checked here.
     */
    private String timestamp;

    /**
     * Typed as Enum<?> so any enum fits, such as a container's MESSAGE_TYPES; nothing ties it to
     * one container's list.
     */
    private Enum<?> messageType;

    public AMessage(String id, String timestamp, Enum<?> messageType)
    {
        super();
        // Unlike the other two fields, the ID goes through the overridable setId, so a subclass
        // override runs before that subclass's own fields are initialised.
        setId(id);
        this.timestamp = timestamp;
        this.messageType = messageType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#getId()
     */
    @Override
    public String getId()
    {
        return this.id;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#getMessage()
     */
    @Override
    public String getMessage()
    {
        return this.message;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#getMessageType()
     */
    @Override
    public Enum<?> getMessageType()
    {
        return this.messageType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#getTimestamp()
     */
    @Override
    public String getTimestamp()
    {
        return this.timestamp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#isRead()
     */
    @Override
    public boolean isRead()
    {
        return this.read;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#setId(java.lang.String)
     */
    @Override
    public void setId(String id)
    {
        this.id = id;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.IMessage#setMessage(java.lang.String)
     */
    @Override
    public void setMessage(String message)
    {
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.IMessage#setMessageType(java.lang.Enum)
     */
    @Override
    public void setMessageType(Enum<?> messageType)
    {
        this.messageType = messageType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#setRead(boolean)
     */
    @Override
    public void setRead(boolean read)
    {
        this.read = read;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bsc.api.modules.message.model.IMessage#setTimestamp(java.lang.String)
     */
    @Override
    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

}
