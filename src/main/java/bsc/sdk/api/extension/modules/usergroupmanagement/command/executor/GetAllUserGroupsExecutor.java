package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.GetAllUserGroupsCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetAllUserGroupsExecutor extends AUserGroupManagementExecutor<GetAllUserGroupsCommand> {

   /**
    * Default answers UnsupportedResult for every get-all request. It is replaceable through
    * setExecutable, but only executors constructed afterwards use the replacement.
    */
   private static Executable<GetAllUserGroupsCommand> executable = new Executable<GetAllUserGroupsCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, GetAllUserGroupsCommand command) {

         return new UnsupportedResult();
      }
   };

   public GetAllUserGroupsExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<GetAllUserGroupsCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<GetAllUserGroupsCommand> executable) {
      GetAllUserGroupsExecutor.executable = executable;
   }
}
