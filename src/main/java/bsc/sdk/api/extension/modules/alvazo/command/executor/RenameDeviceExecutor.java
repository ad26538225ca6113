/*
 * Executor for RenameDeviceCommand under ALVAZO. Its behaviour is held in a static Executable that
 * each constructor passes to AAlvazoExecutor, and setExecutable can swap it for future instances.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class RenameDeviceExecutor  extends AAlvazoExecutor<RenameDeviceCommand> {
    /**
     * The default shared by every instance. It rejects each rename request.
     */
    private static Executable<RenameDeviceCommand> executable = new Executable<RenameDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, RenameDeviceCommand requestObject) {

            // Both parameters go unused, so this failure is returned whatever name or device is
            // given.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public RenameDeviceExecutor(Environment environment) {
        // The current field is handed over now; a later replacement does not reach this executor.
        super(executable, environment);
    }

    public static Executable<RenameDeviceCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<RenameDeviceCommand> executable) {
        // Updates the value used by subsequent constructors.
        RenameDeviceExecutor.executable = executable;
    }
}
