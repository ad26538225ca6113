/*
 * Declares the contract for registering applications by id, generating their ids, looking them up
 * and shutting them down, plus a state callback whose only defined state is an unexpected
 * shutdown.
 */
package bsc.sdk.api.application.manager;

import bsc.sdk.api.application.IApplication;

import java.util.Collection;

public interface IApplicationManager {

  public enum ApplicationState {
    UNEXPECTED_SHUTDOWN
  }

  public void addObject(IApplication application);

  public void applicationStateChanged(IApplication iApplication, ApplicationState state);

  public String generateApplicationId();

  public Collection<IApplication> getApplicationList();

  public IApplication getObjectInstance(String id);

  public void removeObject(IApplication application);

  public void shutdownAll();
}
