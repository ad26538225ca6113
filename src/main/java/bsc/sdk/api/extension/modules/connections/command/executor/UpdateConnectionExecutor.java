/*
 * Answers the update-connection command of the connections extension through a static, replaceable
 * Executable. Unless another Executable is installed, every command gets a new UnsupportedResult.
 */
package bsc.sdk.api.extension.modules.connections.command.executor;

import bsc.api.modules.connections.commands.UpdateConnectionCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.connections.command.AConnectionsExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateConnectionExecutor extends AConnectionsExecutor<UpdateConnectionCommand>
{
    /**
     * Shared by every instance; getExecutable and setExecutable read and replace this one
     * reference.
     */
    private static Executable<UpdateConnectionCommand> executable = new Executable<UpdateConnectionCommand>()
    {
        @Override
        /**
         * this is the default executeable
         * it can be replaced by using setExecutable
         */
        public Result execute(TransceiverIdentifier identifier, UpdateConnectionCommand update)
        {
            return new UnsupportedResult();
        }
    };

    public UpdateConnectionExecutor(Environment environment)
    {
        // The delegate is fixed at construction. Replacing it with setExecutable afterwards leaves
        // already-built executors on the old one.
        super(executable, environment);
    }

    public static Executable<UpdateConnectionCommand> getExecutable()
    {
        return executable;
    }

    public static void setExecutable(Executable<UpdateConnectionCommand> executable)
    {
        UpdateConnectionExecutor.executable = executable;
    }
}
