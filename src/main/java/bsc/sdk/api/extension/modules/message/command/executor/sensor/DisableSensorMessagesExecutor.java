/*
 * Handles the disable-sensor-messages command by returning a plain OkResult. Neither the command
 * nor the transceiver identifier is read. The logic is a replaceable static Executable handed to
 * the base executor by each new instance.
 */
package bsc.sdk.api.extension.modules.message.command.executor.sensor;

import bsc.api.modules.message.commands.sensor.DisableSensorMessagesCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DisableSensorMessagesExecutor extends AMessageExecutor<DisableSensorMessagesCommand> {

    private static Executable<DisableSensorMessagesCommand> executable = new Executable<DisableSensorMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, DisableSensorMessagesCommand command) {
            return new OkResult();
        }
    };

    /**
     * The static executable is read at construction, so replacing it later leaves existing
     * instances unchanged.
     */
    public DisableSensorMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<DisableSensorMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DisableSensorMessagesCommand> executable) {
        DisableSensorMessagesExecutor.executable = executable;
    }

}
