/*
 * Answers each actor container command with a new OkResult and does nothing else, unless another
 * executable is installed through setExecutable.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.state.ActorContainerCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ActorContainerExecutor extends ACoreExecutor<ActorContainerCommand> {

  /**
   * One executable is shared by every instance of this class. The constructor passes the value
   * held at that moment, so a replacement must be set before an executor is created if that
   * executor is to receive it.
   */
  private static Executable<ActorContainerCommand> executable = new Executable<ActorContainerCommand>() {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final ActorContainerCommand command ) {
      // The command and the transceiver are not read. Any such command gets an OkResult.
      return new OkResult();
    }
  };


  public ActorContainerExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<ActorContainerCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<ActorContainerCommand> executable ) {
    ActorContainerExecutor.executable = executable;
  }
}
