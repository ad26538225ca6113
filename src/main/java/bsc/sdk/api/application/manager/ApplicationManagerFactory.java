/*
 * Holds a replaceable static default factory, created lazily and by default producing plain
 * ApplicationManager instances; createNewInstance always asks whichever factory is current. After
 * setDefaultFactory(null), the next lookup builds a fresh default factory again.
 */
package bsc.sdk.api.application.manager;

public abstract class ApplicationManagerFactory {

  private static ApplicationManagerFactory defaultFactory;

  public static ApplicationManagerFactory createDefaultFactory() {
    return new ApplicationManagerFactory() {

      @Override
      public IApplicationManager createInstance() {
        return new ApplicationManager();
      }
    };
  }

  public static IApplicationManager createNewInstance() {
    return getDefaultFactory().createInstance();
  }

  public static ApplicationManagerFactory getDefaultFactory() {
    if (defaultFactory == null) {
      defaultFactory = createDefaultFactory();
    }
    return defaultFactory;
  }

  public static void setDefaultFactory(ApplicationManagerFactory defaultFactory) {
    ApplicationManagerFactory.defaultFactory = defaultFactory;
  }

  public abstract IApplicationManager createInstance();
}
