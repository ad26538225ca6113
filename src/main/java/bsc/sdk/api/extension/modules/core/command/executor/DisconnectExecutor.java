/*
 * Handles a disconnect command by giving an OkResult to the calling transceiver's controller
 * through shutdownAfterSending, then returning that same result to the handler.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.transport.commands.DisconnectCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DisconnectExecutor extends ACoreExecutor<DisconnectCommand> {

  /**
   * One executable is shared by all instances and can be replaced through setExecutable. Each
   * constructor passes along whatever value the field holds when it runs.
   */
  private static Executable<DisconnectCommand> executable = new Executable<DisconnectCommand>() {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final DisconnectCommand command ) {
      ATransceiverController controller = transceiverIdentifier.getControllerInstance();
      OkResult okResult = new OkResult();
      // The controller gets the very object that is returned below. Creating a second OkResult for
      // the return value would give the controller a different object from the one the caller
      // receives.
      controller.shutdownAfterSending( okResult );
      return okResult;
    }
  };


  public DisconnectExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<DisconnectCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<DisconnectCommand> executable ) {
    DisconnectExecutor.executable = executable;
  }
}
