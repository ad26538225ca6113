package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

/**
 * Lists supported devices; with the no-argument constructor or the default, the list is limited to
 * actors.
 */
public class GetSupportedDevicesCommand extends Command implements ICommandsAlvazo {

    private static final long serialVersionUID = 5607313856346881447L;
    /**
     * True by default, so the limit to actors is in effect unless it is turned off.
     */
    private boolean onlyActors = true;

    /**
     * <p>Constructor for GetSupportedDevicesCommand.</p>
     */
    public GetSupportedDevicesCommand() {
    }

    /**
     * <p>isOnlyActors.</p>
     *
     * @return a boolean.
     */
    public boolean isOnlyActors() {
        return onlyActors;
    }

    /**
     * <p>Setter for the field <code>onlyActors</code>.</p>
     *
     * @param onlyActors a boolean.
     */
    public void setOnlyActors(boolean onlyActors) {
        this.onlyActors = onlyActors;
    }

    /**
     * <p>Constructor for GetSupportedDevicesCommand.</p>
     *
     * @param onlyActors a boolean.
     */
    public GetSupportedDevicesCommand(boolean onlyActors) {
        this.onlyActors = onlyActors;
    }
}
