package bsc.api.modules.oventrop.model;

import bsc.api.transport.model.ProgressStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress of one task with per-device states and start and end times.
 */
public class HydraulicBalancingTaskStatus extends ProgressStatus implements IModelOventrop
{

    public static enum DEVICE_STATE
    {
        PENDING,
        PROCESSED,
        ERROR
    }

    private static final long serialVersionUID = 1575654804915757481L;

    protected long startTime;
    protected long endTime;
    /**
     * Keyed by a device id string; created empty on first access if it is null.
     */
    protected Map<String, DEVICE_STATE> deviceState;

    public HydraulicBalancingTaskStatus()
    {
        super();
    }

    /**
     * @return the deviceState
     */
    public Map<String, DEVICE_STATE> getDeviceState()
    {
        // Lazy creation lets putDeviceState work after the default constructor or after the map
        // was set to null.
        if (deviceState == null)
        {
            deviceState = new HashMap<>();
        }
        return deviceState;
    }

    /**
     * @return the endTime
     */
    public long getEndTime()
    {
        return endTime;
    }

    /**
     * @return the startTime
     */
    public long getStartTime()
    {
        return startTime;
    }

    /**
     * @param id - the id for which the state has to be set
     * @param state - the new state
     */
    public void putDeviceState(String id, DEVICE_STATE state)
    {
        // Putting the same id again replaces its earlier state.
        getDeviceState().put(id, state);
    }

    /**
     * @param deviceState the deviceState to set
     */
    public void setDeviceState(Map<String, DEVICE_STATE> deviceState)
    {
        // Null is accepted here; the next call to getDeviceState replaces it with an empty map.
        this.deviceState = deviceState;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Sets endTime to 0 and the state to RUNNING for a task that has only started.
     */
    public HydraulicBalancingTaskStatus(String id, Map<String, DEVICE_STATE> deviceState, long startTime)
    {
        this(id, deviceState, startTime, 0, STATE.RUNNING);
    }

    public HydraulicBalancingTaskStatus(String id, Map<String, DEVICE_STATE> deviceState, long startTime, long endTime,
            STATE state)
    {
        super(id, state);
        this.startTime = startTime;
        this.endTime = endTime;
        // Stored as given, so the caller's map is shared and may be null.
        this.deviceState = deviceState;
    }
}
