package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Sends a teach-in signal; gatewayID is only set through its setter and otherwise stays null.
 */
public class SendAlvaZoSignalCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = 1396899953398553613L;
    private String gatewayID;
    private String name;


    /**
     * <p>Constructor for SendAlvaZoSignalCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     */
    public SendAlvaZoSignalCommand(final String deviceID) {
        // Name defaults to "default", the same as in AssignAcknowledgeSignalCommand.
        this(deviceID, "default");
    }

    /**
     * <p>getGatewayID.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getGatewayID() {
        return this.gatewayID;
    }

    /**
     * <p>Getter for the field <code>name</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getName() {
        return this.name;
    }

    /**
     * <p>Setter for the field <code>gatewayID</code>.</p>
     *
     * @param gatewayID a {@link java.lang.String} object.
     */
    public void setGatewayID(final String gatewayID) {
        this.gatewayID = gatewayID;
    }

    /**
     * <p>Setter for the field <code>name</code>.</p>
     *
     * @param name a {@link java.lang.String} object.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * <p>Constructor for SendAlvaZoSignalCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     * @param name     a {@link java.lang.String} object.
     */
    public SendAlvaZoSignalCommand(final String deviceID, final String name) {

        // No null check is made here, unlike in AssignAcknowledgeSignalCommand.
        super(deviceID);
        this.name = name;
    }

}
