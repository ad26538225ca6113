/*
 * Handles MoveGroupCommand for ALVAZO through a static Executable that can be replaced. The
 * built-in Executable reports the operation as unsupported for every request.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.MoveGroupCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class MoveGroupExecutor extends AAlvazoExecutor<MoveGroupCommand> {
    /**
     * Shared by all instances; the constructor forwards this field as it is at that time.
     */
    private static Executable<MoveGroupCommand> executable = new Executable<MoveGroupCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, MoveGroupCommand requestObject) {

            // Neither the transceiver identifier nor the command influences this result.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public MoveGroupExecutor(Environment environment) {
        // Capturing happens here, so setExecutable must run first for a replacement to apply.
        super(executable, environment);
    }

    public static Executable<MoveGroupCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<MoveGroupCommand> executable) {
        // Only executors built afterwards receive the new Executable.
        MoveGroupExecutor.executable = executable;
    }
}
