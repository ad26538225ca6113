/*
 * Device command carrying a new loop start time for the device whose ID is handed to the
 * ADeviceCommand constructor; the time can be given at construction or set later.
 */
package bsc.api.modules.schedule.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Device command that sets the loop start time.
 *
 */
public class SetLoopStartTimeCommand extends ADeviceCommand implements ICommandsSchedule {
    private static final long serialVersionUID = -4886955970624796340L;

    protected long loopStartTime;

    /**
     * loopStartTime stays zero until it is set.
     */
    public SetLoopStartTimeCommand(final String id) {
        super(id);
    }

    public long getLoopStartTime() {
        return loopStartTime;
    }

    public void setLoopStartTime(final long loopStartTime) {
        this.loopStartTime = loopStartTime;
    }

    public SetLoopStartTimeCommand(final String id, final long loopStartTime) {
        super(id);
        this.loopStartTime = loopStartTime;
    }


}
