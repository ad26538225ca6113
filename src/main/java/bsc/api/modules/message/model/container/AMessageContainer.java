/*
 * Abstract list-backed message store that concrete containers extend by naming their allowed
 * message types. The constructor copies the given list, so later edits to the caller's list do not
 * reach the container. setMessages instead keeps the passed list itself, and getMessages hands out
 * the live list, so changes through either reference show up in both. Add, remove and clear all
 * act on that one list in place.
 */
package bsc.api.modules.message.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.message.model.IMessage;
import bsc.api.modules.message.model.IModelMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class AMessageContainer extends AContainer implements
        IMessageContainer, IModelMessage
{
    private static final long serialVersionUID = -5482895532539179537L;

    private List<IMessage> messages;

    public AMessageContainer(List<IMessage> list)
    {
        super();
        // The ArrayList copy constructor throws NullPointerException for a null list, so
        // subclasses must pass a list, even an empty one.
        messages = new ArrayList<IMessage>(list);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#addAllMessages
     * (java.util.List)
     */
    @Override
    public void addAllMessages(List<IMessage> messages)
    {
        // Appends in the given order and keeps duplicates; nothing checks for messages already
        // present.
        this.messages.addAll(messages);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#addMessage(bsc
     * .api.modules.message.model.IMessage)
     */
    @Override
    public void addMessage(IMessage message)
    {
        this.messages.add(message);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#getMessageTypes
     * ()
     */
    @Override
    public abstract List<Enum<?>> getMessageTypes();

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#getMessages()
     */
    @Override
    public List<IMessage> getMessages()
    {
        return this.messages;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#removeAllMessages
     * ()
     */
    @Override
    public void removeAllMessages()
    {
        this.messages.clear();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#removeMessage
     * (bsc.api.modules.message.model.IMessage)
     */
    @Override
    public void removeMessage(IMessage message)
    {
        // List.remove(Object) drops only the first element equal to the argument by equals and
        // does nothing when none matches.
        this.messages.remove(message);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * bsc.api.modules.message.model.container.IMessageContainer#setMessages(
     * java.util.List)
     */
    @Override
    public void setMessages(List<IMessage> messages)
    {
        this.messages = messages;
    }

}
