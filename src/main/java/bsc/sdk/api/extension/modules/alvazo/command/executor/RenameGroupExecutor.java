/*
 * Executor for RenameGroupCommand in the ALVAZO extension, delegating to a static Executable. The
 * default refuses all requests, and a replacement must be installed before construction to be
 * used.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.RenameGroupCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class RenameGroupExecutor extends AAlvazoExecutor<RenameGroupCommand> {

    /**
     * Class-wide default, used by every instance created while it remains installed.
     */
    private static Executable<RenameGroupCommand> executable = new Executable<RenameGroupCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, RenameGroupCommand requestObject) {

            // No part of the command or transceiver identifier is read, so the outcome never
            // varies.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public RenameGroupExecutor(Environment environment) {
        // The reference is taken at this point and does not follow later setExecutable calls.
        super(executable, environment);
    }

    public static Executable<RenameGroupCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<RenameGroupCommand> executable) {
        // This affects executors constructed after the call.
        RenameGroupExecutor.executable = executable;
    }
}
