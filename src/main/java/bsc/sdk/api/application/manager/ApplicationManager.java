/*
 * Keeps a registry of applications keyed by application id in a concurrent map, and hands out ids
 * from a random id pool set to a base length of 14 with an empty insert. addObject and
 * removeObject keep the link two-way by also telling the application about this manager. An
 * unexpected-shutdown report returns the application's id to the pool and shuts the application
 * down, and shutdownAll calls shutdown on every registered application.
 */
package bsc.sdk.api.application.manager;

import bsc.sdk.api.application.IApplication;
import bsc.sdk.api.application.idpool.IdPool;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApplicationManager implements IApplicationManager {

  private IdPool                      idPool  = new IdPool(IdPool.GENERATOR_TYPE.RANDOM, "Application");
  protected Map<String, IApplication> objects = new ConcurrentHashMap<>();

  public ApplicationManager() {
    this.idPool.setBaseLength(14);
    this.idPool.setInsert("");
  }

  @Override
  public void addObject(IApplication application) {
    // A second application with an id that is already registered is ignored, so the first one
    // stays and the newcomer never learns of this manager.
    if (!this.objects.containsKey(application.getApplicationId())) {
      this.objects.put(application.getApplicationId(), application);
      application.addApplicationManager(this);
    }
  }

  @Override
  public void applicationStateChanged(IApplication application, ApplicationState state) {
    switch (state) {
      case UNEXPECTED_SHUTDOWN:
        System.err.println("UNEXPECTED SHUTDOWN. Calling shutdown on application.");
        // The id goes back to the pool before shutdown; this method itself leaves the map entry in
        // place.
        this.idPool.freeID(application.getApplicationId());
        application.shutdown();
        break;

      default:
        break;
    }
  }

  @Override
  public String generateApplicationId() {
    return this.idPool.getId();
  }

  @Override
  public Collection<IApplication> getApplicationList() {
    return this.objects.values();
  }

  @Override
  public IApplication getObjectInstance(String id) {
    return this.objects.get(id);
  }

  @Override
  public void removeObject(IApplication application) {
    if (application != null) {
      this.objects.remove(application.getApplicationId());
      application.removeApplicationManager(this);
    }
  }

  @Override
  public void shutdownAll() {
    for (IApplication application : this.objects.values()) {
      application.shutdown();
    }
  }
}
