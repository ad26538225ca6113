package bsc.api.modules.message.model.container;

import bsc.api.basic.container.IContainer;
import bsc.api.modules.message.model.IMessage;

import java.util.List;

public interface IMessageContainer extends IContainer
{

    /**
     * Adds all :IMessage: given in the List to this :MessageContainer:
     * 
     * @param messages
     */
    public void addAllMessages(List<IMessage> messages);

    /**
     * Adds the given :IMessage: to this :MessageContainer:
     * 
     * @param message
     */
    public void addMessage(IMessage message);

    /**
     * Returns a List of the :Enum: values a :Message: in this
     * :MessageContainer: may have as its type.<br>
     * The message types are implemented as :Enum:s, so their values are also
     * available through <code>MESSAGE_TYPES.values()</code> of the
     * implementing class without creating an instance.
     */
    public List<Enum<?>> getMessageTypes();

    /**
     * Returns a List of all :IMessage: in this :MessageContainer:
     */
    public List<IMessage> getMessages();

    /**
     * Removes all :IMessage: from this :MessageContainer:
     */
    public void removeAllMessages();

    /**
     * Removes the given :IMessage: from this :MessageContainer:
     * 
     * @param message
     */
    public void removeMessage(IMessage message);

    /**
     * Sets the :IMessage:es contained in this :MessageContainer: to the given
     * List.
     * 
     * @param messages
     */
    public void setMessages(List<IMessage> messages);

}
