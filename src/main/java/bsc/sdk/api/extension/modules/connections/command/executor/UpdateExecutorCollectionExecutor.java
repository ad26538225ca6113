/*
 * Dispatches the update-executor-collection command of the connections extension to a static
 * Executable held for the whole class. Until setExecutable installs something else, each call
 * returns a fresh UnsupportedResult.
 */
package bsc.sdk.api.extension.modules.connections.command.executor;

import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.connections.command.AConnectionsExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateExecutorCollectionExecutor extends AConnectionsExecutor<UpdateExecutorCollectionCommand>
{
    /**
     * Replaceable default delegate shared across all instances of this executor.
     */
    private static Executable<UpdateExecutorCollectionCommand> executable = new Executable<UpdateExecutorCollectionCommand>()
    {
        @Override
        /**
         * this is the default executeable
         * it can be replaced by using setExecutable
         */
        public Result execute(TransceiverIdentifier identifier, UpdateExecutorCollectionCommand update)
        {
            return new UnsupportedResult();
        }
    };

    public UpdateExecutorCollectionExecutor(Environment environment)
    {
        // The current static delegate is passed by reference at this point. Swapping it later does
        // not reach instances that already exist.
        super(executable, environment);
    }

    public static Executable<UpdateExecutorCollectionCommand> getExecutable()
    {
        return executable;
    }

    /**
     * Install the real handler here before constructing executors so that they pick it up.
     */
    public static void setExecutable(Executable<UpdateExecutorCollectionCommand> executable)
    {
        UpdateExecutorCollectionExecutor.executable = executable;
    }
}
