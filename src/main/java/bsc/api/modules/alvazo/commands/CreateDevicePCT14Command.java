package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Creates a PCT14 device; the first constructor builds the actuator form, the second the form with
 * an object ID.
 */
public class CreateDevicePCT14Command extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -5267718532344433585L;
    private boolean isActuator = true;
    private String referenceid;
    private long bapid;
    private long objectid;
    private int groupid;
    private String info;
    private String room;
    private String functionIdToAllocatedActuatorMode;
    private String allocatedActuatorMode;
    private long bidirectionalId;
    private int functionType;

    /**
     * <p>Constructor for CreateDevicePCT14Command.</p>
     *
     * @param referenceid                       a {@link java.lang.String} object.
     * @param bapid                             a long.
     * @param functionIdToAllocatedActuatorMode a {@link java.lang.String} object.
     * @param allocatedActuatorMode             a {@link java.lang.String} object.
     * @param info                              a {@link java.lang.String} object.
     * @param room                              a {@link java.lang.String} object.
     * @param bidirectionalId                   a long.
     * @param functionType                      a int.
     * @param groupID                           a int.
     */
    public CreateDevicePCT14Command(final String referenceid, final long bapid, final String functionIdToAllocatedActuatorMode, final String allocatedActuatorMode, final String info, final String room, final long bidirectionalId, final int functionType, final int groupID) {
        // The device ID is empty here; the target is given by bapid and the fields below.
        super("");
        this.referenceid = referenceid;
        this.bapid = bapid;
        this.functionIdToAllocatedActuatorMode = functionIdToAllocatedActuatorMode;
        this.allocatedActuatorMode = allocatedActuatorMode;
        this.info = info;
        this.room = room;
        this.bidirectionalId = bidirectionalId;
        this.functionType = functionType;
        this.groupid = groupID;
        // Actuator form: objectid stays 0.
        this.isActuator = true;
    }

    /**
     * <p>Constructor for CreateDevicePCT14Command.</p>
     *
     * @param referenceid a {@link java.lang.String} object.
     * @param bapid       a long.
     * @param objectid    a long.
     * @param groupid     a int.
     * @param info        a {@link java.lang.String} object.
     * @param room        a {@link java.lang.String} object.
     */
    public CreateDevicePCT14Command(final String referenceid, final long bapid, final long objectid, final int groupid, final String info, final String room) {
        super("");
        this.referenceid = referenceid;
        this.bapid = bapid;
        this.objectid = objectid;
        this.groupid = groupid;
        this.info = info;
        this.room = room;
        // Non-actuator form: mode fields stay null, and bidirectionalId and functionType stay 0.
        this.isActuator = false;
    }

    /**
     * <p>Getter for the field <code>allocatedActuatorMode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getAllocatedActuatorMode() {
        return this.allocatedActuatorMode;
    }

    /**
     * <p>Getter for the field <code>bapid</code>.</p>
     *
     * @return a long.
     */
    public long getBapid() {
        return this.bapid;
    }

    /**
     * <p>Getter for the field <code>bidirectionalId</code>.</p>
     *
     * @return a long.
     */
    public long getBidirectionalId() {
        return this.bidirectionalId;
    }

    /**
     * <p>Getter for the field <code>functionIdToAllocatedActuatorMode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getFunctionIdToAllocatedActuatorMode() {
        return this.functionIdToAllocatedActuatorMode;
    }

    /**
     * <p>Getter for the field <code>functionType</code>.</p>
     *
     * @return a int.
     */
    public int getFunctionType() {
        return this.functionType;
    }

    /**
     * <p>Getter for the field <code>groupid</code>.</p>
     *
     * @return a int.
     */
    public int getGroupid() {
        return this.groupid;
    }

    /**
     * <p>Getter for the field <code>info</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getInfo() {
        return this.info;
    }

    /**
     * <p>Getter for the field <code>objectid</code>.</p>
     *
     * @return a long.
     */
    public long getObjectid() {
        return this.objectid;
    }

    /**
     * <p>Getter for the field <code>referenceid</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getReferenceid() {
        return this.referenceid;
    }

    /**
     * <p>Getter for the field <code>room</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getRoom() {
        return this.room;
    }

    /**
     * <p>isActuator.</p>
     *
     * @return a boolean.
     */
    public boolean isActuator() {
        return this.isActuator;
    }

    /**
     * <p>serialVersionUID.</p>
     *
     * @return a long.
     */
    public static long getSerialversionuid() {
        // Static accessor for the serialization ID; it does not depend on any instance.
        return CreateDevicePCT14Command.serialVersionUID;
    }

    /**
     * <p>Setter for the field <code>allocatedActuatorMode</code>.</p>
     *
     * @param allocatedActuatorMode a {@link java.lang.String} object.
     */
    public void setAllocatedActuatorMode(String allocatedActuatorMode) {
        this.allocatedActuatorMode = allocatedActuatorMode;
    }

    /**
     * <p>Setter for the field <code>bapid</code>.</p>
     *
     * @param bapid a long.
     */
    public void setBapid(long bapid) {
        this.bapid = bapid;
    }


    /**
     * <p>Setter for the field <code>bidirectionalId</code>.</p>
     *
     * @param bidirectionalId a long.
     */
    public void setBidirectionalId(long bidirectionalId) {
        this.bidirectionalId = bidirectionalId;
    }


    /**
     * <p>Setter for the field <code>functionIdToAllocatedActuatorMode</code>.</p>
     *
     * @param functionIdToAllocatedActuatorMode a {@link java.lang.String} object.
     */
    public void setFunctionIdToAllocatedActuatorMode(String functionIdToAllocatedActuatorMode) {
        this.functionIdToAllocatedActuatorMode = functionIdToAllocatedActuatorMode;
    }

    /**
     * <p>Setter for the field <code>functionType</code>.</p>
     *
     * @param functionType a int.
     */
    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    /**
     * <p>Setter for the field <code>groupid</code>.</p>
     *
     * @param groupid a int.
     */
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    /**
     * <p>Setter for the field <code>info</code>.</p>
     *
     * @param info a {@link java.lang.String} object.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * <p>Setter for the field <code>referenceid</code>.</p>
     *
     * @param referenceid a {@link java.lang.String} object.
     */
    public void setReferenceid(String referenceid) {
        this.referenceid = referenceid;
    }

    /**
     * <p>Setter for the field <code>room</code>.</p>
     *
     * @param room a {@link java.lang.String} object.
     */
    public void setRoom(String room) {
        this.room = room;
    }
}
