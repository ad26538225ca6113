/*
 * Executor for ListenForTapSignalCommand whose behaviour is supplied by a static, replaceable
 * executable. As shipped, each command is answered immediately with an UNSUPPORTED_OPERATION
 * failure, and setExecutable installs a different executable for instances built later.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.ListenForTapSignalCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ListenForTapSignalExecutor extends ATFExecutor<ListenForTapSignalCommand>
{
  /**
   * The default returns the failure at once, without reading the sender or the command.
   */
  private static Executable<ListenForTapSignalCommand> executable = new Executable<ListenForTapSignalCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, ListenForTapSignalCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public ListenForTapSignalExecutor(Environment environment)
  {
    // Reads the static executable when constructed, so it must be replaced before this executor is
    // created for the change to take effect here.
    super(executable, environment);
  }

  public static Executable<ListenForTapSignalCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<ListenForTapSignalCommand> executable)
  {
    ListenForTapSignalExecutor.executable = executable;
  }
}
