/*
 * ALVAZO executor for LockAlvazoCommand that takes its behaviour from a static Executable. Unlike
 * its siblings, it obtains the Executable through getExecutable, which returns the same field.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.LockAlvazoCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class LockAlvazoExecutor extends AAlvazoExecutor<LockAlvazoCommand> {

    /**
     * The shared default refuses every lock command.
     */
    private static Executable<LockAlvazoCommand> executable = new Executable<LockAlvazoCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, LockAlvazoCommand requestObject) {

            // The transceiver and the command are both ignored, giving an unconditional failure.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public LockAlvazoExecutor(Environment environment) {
        // getExecutable returns the field as it stands now, so only a prior setExecutable affects
        // this instance.
        super(getExecutable(), environment);
    }

    public static Executable<LockAlvazoCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<LockAlvazoCommand> executable) {
        // Later constructions pick up this value.
        LockAlvazoExecutor.executable = executable;
    }
}
