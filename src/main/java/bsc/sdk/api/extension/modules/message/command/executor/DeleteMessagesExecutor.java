/*
 * Handles the delete-messages command by returning the command's message IDs in a status update
 * marked DELETED, wrapped in an ObjectResult. The logic lives in a static Executable that can be
 * swapped, and each instance passes it to the base executor.
 */
package bsc.sdk.api.extension.modules.message.command.executor;

import bsc.api.modules.message.commands.DeleteMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteMessagesExecutor extends AMessageExecutor<DeleteMessagesCommand> {

    private static Executable<DeleteMessagesCommand> executable = new Executable<DeleteMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, DeleteMessagesCommand command) {
            // Only the command's IDs shape the result, and the transceiver identifier is ignored.
            final MessagesStatusUpdate statusUpdate = new MessagesStatusUpdate(command.getMessageIDs(), MessagesStatusUpdate.STATE.DELETED);
            return new ObjectResult(statusUpdate);
        }
    };

    /**
     * The executable is captured here, so setExecutable changes only instances constructed
     * afterwards.
     */
    public DeleteMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<DeleteMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DeleteMessagesCommand> executable) {
        DeleteMessagesExecutor.executable = executable;
    }

}
