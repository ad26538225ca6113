/*
 * Declares an application that owns an environment and two executors, one for background tasks and
 * one for I/O-priority work. It keeps application managers that state changes are fired to, and
 * publishes objects tagged by string or enum to registered object listeners. Shutting down the
 * executors can either stop them at once or let them finish.
 */
package bsc.sdk.api.application;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.manager.IApplicationManager;

public interface IApplication {

	void addApplicationManager(IApplicationManager applicationManager);

	void fireStateChanged(IApplicationManager.ApplicationState applicationState);

	String getApplicationId();

	Environment getEnvironment();

	DynamicScheduledCachedThreadPoolExecutor getExecutorServiceBackgroundTasks();

	DynamicScheduledCachedThreadPoolExecutor getExecutorServiceIoPriority();

	String getFullName();

	void publishObject(Enum<?> tag, Object object);

	void publishObject(String tag, Object object);

	void registerObjectListener(IObjectListener objectListener);

	boolean removeApplicationManager(IApplicationManager applicationManager);

	void removeObjectListener(IObjectListener objectListener);

	void shutdown();

	void shutdownExecutorService(boolean shutdownNow);

}
