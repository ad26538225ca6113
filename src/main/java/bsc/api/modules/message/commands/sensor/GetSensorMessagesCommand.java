package bsc.api.modules.message.commands.sensor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.message.commands.ICommandsMessage;

/**
 * Request for a sensor's messages, limited by maxResults and optionally to unread ones.
 */
public class GetSensorMessagesCommand extends ASensorCommand implements
        ICommandsMessage
{
    private static final long serialVersionUID = 5636599314254999153L;

    private int maxResults;

    private boolean unreadOnly;

    /**
     * creates new GetSensorMessagesCommand for device with sensor and
     * "unreadOnly" through GetSensorMessagesCommand(deviceID, sensorID, false)
     */
    public GetSensorMessagesCommand(String deviceId, String sensorID)
    {
        // Defaults to all messages, not just unread ones; maxResults is set to 100 by the
        // delegated constructor.
        this(deviceId, sensorID, false);
    }

    /**
     * No bound is checked here, so zero or a negative value passes through unchanged.
     */
    public int getMaxResults()
    {
        return maxResults;
    }

    /**
     * returns "unreadOnly" attribute of instance
     */
    public boolean isUnreadOnly()
    {
        return unreadOnly;
    }

    /**
     * sets "maxResults" attribute of instance
     * 
     * @param maxResults
     */
    public void setMaxResults(int maxResults)
    {
        this.maxResults = maxResults;
    }

    /**
     * sets "unreadOnly" attribute of instance
     * 
     * @param unreadOnly
     */
    public void setUnreadOnly(boolean unreadOnly)
    {
        this.unreadOnly = unreadOnly;
    }

    /**
     * creates new GetSensorMessagesCommand for sensor and device with given IDs
     * and sets "unreadOnly" attribute
     */
    public GetSensorMessagesCommand(String deviceId, String sensorID,
            boolean unreadOnly)
    {
        // maxResults has no field initializer, so this constructor is the only place it becomes
        // 100; any new constructor must set it too.
        super(deviceId, sensorID);
        this.unreadOnly = unreadOnly;
        this.maxResults = 100;
    }
}
