/*
 * Handles the enable-sensor-messages command by returning a plain OkResult without reading the
 * command or the identifier. The logic is a static Executable that can be swapped, and each
 * instance passes it to the base executor.
 */
package bsc.sdk.api.extension.modules.message.command.executor.sensor;

import bsc.api.modules.message.commands.sensor.EnableSensorMessagesCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class EnableSensorMessagesExecutor extends AMessageExecutor<EnableSensorMessagesCommand> {

    private static Executable<EnableSensorMessagesCommand> executable = new Executable<EnableSensorMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, EnableSensorMessagesCommand command) {
            return new OkResult();
        }
    };

    /**
     * The executable is captured when this runs, so setExecutable reaches only instances built
     * afterwards.
     */
    public EnableSensorMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<EnableSensorMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<EnableSensorMessagesCommand> executable) {
        EnableSensorMessagesExecutor.executable = executable;
    }

}
