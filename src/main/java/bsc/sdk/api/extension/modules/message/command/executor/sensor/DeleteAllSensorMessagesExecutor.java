/*
 * Handles the delete-all-sensor-messages command by answering with a status update marked DELETED
 * inside an ObjectResult, without reading the command or identifier. The logic sits in a static
 * Executable that can be replaced before instances are built.
 */
package bsc.sdk.api.extension.modules.message.command.executor.sensor;

import bsc.api.modules.message.commands.sensor.DeleteAllSensorMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteAllSensorMessagesExecutor extends AMessageExecutor<DeleteAllSensorMessagesCommand> {

    private static Executable<DeleteAllSensorMessagesCommand> executable = new Executable<DeleteAllSensorMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, DeleteAllSensorMessagesCommand command) {
            // The ID array always holds the single literal "DeleteDummy", not IDs taken from the
            // command.
            MessagesStatusUpdate statusUpdate = new MessagesStatusUpdate(new String[]{"DeleteDummy"}, MessagesStatusUpdate.STATE.DELETED);
            return new ObjectResult(statusUpdate);
        }
    };

    /**
     * The executable is captured here, so setExecutable affects only executors created after it is
     * called.
     */
    public DeleteAllSensorMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<DeleteAllSensorMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DeleteAllSensorMessagesCommand> executable) {
        DeleteAllSensorMessagesExecutor.executable = executable;
    }

}
