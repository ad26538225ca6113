/*
 * Executor for DeleteTapSequencesCommand whose handling is delegated to a static executable. With
 * the default in place, every command returns a failure of type UNSUPPORTED_OPERATION;
 * setExecutable swaps in the real behaviour for executors created afterwards.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.DeleteTapSequencesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteTapSequencesExecutor extends ATFExecutor<DeleteTapSequencesCommand>
{
  /**
   * The default does not inspect the sender or the command, so even a null command still yields
   * the failure result.
   */
  private static Executable<DeleteTapSequencesCommand> executable = new Executable<DeleteTapSequencesCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, DeleteTapSequencesCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public DeleteTapSequencesExecutor(Environment environment)
  {
    // Passes the executable current at construction, so install a replacement before creating the
    // executor.
    super(executable, environment);
  }

  public static Executable<DeleteTapSequencesCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<DeleteTapSequencesCommand> executable)
  {
    DeleteTapSequencesExecutor.executable = executable;
  }
}
