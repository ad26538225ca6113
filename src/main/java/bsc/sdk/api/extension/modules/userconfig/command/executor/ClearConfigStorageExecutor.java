/*
 * Answers a clear config storage command with an OkResult. The default executable reads neither
 * the identifier nor the command. setExecutable swaps the static executable to change what the
 * command does.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.ClearConfigStorageCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.command.AUserConfigExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ClearConfigStorageExecutor extends AUserConfigExecutor<ClearConfigStorageCommand> {
    private static Executable<ClearConfigStorageCommand> executable = new Executable<ClearConfigStorageCommand>()
    {
        @Override
        public Result execute(TransceiverIdentifier identifier, ClearConfigStorageCommand command) {
            return new OkResult();
        }
    };

    public ClearConfigStorageExecutor(Environment environment) {
        // Reads the static field through getExecutable at construction, so replacing it afterwards
        // does not affect this instance.
        super(getExecutable(), environment);
    }

    public static Executable<ClearConfigStorageCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<ClearConfigStorageCommand> newExecutable) {
        executable = newExecutable;
    }


}
