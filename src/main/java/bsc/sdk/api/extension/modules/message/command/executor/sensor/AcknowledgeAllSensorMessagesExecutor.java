/*
 * Handles the acknowledge-all-sensor-messages command by answering with a status update marked
 * ACKNOWLEDGED inside an ObjectResult. The command and identifier are not read. The logic is held
 * in a replaceable static Executable that each new instance gives to the base executor.
 */
package bsc.sdk.api.extension.modules.message.command.executor.sensor;

import bsc.api.modules.message.commands.sensor.AcknowledgeAllSensorMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AcknowledgeAllSensorMessagesExecutor extends AMessageExecutor<AcknowledgeAllSensorMessagesCommand> {

    private static Executable<AcknowledgeAllSensorMessagesCommand> executable = new Executable<AcknowledgeAllSensorMessagesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, AcknowledgeAllSensorMessagesCommand command) {
            // The update always carries a one-element array with the literal ID
            // "AcknowledgeDummy", not any ID taken from the command.
            MessagesStatusUpdate statusUpdate = new MessagesStatusUpdate(new String[]{"AcknowledgeDummy"}, MessagesStatusUpdate.STATE.ACKNOWLEDGED);
            return new ObjectResult(statusUpdate);
        }
    };

    /**
     * The current static executable is passed at construction, so a later setExecutable call does
     * not affect this instance.
     */
    public AcknowledgeAllSensorMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<AcknowledgeAllSensorMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<AcknowledgeAllSensorMessagesCommand> executable) {
        AcknowledgeAllSensorMessagesExecutor.executable = executable;
    }

}
