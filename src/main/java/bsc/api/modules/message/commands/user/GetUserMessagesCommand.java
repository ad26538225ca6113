package bsc.api.modules.message.commands.user;

import bsc.api.basic.commands.Command;
import bsc.api.modules.message.commands.ICommandsMessage;

/**
 * Command to retrieve all :IMessage: for this :User:
 * 
 */
public class GetUserMessagesCommand extends Command implements
        ICommandsMessage
{
    private static final long serialVersionUID = 3685678261536659693L;

    /**
     * Indicates whether the response to the :GetUserMessagesCommand: only
     * includes unread messages
     */
    private boolean unreadOnly = false;

    /**
     * Same default limit of 100 as GetSensorMessagesCommand, here set by field initializer so
     * every constructor gets it.
     */
    private int maxResults = 100;

    public GetUserMessagesCommand()
    {
        super();
    }

    /**
     * @return the maxResults
     */
    public int getMaxResults()
    {
        return maxResults;
    }

    /**
     * @return the unreadOnly
     */
    public boolean isUnreadOnly()
    {
        return unreadOnly;
    }

    /**
     * @param maxResults
     *            the maxResults to set
     */
    public void setMaxResults(int maxResults)
    {
        this.maxResults = maxResults;
    }

    /**
     * @param unreadOnly
     *            the unreadOnly to set
     */
    public void setUnreadOnly(boolean unreadOnly)
    {
        this.unreadOnly = unreadOnly;
    }

    /**
     * maxResults keeps its initializer value of 100.
     */
    public GetUserMessagesCommand(boolean unreadOnly)
    {
        super();
        this.setUnreadOnly(unreadOnly);
    }
}
