package bsc.sdk.api.extension.modules.metainfo.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * <strong>{@link Command}'s Handler for the MetaInfo-Extension</strong></br>
 * <p>
 * Used to find the correct {@link AExecutor} for a given {@link Command}
 * </p>
 */
public class MetaInfoCommandHandler extends CommandHandler {

    /**
     * Creates a new MetaInfoCommandHandler
     * 
     * @param environment
     *            an {@link Environment}
     */
    public MetaInfoCommandHandler(Environment environment) {
        // Registers this handler under the METAINFO extension ID; executor lookup itself happens
        // in CommandHandler.
        super(Enumerations.EXTENSION_ID.METAINFO, environment);
    }



}
