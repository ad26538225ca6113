package bsc.sdk.api.extension.modules.core.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler of the core module.
 * Registers the handler for the core extension.
 *
 */
public class CoreCommandHandler extends CommandHandler {
  /**
   * Creates the core command handler.
   *
   * @param environment the back reference to the environment to use (set)
   */
  public CoreCommandHandler( final Environment environment ) {
    // Binds this handler to the core extension ID; the environment is handed through unchanged as
    // the back reference.
    super( Enumerations.EXTENSION_ID.CORE, environment );
  }
}
