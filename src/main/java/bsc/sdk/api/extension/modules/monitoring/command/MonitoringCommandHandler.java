package bsc.sdk.api.extension.modules.monitoring.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Extension's command handler to monitoring module.
 */
public class MonitoringCommandHandler extends CommandHandler {

    /**
     * Creates new instance of ExtensionCommandHandler for monitoring module.
     * @param environment
     *            - SDK environment
     */
    public MonitoringCommandHandler(Environment environment) {
        // Binds the generic command handler to the monitoring extension id; it adds no behaviour
        // of its own.
        super(Enumerations.EXTENSION_ID.MONITORING, environment);
    }



}
