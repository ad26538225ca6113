/*
 * Command handler bound to the TF extension id, with all behaviour inherited.
 */
package bsc.sdk.api.extension.modules.tf.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class TFCommandHandler extends CommandHandler
{
  public TFCommandHandler(Environment environment)
  {
    super(Enumerations.EXTENSION_ID.TF, environment);
  }
}
