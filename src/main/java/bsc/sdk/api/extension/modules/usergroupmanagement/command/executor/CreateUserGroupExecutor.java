package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.CreateUserGroupCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateUserGroupExecutor extends AUserGroupManagementExecutor<CreateUserGroupCommand> {

   /**
    * Default answers UnsupportedResult for every create command. It is replaceable through
    * setExecutable, but only executors constructed afterwards use the replacement.
    */
   private static Executable<CreateUserGroupCommand> executable = new Executable<CreateUserGroupCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, CreateUserGroupCommand command) {

         return new UnsupportedResult();
      }
   };

   public CreateUserGroupExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<CreateUserGroupCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<CreateUserGroupCommand> executable) {
      CreateUserGroupExecutor.executable = executable;
   }
}
