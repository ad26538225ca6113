/*
 * Executor for SetDeviceLiveUpdate that runs whatever static Executable is installed, which by
 * default returns UnsupportedResult for any device or setting.
 */
package bsc.sdk.api.extension.modules.alexa.command.executor;

import bsc.api.modules.alexa.commands.SetDeviceLiveUpdate;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alexa.command.AAlexaExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetDeviceLiveUpdateExecutor extends AAlexaExecutor<SetDeviceLiveUpdate> {
  /**
   * The value is passed to the superclass at construction time, so setExecutable must be called
   * before the executor is built for the replacement to be used.
   */
  private static Executable<SetDeviceLiveUpdate> executable = new Executable<SetDeviceLiveUpdate>() {
    @Override
    public Result execute(TransceiverIdentifier tID, SetDeviceLiveUpdate command) {
      // Same answer whatever the arguments.
      return new UnsupportedResult();
    }
  };

  public SetDeviceLiveUpdateExecutor(Environment environment) {
    super(executable, environment);
  }

  public static Executable<SetDeviceLiveUpdate> getExecutable() {
    return SetDeviceLiveUpdateExecutor.executable;
  }

  public static void setExecutable(Executable<SetDeviceLiveUpdate> executable) {
    SetDeviceLiveUpdateExecutor.executable = executable;
  }
}
