/*
 * Executor for DeleteGroupCommand in the ALVAZO extension, backed by a replaceable static
 * Executable. Each instance receives whichever Executable is installed when it is constructed.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.DeleteGroupCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteGroupExecutor extends AAlvazoExecutor<DeleteGroupCommand> {

    /**
     * This is the default for all instances. It reports the command as unsupported.
     */
    private static Executable<DeleteGroupCommand> executable  = new Executable<DeleteGroupCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, DeleteGroupCommand requestObject) {

            // No field of the command or transceiver identifier is used, so the failure is
            // unconditional.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public DeleteGroupExecutor(Environment environment) {
        // The static value is captured here; a later setExecutable does not change this executor.
        super(executable, environment);
    }

    public static Executable<DeleteGroupCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DeleteGroupCommand> executable) {
        // Installs the Executable that later constructors will forward.
        DeleteGroupExecutor.executable = executable;
    }
}
