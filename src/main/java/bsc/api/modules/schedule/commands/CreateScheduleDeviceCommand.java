/*
 * Carries the settings for creating a schedule device: a name, optional group IDs, an optional map
 * of executor collection IDs and a loop start time. It can be built empty and filled through the
 * setters, or filled at once by the four-argument constructor; both paths write the same fields.
 */
package bsc.api.modules.schedule.commands;

import bsc.api.basic.commands.Command;

import java.util.List;
import java.util.Map;

/**
 * Command to create a schedule device.
 *
 */
public class CreateScheduleDeviceCommand extends Command implements ICommandsSchedule{
    private static final long serialVersionUID = -8258271709734949021L;

    protected String name;
    protected List<Integer> grpIDs; // may be null
    protected Map<String, String> executorCollectionIDs; // may be null
    protected long loopStartTime;

    /**
     * Leaves name, grpIDs and executorCollectionIDs null and loopStartTime at zero until the
     * setters are called.
     */
    public CreateScheduleDeviceCommand(){}

    public Map<String, String> getExecutorCollectionIDs() {
        return this.executorCollectionIDs;
    }
    public List<Integer> getGrpIDs() {
        return this.grpIDs;
    }
    public long getLoopStartTime() {
        return loopStartTime;
    }
    public String getName() {
        return this.name;
    }
    public void setExecutorCollectionIDs(final Map<String, String> executorCollectionIDs) {
        this.executorCollectionIDs = executorCollectionIDs;
    }
    public void setGrpIDs(final List<Integer> grpIDs) {
        this.grpIDs = grpIDs;
    }
    public void setLoopStartTime(final long loopStartTime) {
        this.loopStartTime = loopStartTime;
    }
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Stores the given list and map references as passed, not copies, so later changes by the
     * caller show through the getters.
     */
    public CreateScheduleDeviceCommand(final String name, final List<Integer> grpIDs, final Map<String, String> executorCollectionIDs, final long loopStartTime) {
        super();
        this.name = name;
        this.grpIDs = grpIDs;
        this.executorCollectionIDs = executorCollectionIDs;
        this.loopStartTime = loopStartTime;
    }

}
