/*
 * Executor for DeleteDeviceCommand under ALVAZO. Behaviour is supplied by a static Executable,
 * which the constructor passes to AAlvazoExecutor and which setExecutable can replace for
 * subsequent instances.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteDeviceExecutor extends AAlvazoExecutor<DeleteDeviceCommand> {

    /**
     * This is the class-wide default, and it declines every delete request.
     */
    private static Executable<DeleteDeviceCommand> executable  = new Executable<DeleteDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, DeleteDeviceCommand requestObject) {

            // The transceiver and the command are ignored; each call yields UNSUPPORTED_OPERATION.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public DeleteDeviceExecutor(Environment environment) {
        // The value read here is fixed for this instance, so set any replacement before
        // constructing.
        super(executable, environment);
    }

    public static Executable<DeleteDeviceCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DeleteDeviceCommand> executable) {
        // The new Executable applies only to executors created afterwards.
        DeleteDeviceExecutor.executable = executable;
    }
}
