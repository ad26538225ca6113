package bsc.sdk.api.extension.modules.usergroupmanagement.command.executor;

import bsc.api.modules.usergroupmanagement.commands.SetUserGroupsForUserCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.usergroupmanagement.command.AUserGroupManagementExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetUserGroupsForUserExecutor extends AUserGroupManagementExecutor<SetUserGroupsForUserCommand> {

   /**
    * Default answers UnsupportedResult for every set-groups command. It is replaceable through
    * setExecutable, but only executors constructed afterwards see the new executable.
    */
   private static Executable<SetUserGroupsForUserCommand> executable = new Executable<SetUserGroupsForUserCommand>() {

      @Override
      public Result execute(TransceiverIdentifier identifier, SetUserGroupsForUserCommand command) {

         return new UnsupportedResult();
      }
   };

   public SetUserGroupsForUserExecutor(Environment environment) {
      super(executable, environment);
   }

   public static Executable<SetUserGroupsForUserCommand> getExecutable() {
      return executable;
   }

   public static void setExecutable(Executable<SetUserGroupsForUserCommand> executable) {
      SetUserGroupsForUserExecutor.executable = executable;
   }
}
