package bsc.sdk.api.extension.modules.usermanagement.command.executor;

import bsc.api.modules.usermanagement.commands.DeleteUserCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usermanagement.command.AUserManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteUserExecutor extends AUserManagementExecutor<DeleteUserCommand> {

    private static Executable<DeleteUserCommand> executable = new Executable<DeleteUserCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, DeleteUserCommand command) {
            return new UnsupportedResult();
        }
    };

    public DeleteUserExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<DeleteUserCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DeleteUserCommand> executable) {
        DeleteUserExecutor.executable = executable;
    }

}
