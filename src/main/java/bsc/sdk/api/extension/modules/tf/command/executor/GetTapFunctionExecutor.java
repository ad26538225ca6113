/*
 * Executor for GetTapFunctionCommand that defers to a static executable shared across instances.
 * The default executable always fails with UNSUPPORTED_OPERATION, so lookups return no data until
 * another executable is set.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.GetTapFunctionCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetTapFunctionExecutor extends ATFExecutor<GetTapFunctionCommand>
{
  /**
   * The default ignores both arguments and builds a new FailResult on each call.
   */
  private static Executable<GetTapFunctionCommand> executable = new Executable<GetTapFunctionCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, GetTapFunctionCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public GetTapFunctionExecutor(Environment environment)
  {
    // Hands the base class whatever executable is installed at this moment; a later setExecutable
    // does not change this argument.
    super(executable, environment);
  }

  public static Executable<GetTapFunctionCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<GetTapFunctionCommand> executable)
  {
    GetTapFunctionExecutor.executable = executable;
  }
}
