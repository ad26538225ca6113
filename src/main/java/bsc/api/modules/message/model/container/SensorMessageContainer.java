/*
 * Message container bound to one device and one sensor by ID, with eight sensor message kinds in
 * MESSAGE_TYPES. Every constructor ends in the three-argument one, which starts from an empty list
 * and records the container type through setType. The no-argument form passes empty IDs and a null
 * type. The IDs have getters but no setters, so they stay fixed after construction.
 */
package bsc.api.modules.message.model.container;

import bsc.api.basic.container.TYPE;
import bsc.api.modules.message.model.IMessage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SensorMessageContainer extends AMessageContainer
{
    private static final long serialVersionUID = 9149781727801051819L;

    public enum MESSAGE_TYPES
    {
        NOTIFICATION, WARNING, ALERT, VALUE_CHANGE, VALUE_LOWER, VALUE_HIGHER, VALUE_EQUALS, VALUE_IN_RANGE,
    }

    private String deviceID;

    private String sensorID;

    public SensorMessageContainer()
    {
        this("", "", null);
    }

    /**
     * @return the deviceID
     */
    public String getDeviceID()
    {
        return deviceID;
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
        // Builds a new list on each call in enum declaration order, so callers may edit it without
        // affecting later calls.
        return new ArrayList<Enum<?>>(Arrays.asList(MESSAGE_TYPES.values()));
    }

    /**
     * @return the sensorID
     */
    public String getSensorID()
    {
        return sensorID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // MessageFormat fills {0} to {2} in order; for IDs d1 and s2 with three messages the text
        // ends deviceID d1, sensorID s2, messageCount 3.
        return MessageFormat.format(
                "SensorMessageContainer: deviceID {0}, sensorID {1}, "
                        + "messageCount {2}", this.deviceID, this.sensorID,
                this.getMessages().size());
    }

    /**
     * @param type
     */
    public SensorMessageContainer(TYPE type)
    {
        this("", "", type);
    }

    public SensorMessageContainer(String deviceID, String sensorID, TYPE type)
    {
        super(new ArrayList<IMessage>());
        this.deviceID = deviceID;
        this.sensorID = sensorID;
        this.setType(type);
    }
}
