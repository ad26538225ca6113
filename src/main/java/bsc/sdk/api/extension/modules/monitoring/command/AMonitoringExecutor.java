package bsc.sdk.api.extension.modules.monitoring.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Abstract class for any executor of monitoring module.
 */
public abstract class AMonitoringExecutor<T extends Command> extends AExecutor<T> {

    /**
     * Creates instance of monitoring command.
     * @param executable
     *            - execution logic.
     * @param environment
     *            - SDK environment
     */
    public AMonitoringExecutor(Executable<T> executable, Environment environment) {
        // Fixes the extension id so that every subclass is routed to the monitoring module without
        // passing it itself.
        super(Enumerations.EXTENSION_ID.MONITORING, executable, environment);
    }
}
