/*
 * Supplies extension manager instances through a replaceable static default factory; unless
 * setDefaultFactory is called first, getDefaultFactory creates, on first use, one that builds
 * DefaultExtensionManager.
 */
package bsc.sdk.api.extension.manager;

import bsc.sdk.api.extension.manager.impl.DefaultExtensionManager;

public abstract class AExtensionManagerFactory {

  private static AExtensionManagerFactory defaultFactory;

  public static AExtensionManagerFactory createDefaultFactory() {
    return new AExtensionManagerFactory() {
      @Override
      public IExtensionManager createInstance() {
        return new DefaultExtensionManager();
      }
    };
  }

  public static IExtensionManager createNewInstance() {
      return getDefaultFactory().createInstance();
  }

  public static AExtensionManagerFactory getDefaultFactory() {

    if (defaultFactory == null) {
      defaultFactory = createDefaultFactory();
    }
    return defaultFactory;
  }

  public abstract IExtensionManager createInstance();

  /**
   * Affects only later createNewInstance calls; passing null brings back the built-in default on
   * the next lookup.
   */
  public static void setDefaultFactory(AExtensionManagerFactory defaultFactory) {

    AExtensionManagerFactory.defaultFactory = defaultFactory;
  }
}
