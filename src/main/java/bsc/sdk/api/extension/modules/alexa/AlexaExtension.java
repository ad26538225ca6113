/*
 * Registers the extension under the ALEXA id and maps each module class type to the Alexa
 * interface that implements it. The static default is copied into each instance by the
 * constructor, so changing it affects only extensions built afterwards; shutdown and
 * initialisation do nothing here.
 */
package bsc.sdk.api.extension.modules.alexa;

import bsc.api.Enumerations;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.alexa.IModuleAlexa;
import bsc.api.modules.alexa.commands.ICommandsAlexa;
import bsc.api.modules.alexa.commands.offer.IOfferAlexa;
import bsc.api.modules.alexa.model.IModelAlexa;
import bsc.sdk.api.extension.AExtension;

public class AlexaExtension extends AExtension {
  /**
   * Shared by all instances and read only in the constructor.
   */
  private static boolean enabledByDefault = true;

  public AlexaExtension() {
    super(Enumerations.EXTENSION_ID.ALEXA);

    this.setEnabled(AlexaExtension.enabledByDefault);
  }

  public static boolean isEnabledByDefault() {
    return AlexaExtension.enabledByDefault;
  }

  public static void setEnabledByDefault(boolean enabledByDefault) {
    AlexaExtension.enabledByDefault = enabledByDefault;
  }

  @Override
  protected Class<? extends IModuleClass> getModuleInterfaceClass(IModuleClass.CLASS_TYPE type) {
    switch (type) {
      case COMMANDS:
        return ICommandsAlexa.class;
      case MODEL:
        return IModelAlexa.class;
      case MODULE:
        return IModuleAlexa.class;
      case OFFER:
        return IOfferAlexa.class;
    }
    // Reached only for a CLASS_TYPE with no case above, in which case callers get null.
    return null;
  }

  @Override
  public void shutdown() {
  }

  @Override
  protected void _init() {
  }
}
