package bsc.api.modules.parameter.commands;

/**
 * Parameter command that addresses a device and a sensor.
 * @see AParameterCommand
 *
 */
public class ParameterCommand extends AParameterCommand {
    /**
     * Serialized form identifier; changing it makes previously serialized commands unreadable by
     * this class.
     */
    private static final long serialVersionUID = -2351301856639447364L;

	/**
     * ID of the target device, that the parameter to be underlies to.
     */
    protected String deviceID;
    /**
     * ID of the target sensor, that the parameter to be underlies to.
     */
    protected String sensorID;

    /**
     * @return ID of the target device, that the parameter to be underlies to.
     */
    public String getDeviceID() {
        // Null until setDeviceID is called; no constructor here assigns it.
        return this.deviceID;
    }

    /**
     * @return ID of the target sensor, that the parameter to be underlies to.
     */
    public String getSensorID() {
        // Null until setSensorID is called; no constructor here assigns it.
        return this.sensorID;
    }

    /**
     * @param deviceID ID of the target device, that the parameter to be underlies to.
     */
    public void setDeviceID(final String deviceID) {
        // Stored as given, with no null or format check.
        this.deviceID = deviceID;
    }

    /**
     * @param sensorID ID of the target sensor, that the parameter to be underlies to.
     */
    public void setSensorID(final String sensorID) {
        this.sensorID = sensorID;
    }

}
