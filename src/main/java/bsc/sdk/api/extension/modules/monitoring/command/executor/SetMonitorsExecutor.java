package bsc.sdk.api.extension.modules.monitoring.command.executor;

import bsc.api.modules.monitoring.commands.SetMonitorsCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.monitoring.command.AMonitoringExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Extension's executor for {@link SetMonitorsCommand}.
 */
public class SetMonitorsExecutor extends AMonitoringExecutor<SetMonitorsCommand> {

    /**
     * Static default shared by all instances. It answers every command as unsupported until
     * setExecutable installs real logic.
     */
    private static Executable<SetMonitorsCommand> executable = new Executable<SetMonitorsCommand>() {

        @Override
        public Result execute(TransceiverIdentifier source, SetMonitorsCommand command) {
            return new UnsupportedResult();
        }
    };

    /**
     * Creates new {@link SetMonitorsExecutor} instance.
     * @param environment
     *            - SDK environment
     */
    public SetMonitorsExecutor(Environment environment) {
        // Captures the executable held right now; later calls to setExecutable do not change
        // executors already built.
        super(executable, environment);
    }

    /**
     * Gets current executable. If not overridden, the default implementation returns UnsupportedResult.
     * @return Executable
     */
    public static Executable<SetMonitorsCommand> getExecutable() {
        return executable;
    }

    /**
     * Sets new executable.
     * @param executable
     *            - some implementation
     */
    public static void setExecutable(Executable<SetMonitorsCommand> executable) {
        // Replaces the executable for every executor created afterwards. Passing null is not
        // checked here.
        SetMonitorsExecutor.executable = executable;
    }

}
