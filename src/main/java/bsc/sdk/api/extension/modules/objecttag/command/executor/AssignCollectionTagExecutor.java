/*
 * Supplies the executor for assign-collection-tag commands by handing a shared, replaceable static
 * Executable to the object-tag base executor when an instance is built. The default Executable
 * answers every command with a success result and does nothing else. getExecutable and
 * setExecutable let callers swap in other behaviour before constructing instances.
 */
package bsc.sdk.api.extension.modules.objecttag.command.executor;

import bsc.api.modules.objecttag.commands.AssignCollectionTagCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.objecttag.command.AObjectTagExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * The {@link Executable} for the command {@link AssignCollectionTagCommand}.
 * 
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class AssignCollectionTagExecutor extends AObjectTagExecutor<AssignCollectionTagCommand> {

    /**
     * Shared by every instance of this class; only the constructor hands it on, so the base class
     * sees just the value passed at that moment.
     */
    private static Executable<AssignCollectionTagCommand> executable = new Executable<AssignCollectionTagCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, AssignCollectionTagCommand command) {
            // Ignores both the transceiver identifier and the command, so any input, even a null
            // command, yields a success result.
            return new OkResult();
        }
    };

    /**
     * Constructor of {@link AssignCollectionTagExecutor}.
     * 
     * @param environment the environment of this class/extension.
     */
    public AssignCollectionTagExecutor(Environment environment) {
        // Passes the field's current value; a later setExecutable does not change the argument
        // already given to this instance.
        super(executable, environment);
    }

    public static Executable<AssignCollectionTagCommand> getExecutable() {
        return AssignCollectionTagExecutor.executable;
    }

    /**
     * No null check here: a null stored now is passed as is to each later constructor.
     */
    public static void setExecutable(Executable<AssignCollectionTagCommand> executable) {
        AssignCollectionTagExecutor.executable = executable;
    }
}
