/*
 * Answers a put config values command with an OkResult. The default executable neither reads the
 * command's values nor stores anything. setExecutable swaps the static executable that new
 * instances are built with.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.PutConfigValuesCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.command.AUserConfigExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class PutConfigValuesExecutor extends AUserConfigExecutor<PutConfigValuesCommand>
{
    private static Executable<PutConfigValuesCommand> executable = new Executable<PutConfigValuesCommand>()
    {
        @Override
        public Result execute(TransceiverIdentifier identifier, PutConfigValuesCommand command)
        {
            // OK is returned whatever the command holds.
            return new OkResult();
        }
    };

    public PutConfigValuesExecutor(Environment environment)
    {
       // Captures the executable current at construction; replacing it later leaves this instance
       // unchanged.
       super(getExecutable(), environment);
    }

    public static Executable<PutConfigValuesCommand> getExecutable()
    {
       return executable;
    }

    public static void setExecutable(Executable<PutConfigValuesCommand> newExecutable)
    {
       executable = newExecutable;
    }
}
