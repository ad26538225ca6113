/*
 * Handles iRoom device-creation commands through a replaceable static Executable passed to the
 * AIRoomExecutor base at construction. By default each command is rejected with a FailResult of
 * UNSUPPORTED_OPERATION, ignoring the identifier and the command's contents.
 */
package bsc.sdk.api.extension.modules.iroom.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.iroom.commands.CreateIRoomDeviceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.iroom.command.AIRoomExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateIRoomDeviceExecutor extends AIRoomExecutor<CreateIRoomDeviceCommand> {

    private static Executable<CreateIRoomDeviceCommand> executable = new Executable<CreateIRoomDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, CreateIRoomDeviceCommand cmd) {
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
        }
    };

    public CreateIRoomDeviceExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<CreateIRoomDeviceCommand> getExecutable() {
        return executable;
    }

    /**
     * Only executors constructed after this call use the new Executable, since the constructor
     * hands the field's value to the base.
     */
    public static void setExecutable(Executable<CreateIRoomDeviceCommand> executable) {
        CreateIRoomDeviceExecutor.executable = executable;
    }

}
