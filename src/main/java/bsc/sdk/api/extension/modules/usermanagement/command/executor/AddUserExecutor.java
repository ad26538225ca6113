package bsc.sdk.api.extension.modules.usermanagement.command.executor;

import bsc.api.modules.usermanagement.commands.AddUserCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usermanagement.command.AUserManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AddUserExecutor extends AUserManagementExecutor<AddUserCommand> {

    private static Executable<AddUserCommand> executable = new Executable<AddUserCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, AddUserCommand command) {
            return new UnsupportedResult();
        }
    };

    public AddUserExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<AddUserCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<AddUserCommand> executable) {
        AddUserExecutor.executable = executable;
    }

}
