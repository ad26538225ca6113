/*
 * Base class for TF command executors that fixes the extension id to TF, so each subclass supplies
 * only its command type and its executable.
 */
package bsc.sdk.api.extension.modules.tf.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class ATFExecutor<T extends Command> extends AExecutor<T>
{
  public ATFExecutor(Executable<T> executable, Environment environment)
  {
    super(Enumerations.EXTENSION_ID.TF, executable, environment);
  }
}
