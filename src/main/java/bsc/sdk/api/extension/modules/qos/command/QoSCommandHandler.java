package bsc.sdk.api.extension.modules.qos.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

/**
 * Command handler registered under the QoS extension id.
 */
public class QoSCommandHandler extends CommandHandler {

   //**************************************
   //   C O N S T R U C T O R S
   //**************************************   
   public QoSCommandHandler(Environment environment) {
      super(Enumerations.EXTENSION_ID.QoS, environment);
   }

}
