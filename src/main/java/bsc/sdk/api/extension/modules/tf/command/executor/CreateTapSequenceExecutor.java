/*
 * Executor for CreateTapSequenceCommand that delegates to a static executable shared by every
 * instance. By default it answers each command with an UNSUPPORTED_OPERATION failure until a real
 * executable is installed.
 */
package bsc.sdk.api.extension.modules.tf.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.tf.commands.CreateTapSequenceCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.tf.command.ATFExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateTapSequenceExecutor extends ATFExecutor<CreateTapSequenceCommand>
{
  /**
   * The default implementation never reads the sender or the command; it only builds the failure
   * result.
   */
  private static Executable<CreateTapSequenceCommand> executable = new Executable<CreateTapSequenceCommand>()
  {
    @Override
    public Result execute(TransceiverIdentifier sender, CreateTapSequenceCommand command)
    {
      return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
    }
  };

  public CreateTapSequenceExecutor(Environment environment)
  {
    // The executable is taken when the object is built; replacing the static field later leaves
    // this instance's argument as it was.
    super(executable, environment);
  }

  public static Executable<CreateTapSequenceCommand> getExecutable()
  {
    return executable;
  }

  public static void setExecutable(Executable<CreateTapSequenceCommand> executable)
  {
    CreateTapSequenceExecutor.executable = executable;
  }
}
