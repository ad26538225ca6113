/*
 * Executor for GetAuthToken whose behaviour lives in a replaceable static Executable, which by
 * default answers every request with UnsupportedResult.
 */
package bsc.sdk.api.extension.modules.alexa.command.executor;

import bsc.api.modules.alexa.commands.GetAuthToken;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alexa.command.AAlexaExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetAuthTokenExecutor extends AAlexaExecutor<GetAuthToken> {

  /**
   * The constructor hands the current value to the superclass, so setExecutable has to run before
   * an executor is built for that executor to get the replacement.
   */
  private static Executable<GetAuthToken> executable = new Executable<GetAuthToken>() {
    @Override
    public Result execute(TransceiverIdentifier tID, GetAuthToken command) {
      // Ignores both tID and command.
      return new UnsupportedResult();
    }
  };

  public GetAuthTokenExecutor(Environment environment) {
    super(executable, environment);
  }

  public static Executable<GetAuthToken> getExecutable() {
    return GetAuthTokenExecutor.executable;
  }

  public static void setExecutable(Executable<GetAuthToken> executable) {
    GetAuthTokenExecutor.executable = executable;
  }
}
