package bsc.sdk.api.extension.modules.core.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Base class for all executors in the core module.
 * Registers the executor for the core extension.
 *
 * @param <T> the command concrete type to execute
 */
public abstract class ACoreExecutor<T extends Command> extends AExecutor<T> {
    /**
     * Creates a core executor.
     *
     * @param executable  the executable to run for the command
     * @param environment the back reference to the environment to use (set)
     */
    public ACoreExecutor( final Executable<T> executable, final Environment environment ) {
        // Every core executor passes the core extension ID to the base class, so subclasses supply
        // only the executable and never choose their extension themselves.
        super( Enumerations.EXTENSION_ID.CORE, executable, environment );
    }
}
