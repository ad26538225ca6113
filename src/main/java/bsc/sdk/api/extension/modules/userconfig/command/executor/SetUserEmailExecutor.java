/*
 * Answers a set user email command with an OkResult. The default executable ignores both the
 * identifier and the command, so no address is stored. setExecutable can replace the static
 * executable.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.SetUserEmailCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.command.AUserConfigExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetUserEmailExecutor extends AUserConfigExecutor<SetUserEmailCommand>
{
    private static Executable<SetUserEmailCommand> executable = new Executable<SetUserEmailCommand>()
    {
        @Override
        public Result execute(TransceiverIdentifier identifier, SetUserEmailCommand command)
        {
            return new OkResult();
        }
    };

    public SetUserEmailExecutor(Environment environment)
    {
       // Captures the executable held at construction, so it must be replaced before the executor
       // is built.
       super(getExecutable(), environment);
    }

    public static Executable<SetUserEmailCommand> getExecutable()
    {
       return executable;
    }

    public static void setExecutable(Executable<SetUserEmailCommand> newExecutable)
    {
       executable = newExecutable;
    }
}
