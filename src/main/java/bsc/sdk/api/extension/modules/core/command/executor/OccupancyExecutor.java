/*
 * Answers every occupancy command with a new OkResult and does nothing else, unless setExecutable
 * installs another executable before an executor is constructed.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.state.OccupancyCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class OccupancyExecutor extends ACoreExecutor<OccupancyCommand> {

  /**
   * One executable is shared by all instances. The constructor passes the value current at that
   * moment, so a later replacement does not change the value already handed over.
   */
  private static Executable<OccupancyCommand> executable = new Executable<OccupancyCommand>() {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final OccupancyCommand command ) {
      // Neither the command nor the transceiver is read.
      return new OkResult();
    }
  };


  public OccupancyExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<OccupancyCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<OccupancyCommand> executable ) {
    OccupancyExecutor.executable = executable;
  }
}
