package bsc.sdk.api.extension.modules.qos.command.executor;

import bsc.api.modules.qos.commands.FlushPendingUpdatesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.qos.command.AQoSExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Flushes the pending QoS updates held by the addressed transceiver's controller.
 */
public class FlushPendingupdatesExecutor extends AQoSExecutor<FlushPendingUpdatesCommand> {

   //*****************************************************************************
   //   E X E C U T A B L E
   //*****************************************************************************
   private static Executable<FlushPendingUpdatesCommand> executable = new Executable<FlushPendingUpdatesCommand>() {
      
      @Override
      public Result execute(TransceiverIdentifier transceiverIdentifier, FlushPendingUpdatesCommand command) {
         //*** g e t   c o n t r o l l e r
         ATransceiverController controller = transceiverIdentifier.getControllerInstance();
         
         // Without a controller there is nothing to flush, so a fail result is returned instead of
         // throwing.
         if (controller == null) return new FailResult("Unable to flush updates");
         
         controller.flushQoSPendingUpdates();

         // Success is reported once the flush call returns; exceptions from the controller
         // propagate to the caller.
         return new OkResult();
      }
   };
   
   //*****************************************************************************
   //   C O N S T R U C T O R
   //*****************************************************************************
   public FlushPendingupdatesExecutor(Environment environment) {
      // The static executable is captured at construction; later replacement affects only new
      // executors.
      super(executable, environment);
   }
   
   //*****************************************************************************
   //   G E T T E R S  /  S E T T E R S
   //*****************************************************************************
   public static Executable<FlushPendingUpdatesCommand> getExecutable() {
      return executable;
   }
   
   /**
    * Replaces the shared executable for all executors constructed after this call.
    */
   public static void setExecutable(Executable<FlushPendingUpdatesCommand> executable) {
      FlushPendingupdatesExecutor.executable = executable;
   }

   

}
