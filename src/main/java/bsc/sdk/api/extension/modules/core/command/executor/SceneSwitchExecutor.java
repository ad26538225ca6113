/*
 * Acknowledges each scene switch command with a new OkResult and takes no other action, unless
 * setExecutable replaces the executable before an executor is created.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.value.SceneSwitchCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SceneSwitchExecutor extends ACoreExecutor<SceneSwitchCommand> {

  /**
   * This is a static default shared by every instance. The constructor reads it when it runs, so
   * replacements apply only to executors constructed afterwards.
   */
  private static Executable<SceneSwitchCommand> executable = new Executable<SceneSwitchCommand>() {
    @Override
    public Result execute( final TransceiverIdentifier transceiverIdentifier, final SceneSwitchCommand command ) {
      // The command's content is ignored, and any scene switch is acknowledged.
      return new OkResult();
    }
  };


  public SceneSwitchExecutor( final Environment environment ) {
    super( executable, environment );
  }


  public static Executable<SceneSwitchCommand> getExecutable() {
    return executable;
  }
  public static void setExecutable( Executable<SceneSwitchCommand> executable ) {
    SceneSwitchExecutor.executable = executable;
  }
}
