package bsc.api.modules.qos.commands;

import bsc.api.basic.commands.Command;

/**
 * Used to flush any pending updates of the current session.
 *
 */
public class FlushPendingUpdatesCommand extends Command implements ICommandsQoS {
    /**
     * Carries no fields; the type of the command alone selects the flush.
     */
    private static final long serialVersionUID = 4069075624008529504L;

}
