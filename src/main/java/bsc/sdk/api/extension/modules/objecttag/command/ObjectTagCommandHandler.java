package bsc.sdk.api.extension.modules.objecttag.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * The handler for incoming commands for the command executors. <br/>
 * One command handler can handle more than one command.
 * 
 * @see AObjectTagExecutor
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class ObjectTagCommandHandler extends CommandHandler {

    /**
     * Constructor of type {@link ObjectTagCommandHandler}
     * 
     * @param environment the environment of {@link ObjectTagExtension}.
     */
    public ObjectTagCommandHandler(Environment environment) {
        // Uses the same object tag extension id as the executors, so that the handler and its
        // executors refer to one extension.
        super(Enumerations.EXTENSION_ID.OBJECT_TAG, environment);
    }

}
