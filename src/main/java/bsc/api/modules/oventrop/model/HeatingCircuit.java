package bsc.api.modules.oventrop.model;

import java.util.List;

/**
 * One heating circuit with its temperatures and rooms, nested inside
 * HydraulicBalancingConfiguration.
 */
public class HeatingCircuit implements IModelOventrop
{

    private static final long serialVersionUID = 562924031539889438L;
    protected int id;
    protected int flowTemperature;
    protected int returnTemperature;
    /**
     * Stays null unless set; the getter hands back the stored list without copying.
     */
    protected List<HeatingCircuitRoom> rooms;

    public HeatingCircuit()
    {
        super();
    }

    /**
     * @return the flowTemperature
     */
    public int getFlowTemperature()
    {
        return flowTemperature;
    }

    /**
     * @return the id
     */
    public int getId()
    {
        return id;
    }

    /**
     * @return the returnTemperature
     */
    public int getReturnTemperature()
    {
        return returnTemperature;
    }

    /**
     * @return the rooms
     */
    public List<HeatingCircuitRoom> getRooms()
    {
        return rooms;
    }

    /**
     * @param flowTemperature the flowTemperature to set
     */
    public void setFlowTemperature(int flowTemperature)
    {
        this.flowTemperature = flowTemperature;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * @param returnTemperature the returnTemperature to set
     */
    public void setReturnTemperature(int returnTemperature)
    {
        this.returnTemperature = returnTemperature;
    }

    /**
     * @param rooms the rooms to set
     */
    public void setRooms(List<HeatingCircuitRoom> rooms)
    {
        this.rooms = rooms;
    }

    /**
     * Takes the rooms list by reference, so later changes by the caller show through here.
     */
    public HeatingCircuit(int id, int flowTemperature, int returnTemperature, List<HeatingCircuitRoom> rooms)
    {
        super();
        this.id = id;
        this.flowTemperature = flowTemperature;
        this.returnTemperature = returnTemperature;
        this.rooms = rooms;
    }
}
