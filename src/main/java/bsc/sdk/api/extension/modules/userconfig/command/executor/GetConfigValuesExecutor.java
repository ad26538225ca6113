/*
 * Answers a get config values command with an ObjectResult wrapping a new UserConfigContainer
 * built with 0. The default executable ignores the identifier and the command. setExecutable
 * replaces the static executable.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.GetConfigValuesCommand;
import bsc.api.modules.userconfig.model.container.UserConfigContainer;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.command.AUserConfigExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetConfigValuesExecutor extends AUserConfigExecutor<GetConfigValuesCommand>
{
    private static Executable<GetConfigValuesCommand> executable = new Executable<GetConfigValuesCommand>()
    {
        @Override
        public Result execute(TransceiverIdentifier identifier, GetConfigValuesCommand command)
        {
            // A fresh container is built on each call rather than reused.
            return new ObjectResult(new UserConfigContainer(0));
        }
    };

    public GetConfigValuesExecutor(Environment environment)
    {
       // The executable is captured now, so set it before creating the executor for the change to
       // apply.
       super(getExecutable(), environment);
    }

    public static Executable<GetConfigValuesCommand> getExecutable()
    {
       return executable;
    }

    public static void setExecutable(Executable<GetConfigValuesCommand> newExecutable)
    {
       executable = newExecutable;
    }
}
