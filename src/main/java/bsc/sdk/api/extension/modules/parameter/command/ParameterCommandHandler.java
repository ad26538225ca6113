package bsc.sdk.api.extension.modules.parameter.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler registered under the PARAMETER extension id.
 */
public class ParameterCommandHandler extends CommandHandler {

   //**************************************
   //   C O N S T R U C T O R S
   //**************************************
   public ParameterCommandHandler(Environment environment) {
      super(Enumerations.EXTENSION_ID.PARAMETER, environment);
   }

}
