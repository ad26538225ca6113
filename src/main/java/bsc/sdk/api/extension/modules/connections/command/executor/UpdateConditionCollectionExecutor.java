/*
 * Routes the update-condition-collection command of the connections extension to a single
 * class-wide Executable that can be swapped. The built-in default answers every command with a new
 * UnsupportedResult. A real handler therefore has to be installed through setExecutable before
 * instances are built.
 */
package bsc.sdk.api.extension.modules.connections.command.executor;

import bsc.api.modules.connections.commands.UpdateConditionCollectionCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.connections.command.AConnectionsExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateConditionCollectionExecutor extends AConnectionsExecutor<UpdateConditionCollectionCommand>
{
    /**
     * Static, so one delegate is shared by the whole class; each constructor copies the current
     * reference into its superclass.
     */
    private static Executable<UpdateConditionCollectionCommand> executable = new Executable<UpdateConditionCollectionCommand>()
    {
        @Override
        /**
         * this is the default executeable
         * it can be replaced by using setExecutable
         */
        public Result execute(TransceiverIdentifier identifier, UpdateConditionCollectionCommand update)
        {
            return new UnsupportedResult();
        }
    };

    public UpdateConditionCollectionExecutor(Environment environment)
    {
        // The superclass receives whatever the static field holds right now. A later setExecutable
        // call changes only the executors constructed after it.
        super(executable, environment);
    }

    public static Executable<UpdateConditionCollectionCommand> getExecutable()
    {
        return executable;
    }

    public static void setExecutable(Executable<UpdateConditionCollectionCommand> executable)
    {
        UpdateConditionCollectionExecutor.executable = executable;
    }
}
