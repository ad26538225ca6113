/*
 * Executor for ChangeDevicePCT14Command in the ALVAZO extension. A single static Executable
 * supplies its behaviour, and each new instance passes it to the superclass.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.ChangeDevicePCT14Command;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ChangeActuatorPCT14Executor extends AAlvazoExecutor<ChangeDevicePCT14Command> {

    /**
     * The default implementation, shared across instances until setExecutable replaces it.
     */
    private static Executable<ChangeDevicePCT14Command> executable = new Executable<ChangeDevicePCT14Command>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, ChangeDevicePCT14Command requestObject) {

            // This ignores both the transceiver and the command and always reports the operation
            // as unsupported.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public ChangeActuatorPCT14Executor(Environment environment) {
        // The reference is passed at this moment; instances built earlier keep the Executable they
        // were given.
        super(executable, environment);
    }

    public static Executable<ChangeDevicePCT14Command> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<ChangeDevicePCT14Command> executable) {
        // The new value takes effect for executors constructed afterwards.
        ChangeActuatorPCT14Executor.executable = executable;
    }
}
