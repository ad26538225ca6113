package bsc.api.modules.oventrop.model;

import java.util.Map;

/**
 * One room of a heating circuit with area, load, flow and distribution values.
 */
public class HeatingCircuitRoom implements IModelOventrop
{

    private static final long serialVersionUID = -8378592114295202078L;
    protected int groupID;
    protected String name;
    protected int heatedArea;
    protected int heatingLoad;
    protected int volumeFlow;
    /**
     * Stays null unless set, and the getter returns it as stored.
     */
    protected Map<String, Integer> heatingDistribution;

    public HeatingCircuitRoom()
    {
        super();
    }

    /**
     * @return the groupID
     */
    public int getGroupID()
    {
        return groupID;
    }

    /**
     * @return the heatedArea
     */
    public int getHeatedArea()
    {
        return heatedArea;
    }

    /**
     * @return the heatingDistribution
     */
    public Map<String, Integer> getHeatingDistribution()
    {
        return heatingDistribution;
    }

    /**
     * @return the heatingLoad
     */
    public int getHeatingLoad()
    {
        return heatingLoad;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the volumeFlow
     */
    public int getVolumeFlow()
    {
        return volumeFlow;
    }

    /**
     * @param groupID the groupID to set
     */
    public void setGroupID(int groupID)
    {
        this.groupID = groupID;
    }

    /**
     * @param heatedArea the heatedArea to set
     */
    public void setHeatedArea(int heatedArea)
    {
        this.heatedArea = heatedArea;
    }

    /**
     * @param heatingDistribution the heatingDistribution to set
     */
    public void setHeatingDistribution(Map<String, Integer> heatingDistribution)
    {
        this.heatingDistribution = heatingDistribution;
    }

    /**
     * @param heatingLoad the heatingLoad to set
     */
    public void setHeatingLoad(int heatingLoad)
    {
        this.heatingLoad = heatingLoad;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param volumeFlow the volumeFlow to set
     */
    public void setVolumeFlow(int volumeFlow)
    {
        this.volumeFlow = volumeFlow;
    }

    /**
     * This constructor leaves groupID at zero and name at null; set them afterwards with the
     * setters if they are needed.
     */
    public HeatingCircuitRoom(int heatedArea, int heatingLoad, int volumeFlow,
            Map<String, Integer> heatingDistribution)
    {
        super();
        this.heatedArea = heatedArea;
        this.heatingLoad = heatingLoad;
        this.volumeFlow = volumeFlow;
        this.heatingDistribution = heatingDistribution;
    }
}
