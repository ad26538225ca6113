/*
 * Executor for RevokeAuthToken that delegates to a static Executable shared by all instances,
 * which by default reports every request as unsupported.
 */
package bsc.sdk.api.extension.modules.alexa.command.executor;

import bsc.api.modules.alexa.commands.RevokeAuthToken;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alexa.command.AAlexaExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class RevokeAuthTokenExecutor extends AAlexaExecutor<RevokeAuthToken> {

  /**
   * Read once per construction, so a later setExecutable call does not reach executors that have
   * already been built.
   */
  private static Executable<RevokeAuthToken> executable = new Executable<RevokeAuthToken>() {
    @Override
    public Result execute(TransceiverIdentifier tID, RevokeAuthToken command) {
      // Neither the transceiver id nor the command is looked at.
      return new UnsupportedResult();
    }
  };

  public RevokeAuthTokenExecutor(Environment environment) {
    super(executable, environment);
  }

  public static Executable<RevokeAuthToken> getExecutable() {
    return RevokeAuthTokenExecutor.executable;
  }

  public static void setExecutable(Executable<RevokeAuthToken> executable) {
    RevokeAuthTokenExecutor.executable = executable;
  }
}
