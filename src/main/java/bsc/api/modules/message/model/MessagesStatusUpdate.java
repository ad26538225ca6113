package bsc.api.modules.message.model;

import bsc.api.IApiObject;

/**
 * This update describes operations to be carried out on :Message:s currently
 * owned by a :User: or a :Automat: and monitored by a :ISensor:.<br>
 * Depending on the specified :State: of this update the affected :Message:s are
 * either deleted or acknowledged.
 * 
 */
public class MessagesStatusUpdate implements IApiObject, IModelMessage
{
    private static final long serialVersionUID = 3169097695679381255L;

    /**
     * ACKNOWLEDGED and DELETED are the only operations an update can request.
     */
    public enum STATE
    {
        ACKNOWLEDGED, DELETED
    }

    private String[] messageIDs;

    private STATE state;

    /**
     * The array is stored by reference, so later changes by the caller show through getMessageIDs.
     */
    public MessagesStatusUpdate(String[] messageIDs, STATE state)
    {
        super();
        this.messageIDs = messageIDs;
        this.state = state;
    }

    /**
     * @return the messageIDs
     */
    public String[] getMessageIDs()
    {
        // Returns the stored array itself, not a copy.
        return messageIDs;
    }

    /**
     * @return the state
     */
    public STATE getState()
    {
        return state;
    }

    /**
     * @param messageIDs
     *            the messageIDs to set
     */
    public void setMessageIDs(String[] messageIDs)
    {
        this.messageIDs = messageIDs;
    }

    /**
     * @param state
     *            the state to set
     */
    public void setState(STATE state)
    {
        this.state = state;
    }

}
