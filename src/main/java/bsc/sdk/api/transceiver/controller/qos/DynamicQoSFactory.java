/*
 * Builds IDynamicQoS instances through a replaceable factory held in a static field.
 * createNewInstance always goes through getDefaultFactory, which creates the built-in factory on
 * first use. That built-in factory wraps the given controller in a DynamicQoS. Calling
 * setDefaultFactory switches every later createNewInstance call to the new factory.
 */
package bsc.sdk.api.transceiver.controller.qos;

import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.controller.impl.DynamicQoS;

/**
 * This factory is responsible for the creation of  {@link IDynamicQoS} objects.
 *
 */
public abstract class DynamicQoSFactory
{
  public static DynamicQoSFactory createDefaultFactory()
  {
    // The built-in factory is an anonymous subclass whose only job is to construct a DynamicQoS
    // around the controller it is given.
    DynamicQoSFactory dynamicQoSFactory = new DynamicQoSFactory()
    {
      @Override
      public IDynamicQoS createInstance(ATransceiverController controller)
      {
        return new DynamicQoS(controller);
      }
    };

    return dynamicQoSFactory;
  }

  public static IDynamicQoS createNewInstance(ATransceiverController controller) {
    return getDefaultFactory().createInstance(controller);
  }

  private static DynamicQoSFactory defaultFactory;
  public static DynamicQoSFactory getDefaultFactory() {
    // Passing null to setDefaultFactory resets the factory, because the next call here then builds
    // a fresh built-in factory.
    if (defaultFactory == null) {
      defaultFactory = createDefaultFactory();
    }
    return defaultFactory;
  }

  public static void setDefaultFactory(DynamicQoSFactory defaultFactory) {
    DynamicQoSFactory.defaultFactory = defaultFactory;
  }

  public abstract IDynamicQoS createInstance(ATransceiverController controller);
}
