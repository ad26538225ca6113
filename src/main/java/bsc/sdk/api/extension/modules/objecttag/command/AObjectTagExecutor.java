package bsc.sdk.api.extension.modules.objecttag.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * The abstract base implementation for each commands sent to the {@link ObjectTagCommandHandler}.
 * 
 * @param <T> command type
 * @see ObjectTagCommandHandler
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class AObjectTagExecutor<T extends Command> extends AExecutor<T> {

    /**
     * Constructor of type {@link AObjectTagExecutor}.
     * 
     * @param executable the executable handling each incoming command.
     * @param environment the environment of this class.
     */
    public AObjectTagExecutor(Executable<T> executable, Environment environment) {
        // Binds every executor derived from this class to the object tag extension id, so commands
        // are matched to this extension rather than to another module.
        super(Enumerations.EXTENSION_ID.OBJECT_TAG, executable, environment);
    }

}
