/*
 * Executor for SetMonitoredDevicesCommand that delegates to a static executable used by every
 * instance. The default executable rejects every command as unsupported, so the monitored-device
 * list is never changed by this class unless another executable is installed first.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.SetMonitoredDevicesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetMonitoredDevicesExecutor extends ATFExecutor<SetMonitoredDevicesCommand>
{
  /**
   * Default shared implementation; it ignores the sender and the command and returns a FailResult.
   */
  private static Executable<SetMonitoredDevicesCommand> executable = new Executable<SetMonitoredDevicesCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, SetMonitoredDevicesCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public SetMonitoredDevicesExecutor(Environment environment)
  {
    // The executable is read once here; assigning a new one through setExecutable afterwards is
    // not seen by this constructor call.
    super(executable, environment);
  }

  public static Executable<SetMonitoredDevicesCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<SetMonitoredDevicesCommand> executable)
  {
    SetMonitoredDevicesExecutor.executable = executable;
  }
}
