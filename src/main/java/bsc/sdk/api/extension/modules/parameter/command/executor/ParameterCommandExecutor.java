package bsc.sdk.api.extension.modules.parameter.command.executor;

import bsc.api.modules.parameter.commands.ParameterCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.parameter.command.AParameterExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Executor for ParameterCommand; by default it answers every command with an unsupported result.
 */
public class ParameterCommandExecutor extends AParameterExecutor<ParameterCommand> {

   //*****************************************************************************
   //   E X E C U T A B L E
   //*****************************************************************************
   private static Executable<ParameterCommand> executable = new Executable<ParameterCommand>() {
      // Default behaviour: parameter commands are not handled and always return UnsupportedResult.
      @Override
      public Result execute(TransceiverIdentifier identifier, ParameterCommand command) {
         return new UnsupportedResult();
      }
   };
   
   //*****************************************************************************
   //   C O N S T R U C T O R
   //*****************************************************************************
   public ParameterCommandExecutor(Environment environment) {
      // The static executable is captured at construction, so replacing it later does not affect
      // existing executors.
      super(executable, environment);
   }
   
   //*****************************************************************************
   //   G E T T E R S  /  S E T T E R S
   //*****************************************************************************
   public static Executable<ParameterCommand> getExecutable() {
      return executable;
   }
   
   /**
    * Replaces the shared executable for all executors constructed after this call.
    */
   public static void setExecutable(Executable<ParameterCommand> executable) {
      ParameterCommandExecutor.executable = executable;
   }

}
