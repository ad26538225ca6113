/*
 * Device command that carries new executor collection IDs for the device whose ID is handed to the
 * ADeviceCommand constructor; the map can be given at construction or set afterwards.
 */
package bsc.api.modules.schedule.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.Map;

/**
 * Device command that sets the executor collection IDs.
 *
 */
public class SetExecutorCollectionIDsCommand extends ADeviceCommand implements ICommandsSchedule {
    private static final long serialVersionUID = 5533815331708828730L;

    protected Map<String, String> executorCollectionIDs; // may be null

    /**
     * Leaves the map null until setExecutorCollectionIDs is called.
     */
    public SetExecutorCollectionIDsCommand(final String id) {
        super(id);
    }

    public Map<String, String> getExecutorCollectionIDs() {
        return this.executorCollectionIDs;
    }

    public void setExecutorCollectionIDs(final Map<String, String> executorCollectionIDs) {
        this.executorCollectionIDs = executorCollectionIDs;
    }

    /**
     * Keeps the caller's map reference itself, not a copy.
     */
    public SetExecutorCollectionIDsCommand(final String id, final Map<String, String> executorCollectionIDs) {
        super(id);
        this.executorCollectionIDs = executorCollectionIDs;
    }


}
