/*
 * Answers a reset password command with an UnsupportedResult by default. Unlike the other
 * executors it does not extend AUserConfigExecutor. It holds its own logger, and its execute
 * method delegates to the static executable.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.ResetPasswordCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetPasswordExecutor
{
    private static Executable<ResetPasswordCommand> executable = new Executable<ResetPasswordCommand>()
    {
       @Override
       public Result execute(TransceiverIdentifier identifier, ResetPasswordCommand command)
       {
          return new UnsupportedResult();
       }
    };
    protected final Logger logger;


   public ResetPasswordExecutor() { this.logger = LoggerFactory.getLogger(ResetPasswordExecutor.class); }


   public static Executable<ResetPasswordCommand> getExecutable() { return executable; }

   public static void setExecutable(Executable<ResetPasswordCommand> newExecutable) { executable = newExecutable; }


   /**
    * Reads the static field on each call, so setExecutable takes effect at once, including for
    * existing instances. The debug line logs the class name of the executable in use.
    */
   public Result execute(TransceiverIdentifier identifier, ResetPasswordCommand command) {
      this.logger.debug("Execute: " + executable.getClass().getName());
      return executable.execute(identifier, command);
   }


}
