/*
 * Command handler bound to the ALEXA extension id, with all dispatch inherited from
 * CommandHandler.
 */
package bsc.sdk.api.extension.modules.alexa.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class AlexaCommandHandler extends CommandHandler {

  public AlexaCommandHandler(Environment environment) {
    super(Enumerations.EXTENSION_ID.ALEXA, environment);
  }
}
