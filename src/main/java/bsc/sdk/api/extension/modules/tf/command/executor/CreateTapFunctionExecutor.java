/*
 * Executor for CreateTapFunctionCommand whose behaviour comes from a replaceable static
 * executable. Unless another executable is installed, every command fails with
 * UNSUPPORTED_OPERATION.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.CreateTapFunctionCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateTapFunctionExecutor extends ATFExecutor<CreateTapFunctionCommand>
{
  /**
   * Shared by all instances; this default ignores the sender and the command and returns a
   * failure.
   */
  private static Executable<CreateTapFunctionCommand> executable = new Executable<CreateTapFunctionCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, CreateTapFunctionCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public CreateTapFunctionExecutor(Environment environment)
  {
    // Hands over the executable current at this moment, so setExecutable must be called before
    // construction to take effect for this instance.
    super(executable, environment);
  }

  public static Executable<CreateTapFunctionCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<CreateTapFunctionCommand> executable)
  {
    CreateTapFunctionExecutor.executable = executable;
  }
}
