/*
 * Executor for UpdateCache that forwards to a swappable static Executable, which by default
 * rejects every request as unsupported.
 */
package bsc.sdk.api.extension.modules.alexa.command.executor;

import bsc.api.modules.alexa.commands.UpdateCache;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alexa.command.AAlexaExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateCacheExecutor extends AAlexaExecutor<UpdateCache> {

  /**
   * Captured by the constructor, so a replacement installed through setExecutable applies only to
   * executors created after it.
   */
  private static Executable<UpdateCache> executable = new Executable<UpdateCache>() {
    @Override
    public Result execute(TransceiverIdentifier tID, UpdateCache command) {
      // The command's content is never read.
      return new UnsupportedResult();
    }
  };

  public UpdateCacheExecutor(Environment environment) {
    super(executable, environment);
  }

  public static Executable<UpdateCache> getExecutable() {
    return UpdateCacheExecutor.executable;
  }

  public static void setExecutable(Executable<UpdateCache> executable) {
    UpdateCacheExecutor.executable = executable;
  }
}
