/*
 * Message container for user messages with five kinds in MESSAGE_TYPES and no device or sensor
 * binding. Unlike the sensor variant, one constructor takes an initial list, which the base
 * copies; the others pass a fresh empty list, and the no-argument form leaves the type null.
 */
package bsc.api.modules.message.model.container;

import bsc.api.basic.container.TYPE;
import bsc.api.modules.message.model.IMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserMessageContainer extends AMessageContainer
{

    private static final long serialVersionUID = -3845860070851580578L;

    public enum MESSAGE_TYPES
    {
        NOTIFICATION, WARNING, ALERT, ERROR, CUSTOM,
    }

    public UserMessageContainer()
    {
        this(new ArrayList<IMessage>(), null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.AMessageContainer#getMessageTypes
     * ()
     */
    @Override
    public List<Enum<?>> getMessageTypes()
    {
        // Returns a fresh copy on each call, ordered as the enum declares.
        return new ArrayList<Enum<?>>(Arrays.asList(MESSAGE_TYPES.values()));
    }

    /**
     * @param type
     */
    public UserMessageContainer(TYPE type)
    {
        this(new ArrayList<IMessage>(), type);
    }

    /**
     * 
     * @param list
     * @param type
     */
    public UserMessageContainer(List<IMessage> list, TYPE type)
    {
        super(list);
        this.setType(type);
    }
}
