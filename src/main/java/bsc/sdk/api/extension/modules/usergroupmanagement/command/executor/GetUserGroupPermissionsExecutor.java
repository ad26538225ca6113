package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.GetUserGroupPermissionsCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetUserGroupPermissionsExecutor extends AUserGroupManagementExecutor<GetUserGroupPermissionsCommand> {

   /**
    * Default answers UnsupportedResult for every permissions request. It is replaceable through
    * setExecutable, but only executors constructed afterwards see the new executable.
    */
   private static Executable<GetUserGroupPermissionsCommand> executable = new Executable<GetUserGroupPermissionsCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, GetUserGroupPermissionsCommand command) {

         return new UnsupportedResult();
      }
   };

   public GetUserGroupPermissionsExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<GetUserGroupPermissionsCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<GetUserGroupPermissionsCommand> executable) {
      GetUserGroupPermissionsExecutor.executable = executable;
   }
}
