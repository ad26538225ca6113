package bsc.sdk.api.extension.modules.qos.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

/**
 * Binds a command executor to the QoS extension id so subclasses only supply the executable.
 */
public class AQoSExecutor<T extends Command> extends AExecutor<T> {

   //**************************************
   //   C O N S T R U C T O R S
   //**************************************   
   public AQoSExecutor(Executable<T> executable, Environment environment) {
      super(Enumerations.EXTENSION_ID.QoS, executable, environment);
   }

}
