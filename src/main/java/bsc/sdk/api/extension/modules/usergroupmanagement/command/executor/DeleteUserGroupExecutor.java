package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.DeleteUserGroupCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteUserGroupExecutor extends AUserGroupManagementExecutor<DeleteUserGroupCommand> {

   /**
    * Default answers UnsupportedResult for every delete command. It is replaceable through
    * setExecutable, but only executors constructed afterwards use the replacement.
    */
   private static Executable<DeleteUserGroupCommand> executable = new Executable<DeleteUserGroupCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, DeleteUserGroupCommand command) {

         return new UnsupportedResult();
      }
   };

   public DeleteUserGroupExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<DeleteUserGroupCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<DeleteUserGroupCommand> executable) {
      DeleteUserGroupExecutor.executable = executable;
   }
}
