/*
 * Handles the acknowledge-messages command by echoing the command's message IDs back in a status
 * update marked ACKNOWLEDGED, wrapped in an ObjectResult. The command logic sits in a replaceable
 * static Executable, which each new instance hands to the base executor.
 */
package bsc.sdk.api.extension.modules.message.command.executor;

import bsc.api.modules.message.commands.AcknowledgeMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AcknowledgeMessagesExecutor extends AMessageExecutor<AcknowledgeMessagesCommand> {

    private static Executable<AcknowledgeMessagesCommand> executable = new Executable<AcknowledgeMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, AcknowledgeMessagesCommand command) {
            // The transceiver identifier is not read, so the result depends only on the IDs
            // carried by the command.
            final MessagesStatusUpdate statusUpdate = new MessagesStatusUpdate(command.getMessageIDs(), MessagesStatusUpdate.STATE.ACKNOWLEDGED);
            return new ObjectResult(statusUpdate);
        }
    };

    /**
     * The static executable is read when the constructor runs, so a replacement set through
     * setExecutable reaches only executors built after that call.
     */
    public AcknowledgeMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<AcknowledgeMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<AcknowledgeMessagesCommand> executable) {
        AcknowledgeMessagesExecutor.executable = executable;
    }

}
