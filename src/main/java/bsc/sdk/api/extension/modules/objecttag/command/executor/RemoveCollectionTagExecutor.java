/*
 * Supplies the executor for remove-collection-tag commands by handing a shared, replaceable static
 * Executable to the object-tag base executor when an instance is built. The default Executable
 * answers every command with a success result and removes nothing. getExecutable and setExecutable
 * let callers swap in other behaviour before constructing instances.
 */
package bsc.sdk.api.extension.modules.objecttag.command.executor;

import bsc.api.modules.objecttag.commands.RemoveCollectionTagCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.objecttag.command.AObjectTagExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * The {@link Executable} for the command {@link RemoveCollectionTagCommand}.
 * 
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class RemoveCollectionTagExecutor extends AObjectTagExecutor<RemoveCollectionTagCommand> {

    /**
     * Shared by every instance of this class; only the constructor hands it on, so the base class
     * sees just the value passed at that moment.
     */
    private static Executable<RemoveCollectionTagCommand> executable = new Executable<RemoveCollectionTagCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, RemoveCollectionTagCommand command) {
            // Ignores both the transceiver identifier and the command, so any input, even a null
            // command, yields a success result.
            return new OkResult();
        }
    };

    /**
     * Constructor of {@link RemoveCollectionTagExecutor}.
     * 
     * @param environment the environment of this class/extension.
     */
    public RemoveCollectionTagExecutor(Environment environment) {
        // Passes the field's current value; a later setExecutable does not change the argument
        // already given to this instance.
        super(executable, environment);
    }

    public static Executable<RemoveCollectionTagCommand> getExecutable() {
        return RemoveCollectionTagExecutor.executable;
    }

    /**
     * No null check here: a null stored now is passed as is to each later constructor.
     */
    public static void setExecutable(Executable<RemoveCollectionTagCommand> executable) {
        RemoveCollectionTagExecutor.executable = executable;
    }
}
