package bsc.sdk.api.extension.modules.usermanagement.command.executor;

import bsc.api.modules.usermanagement.commands.ChangePasswordCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usermanagement.command.AUserManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ChangePasswordExecutor extends AUserManagementExecutor<ChangePasswordCommand> {

    private static Executable<ChangePasswordCommand> executable = new Executable<ChangePasswordCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, ChangePasswordCommand command) {
            return new UnsupportedResult();
        }
    };

    public ChangePasswordExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<ChangePasswordCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<ChangePasswordCommand> executable) {
        ChangePasswordExecutor.executable = executable;
    }

}
