/*
 * Executor for DeleteTapFunctionCommand with its logic held in a static, swappable executable. The
 * built-in executable rejects every command as an unsupported operation, so deletion works only
 * after setExecutable installs an implementation.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.DeleteTapFunctionCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteTapFunctionExecutor extends ATFExecutor<DeleteTapFunctionCommand>
{
  /**
   * One executable serves all instances of this class; the default returns FailResult for any
   * input.
   */
  private static Executable<DeleteTapFunctionCommand> executable = new Executable<DeleteTapFunctionCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, DeleteTapFunctionCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public DeleteTapFunctionExecutor(Environment environment)
  {
    // Reads the static field at construction, so call setExecutable first if new executors should
    // use a custom implementation.
    super(executable, environment);
  }

  public static Executable<DeleteTapFunctionCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<DeleteTapFunctionCommand> executable)
  {
    DeleteTapFunctionExecutor.executable = executable;
  }
}
