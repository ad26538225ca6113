/*
 * Handles ChangeDeviceMinorValuesPCT14Command for ALVAZO through a static, swappable Executable.
 * The default rejects every request, and the constructor forwards whichever Executable is current
 * at that moment.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.ChangeDeviceMinorValuesPCT14Command;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ChangeActuatorMinorValuesPCT14Executor extends AAlvazoExecutor<ChangeDeviceMinorValuesPCT14Command> {

    /**
     * The class name says Actuator but the command type says Device; the generic type here decides
     * what is accepted.
     */
    private static Executable<ChangeDeviceMinorValuesPCT14Command> executable  = new Executable<ChangeDeviceMinorValuesPCT14Command>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, ChangeDeviceMinorValuesPCT14Command requestObject) {

            // Neither argument is inspected, so every call ends in UNSUPPORTED_OPERATION.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public ChangeActuatorMinorValuesPCT14Executor(Environment environment) {
        // This captures the field's value now, so call setExecutable before constructing to get a
        // replacement.
        super(executable, environment);
    }

    public static Executable<ChangeDeviceMinorValuesPCT14Command> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<ChangeDeviceMinorValuesPCT14Command> executable) {
        // Swaps the Executable for future constructions only.
        ChangeActuatorMinorValuesPCT14Executor.executable = executable;
    }
}
