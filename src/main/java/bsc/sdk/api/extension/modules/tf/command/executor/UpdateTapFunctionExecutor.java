/*
 * Executor for UpdateTapFunctionCommand whose logic lives in a replaceable static executable.
 * Until setExecutable supplies an implementation, every update request gets an
 * UNSUPPORTED_OPERATION failure.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.UpdateTapFunctionCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateTapFunctionExecutor extends ATFExecutor<UpdateTapFunctionCommand>
{
  /**
   * Shared by all instances; the default never reads its arguments and always fails.
   */
  private static Executable<UpdateTapFunctionCommand> executable = new Executable<UpdateTapFunctionCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, UpdateTapFunctionCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public UpdateTapFunctionExecutor(Environment environment)
  {
    // Takes the executable installed at construction, so register a custom one beforehand for this
    // executor to receive it.
    super(executable, environment);
  }

  public static Executable<UpdateTapFunctionCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<UpdateTapFunctionCommand> executable)
  {
    UpdateTapFunctionExecutor.executable = executable;
  }
}
