/*
 * Executes CreateDeviceCommand for ALVAZO by delegating to a static Executable. The default
 * refuses the command, and a replacement installed through setExecutable reaches only executors
 * created later.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.CreateDeviceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateDeviceExecutor extends AAlvazoExecutor<CreateDeviceCommand> {
    /**
     * This field is shared by every instance and is the one value the constructor forwards.
     */
    private static Executable<CreateDeviceCommand> executable = new Executable<CreateDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, CreateDeviceCommand requestObject) {

            // The command contents are never read; the result is the same failure for every
            // request.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public CreateDeviceExecutor(Environment environment) {
        // The field is read here once, so replacing it afterwards leaves this instance unchanged.
        super(executable, environment);
    }

    public static Executable<CreateDeviceCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<CreateDeviceCommand> executable) {
        // No null check is made; a null is forwarded as is by the next constructor.
        CreateDeviceExecutor.executable = executable;
    }
}
