package bsc.api.modules.oventrop.model;

import java.util.List;

/**
 * Configuration of one balancing task, holding building data and its heating circuits.
 */
public class HydraulicBalancingConfiguration implements IModelOventrop
{

    /**
     * The two kinds of configuration; null until a value is assigned.
     */
    public static enum TYPE
    {
        RHL_KNOWN,
        RHL_UNKNOWN
    }

    private static final long serialVersionUID = -5624935708003768443L;
    protected String id;
    protected String name;
    protected TYPE type;

    /**
     * Plain ints, so any value left unset reads as zero rather than being marked as missing.
     */
    protected int buildYear;
    protected int renovationYear;
    protected int volumeFlowSum;
    protected int heatedArea;

    /**
     * Held by reference and may be null; neither the setter nor the constructor copies it.
     */
    protected List<HeatingCircuit> heatingCircuits;

    public HydraulicBalancingConfiguration()
    {
        super();
    }

    /**
     * @return the buildYear
     */
    public int getBuildYear()
    {
        return buildYear;
    }

    /**
     * @return the heatedArea
     */
    public int getHeatedArea()
    {
        return heatedArea;
    }

    /**
     * @return the heatingCircuits
     */
    public List<HeatingCircuit> getHeatingCircuits()
    {
        return heatingCircuits;
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the renovationYear
     */
    public int getRenovationYear()
    {
        return renovationYear;
    }

    /**
     * @return the type
     */
    public TYPE getType()
    {
        return type;
    }

    /**
     * @return the volumeFlowSum
     */
    public int getVolumeFlowSum()
    {
        return volumeFlowSum;
    }

    /**
     * @param buildYear the buildYear to set
     */
    public void setBuildYear(int buildYear)
    {
        this.buildYear = buildYear;
    }

    /**
     * @param heatedArea the heatedArea to set
     */
    public void setHeatedArea(int heatedArea)
    {
        this.heatedArea = heatedArea;
    }

    /**
     * @param heatingCircuits the heatingCircuits to set
     */
    public void setHeatingCircuits(List<HeatingCircuit> heatingCircuits)
    {
        this.heatingCircuits = heatingCircuits;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param renovationYear the renovationYear to set
     */
    public void setRenovationYear(int renovationYear)
    {
        this.renovationYear = renovationYear;
    }

    /**
     * @param type the type to set
     */
    public void setType(TYPE type)
    {
        this.type = type;
    }

    /**
     * @param volumeFlowSum the volumeFlowSum to set
     */
    public void setVolumeFlowSum(int volumeFlowSum)
    {
        this.volumeFlowSum = volumeFlowSum;
    }

    /**
     * This constructor leaves id and name null, so set them with the setters when a caller needs
     * them.
     */
    public HydraulicBalancingConfiguration(TYPE type, int buildYear, int renovationYear, int volumeFlowSum,
            int heatedArea, List<HeatingCircuit> heatingCircuits)
    {
        super();
        this.type = type;
        this.buildYear = buildYear;
        this.renovationYear = renovationYear;
        this.volumeFlowSum = volumeFlowSum;
        this.heatedArea = heatedArea;
        this.heatingCircuits = heatingCircuits;
    }
}
