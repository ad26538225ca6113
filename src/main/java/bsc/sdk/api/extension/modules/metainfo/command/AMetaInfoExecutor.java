package bsc.sdk.api.extension.modules.metainfo.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Abstract Class for an Executor in the MetaInfo-Extension
 * 
 * @param <T>
 *            the {@link Command} type handled by this executor
 */
public abstract class AMetaInfoExecutor<T extends Command> extends AExecutor<T> {

    /**
     * Creates a new AMetaInfoExecutor
     * 
     * @param executor
     *            an {@link Executable}
     * @param environment
     *            an {@link Environment}
     */
    public AMetaInfoExecutor(Executable<T> executor, Environment environment) {
        // Binds every subclass to the METAINFO extension ID, so subclasses only supply the
        // executable and environment.
        super(Enumerations.EXTENSION_ID.METAINFO, executor, environment);
    }

}
