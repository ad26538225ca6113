/*
 * Declares the TF extension and maps each module class type to the TF interface that describes it.
 * The static default flag is read once in each constructor, so changing it affects only extensions
 * built afterwards. Both init and shutdown do nothing.
 */
package bsc.sdk.api.extension.modules.tf;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.tf.IModuleTF;
import bsc.api.modules.tf.commands.ICommandsTF;
import bsc.api.modules.tf.commands.offer.IOfferTF;
import bsc.sdk.api.extension.AExtension;

public class TFExtension extends AExtension
{
  private static boolean enabledByDefault = true;

  public TFExtension()
  {
    super(Enumerations.EXTENSION_ID.TF);
    // Copies the current static default, so a later setEnabledByDefault call does not change this
    // instance.
    setEnabled(enabledByDefault);
  }

  public static boolean isEnabledByDefault()
  {
    return enabledByDefault;
  }

  public static void setEnabledByDefault(boolean enabledByDefault)
  {
    TFExtension.enabledByDefault = enabledByDefault;
  }

  @Override
  protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type)
  {
    switch(type)
    {
      case COMMANDS:
        return ICommandsTF.class;

      case MODULE:
        return IModuleTF.class;

      case OFFER:
        return IOfferTF.class;

      default:
        // Any class type other than COMMANDS, MODULE or OFFER has no TF interface, so callers get
        // null.
        return null;
    }
  }

  @Override
  protected void _init()
  {
  }

  @Override
  public void shutdown()
  {
  }
}
