package bsc.sdk.api.extension.modules.usermanagement.command.executor;

import bsc.api.modules.usermanagement.commands.GetUsersCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usermanagement.command.AUserManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetUsersExecutor extends AUserManagementExecutor<GetUsersCommand> {

    private static Executable<GetUsersCommand> executable = new Executable<GetUsersCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, GetUsersCommand command) {
            return new UnsupportedResult();
        }
    };

    public GetUsersExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<GetUsersCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<GetUsersCommand> executable) {
        GetUsersExecutor.executable = executable;
    }

}
