/*
 * Executor for AssignAcknowledgeSignalCommand in the ALVAZO extension. Its behaviour comes from a
 * static Executable that can be replaced. Each constructor call hands the current Executable to
 * AAlvazoExecutor.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.AssignAcknowledgeSignalCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AssignAcknowledgeSignalExecutor extends AAlvazoExecutor<AssignAcknowledgeSignalCommand> {

    /**
     * This Executable is shared by all instances. Until it is replaced, every command is rejected.
     */
    private static Executable<AssignAcknowledgeSignalCommand> executable  = new Executable<AssignAcknowledgeSignalCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, AssignAcknowledgeSignalCommand requestObject) {

            // The transceiver identifier and the command are never read, so any input, null
            // included, gets this unsupported-operation failure.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public AssignAcknowledgeSignalExecutor(Environment environment) {
        // The static field is read at construction, so a later setExecutable does not change what
        // this instance already passed on.
        super(executable, environment);
    }

    public static Executable<AssignAcknowledgeSignalCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<AssignAcknowledgeSignalCommand> executable) {
        // Nothing is checked here; only executors constructed after this call receive the new
        // value.
        AssignAcknowledgeSignalExecutor.executable = executable;
    }
}
