/*
 * Executor for UpdateTapSequenceCommand that forwards to a static executable shared by all
 * instances. The default executable makes every update fail with UNSUPPORTED_OPERATION, and
 * setExecutable changes what executors created afterwards receive.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.UpdateTapSequenceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UpdateTapSequenceExecutor extends ATFExecutor<UpdateTapSequenceCommand>
{
  /**
   * The default ignores the sender and the command and returns a new failure result on every call.
   */
  private static Executable<UpdateTapSequenceCommand> executable = new Executable<UpdateTapSequenceCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, UpdateTapSequenceCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public UpdateTapSequenceExecutor(Environment environment)
  {
    // Passes the executable current at this moment, so a replacement must be set before
    // construction to reach this instance.
    super(executable, environment);
  }

  public static Executable<UpdateTapSequenceCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<UpdateTapSequenceCommand> executable)
  {
    UpdateTapSequenceExecutor.executable = executable;
  }
}
