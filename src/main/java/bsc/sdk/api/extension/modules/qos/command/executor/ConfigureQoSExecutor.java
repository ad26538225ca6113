package bsc.sdk.api.extension.modules.qos.command.executor;

import bsc.api.modules.qos.QoSMode;
import bsc.api.modules.qos.commands.ConfigureQoSCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.qos.command.AQoSExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Applies a ConfigureQoSCommand to the controller of the addressed transceiver and returns the
 * resulting configuration.
 */
public class ConfigureQoSExecutor extends AQoSExecutor<ConfigureQoSCommand> {
   
   //*****************************************************************************
   //   E X E C U T A B L E
   //*****************************************************************************
   private static Executable<ConfigureQoSCommand> executable = new Executable<ConfigureQoSCommand>() {
      
      @Override
      public Result execute(TransceiverIdentifier transceiverIdentifier, ConfigureQoSCommand command) {

         //**** g e t   t r a n s c e i v e r
         ATransceiverController controller = transceiverIdentifier.getControllerInstance();
         
         // No controller means there is nothing to configure, so the command fails instead of
         // throwing.
         if (controller == null) return new FailResult("Unable to configure QoS");
         
         //*** c o n f i g   Q o S
         if (command.getMode().equals(QoSMode.CUSTOM)) {
            controller.setQoSUpdateIntervalObjects(command.getUpdateIntervalObjects());
            controller.setQoSUpdateIntervalFrames(command.getUpdateIntervalFrames());
         }
         // Whitelists are applied in every mode, before the mode itself is switched.
         controller.setQoSDeviceWhitelist(command.getDeviceWhitelist());
         controller.setQoSGroupWhitelist(command.getGroupWhitelist());
         // The mode is set last so it takes effect with the intervals and whitelists already in
         // place.
         controller.setQoSMode(command.getMode());
         
         // Returns the configuration as read back from the controller, not the values from the
         // command.
         return new ObjectResult(controller.getQoSConfiguration());
      }
   };
   
   //*****************************************************************************
   //   C O N S T R U C T O R
   //*****************************************************************************
   public ConfigureQoSExecutor(Environment environment) {
      // The static executable is captured at construction; later replacement affects only new
      // executors.
      super(executable, environment);
   }
   
   //*****************************************************************************
   //   G E T T E R S  /  S E T T E R S
   //*****************************************************************************
   public static Executable<ConfigureQoSCommand> getExecutable() {
      return executable;
   }
   
   public static void setExecutable(Executable<ConfigureQoSCommand> executable) {
      ConfigureQoSExecutor.executable = executable;
   }

}
