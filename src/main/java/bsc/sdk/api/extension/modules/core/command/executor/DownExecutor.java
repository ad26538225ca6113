/*
 * Acknowledges every down command with a new OkResult and performs no other work, unless
 * setExecutable installs a different executable before an executor is constructed.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.start.DownCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DownExecutor extends ACoreExecutor<DownCommand> {

  /**
   * This is a static default shared by all instances. The constructor reads the field when it
   * runs, so a later change does not alter the argument already passed.
   */
  private static Executable<DownCommand> executable = new Executable<DownCommand>() {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final DownCommand command ) {
      return new OkResult();
    }
  };


  public DownExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<DownCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<DownCommand> executable ) {
    DownExecutor.executable = executable;
  }
}
