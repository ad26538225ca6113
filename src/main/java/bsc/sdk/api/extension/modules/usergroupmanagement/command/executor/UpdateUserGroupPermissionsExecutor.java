package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.UpdateUserGroupPermissionsCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateUserGroupPermissionsExecutor extends AUserGroupManagementExecutor<UpdateUserGroupPermissionsCommand> {

   /**
    * Default answers UnsupportedResult for every permission update. It is replaceable through
    * setExecutable, and only executors constructed afterwards receive the replacement executable.
    */
   private static Executable<UpdateUserGroupPermissionsCommand> executable = new Executable<UpdateUserGroupPermissionsCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, UpdateUserGroupPermissionsCommand command) {

         return new UnsupportedResult();
      }
   };

   public UpdateUserGroupPermissionsExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<UpdateUserGroupPermissionsCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<UpdateUserGroupPermissionsCommand> executable) {
      UpdateUserGroupPermissionsExecutor.executable = executable;
   }
}
