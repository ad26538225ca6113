/*
 * Handles SendSecurityCommand in the ALVAZO extension by calling a static Executable. Each new
 * executor receives the Executable installed at construction time, and the default rejects the
 * command as unsupported.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.SendSecurityCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SendSecuritySignalExecutor extends AAlvazoExecutor<SendSecurityCommand> {

    /**
     * The shared default, which answers every security signal with a failure.
     */
    private static Executable<SendSecurityCommand> executable  = new Executable<SendSecurityCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, SendSecurityCommand requestObject) {

            // The transceiver and the command are ignored, so this result is returned for every
            // request.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public SendSecuritySignalExecutor(Environment environment) {
        // The static field is read once here, so replacing it later leaves this instance
        // unchanged.
        super(executable, environment);
    }

    public static Executable<SendSecurityCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<SendSecurityCommand> executable) {
        // No validation is done; the next constructed executor forwards whatever is stored.
        SendSecuritySignalExecutor.executable = executable;
    }
}
