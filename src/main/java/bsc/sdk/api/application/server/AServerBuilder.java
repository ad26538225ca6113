package bsc.sdk.api.application.server;

import bsc.sdk.api.application.builder.IBuilder;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.environment.EnvironmentRegistry;
import bsc.sdk.api.application.environment.settings.ServerSettings;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.manager.IApplicationManager;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public abstract class AServerBuilder<T extends AServerBuilder<?>> implements
                                                                  IBuilder<Server> {

  private static Logger      logger                  = LoggerFactory.getLogger(AServerBuilder.class);

  /**
   * The slot limits live only in the builder and reach the server through its environment's
   * ServerSettings during buildProduct.
   */
  private int             maxGlobalConnectionSlots = 1;
  private int             maxUserConnectionSlots  = 1;
  /**
   * Template that the setters change; buildProduct works on a copy, so the template itself is
   * never bound, registered or initialized.
   */
  private Server          server                  = new Server();

  public AServerBuilder() {
    this.server.setPort(2021);
    this.server.setServing(false);
    this.server.setServerAddress("0.0.0.0");
    this.server.setApplicationHost("local");
  }

  private Set<ITransceiverListener> createDefaultTransceiverListeners() {
    return Collections.newSetFromMap(new ConcurrentHashMap<ITransceiverListener, Boolean>());
  }

  public T setApplicationHost(String applicationHost) {
    this.server.setApplicationHost(applicationHost);
    return (T) this;
  }

  public T setApplicationManager(IApplicationManager manager) {
    this.server.setApplicationManager(manager);
    // The id is drawn once, here, and then copied into the built server, so setApplicationManager
    // must come before buildProduct.
    this.server.setApplicationId(manager.generateApplicationId());
    return (T) this;
  }

  public T setApplicationName(String applicationName) {
    this.server.setApplicationName(applicationName);
    return (T) this;
  }

  public T setEnvironment(Environment environment) {
    this.server.setEnvironment(environment);
    return (T) this;
  }

  public T setMaxGlobalConnectionSlots(int maxGlobalConnectionSlots) {
    this.maxGlobalConnectionSlots = maxGlobalConnectionSlots;
    return (T) this;
  }

  public T setMaxUserConnectionSlots(int maxUserConnectionSlots) {
    this.maxUserConnectionSlots = maxUserConnectionSlots;
    return (T) this;
  }

  public T setPort(int port) {
    // Ports of zero or below are ignored, so setPort(0) keeps 2021 or the last positive port.
    if (port > 0) {
      this.server.setPort(port);
    }
    return (T) this;
  }

  public T setServerAddress(String serverAddress) {
    this.server.setServerAddress(serverAddress);
    return (T) this;
  }

  public T setServing(boolean serving) {
    this.server.setServing(serving);
    return (T) this;
  }

  public T setTransceiverListeners(Set<ITransceiverListener> transceiverListeners) {
    this.server.setTransceiverListeners(transceiverListeners);
    return (T) this;
  }

  @Override
  public Server buildProduct() {
    // The copy constructor reads the template's environment, which Server builds lazily if none
    // was set; that environment is therefore made from the manager, id, name and host set so far
    // and is shared by template and copy.
    Server server = new Server(this.server);
    try {
      Environment environment = server.getEnvironment();
      DynamicScheduledCachedThreadPoolExecutor executorServiceIoPriority = server.getExecutorServiceIoPriority();
      // The channel is opened first, so a bind failure jumps to the catch before anything is
      // registered or initialized.
      server.setServerChannel(createServerSocketChannel(this.server.getServerAddress(), this.server.getPort(),
          executorServiceIoPriority));

      // The copy constructor does not carry a listener set, so here the copy gets a concurrent set
      // that already holds its transceiver manager.
      if (server.getTransceiverListeners() == null) {
        server.setTransceiverListeners(createDefaultTransceiverListeners());
        server.getTransceiverListeners().add(server.getTransceiverManager());
      }

      // The cast needs the environment to carry ServerSettings, as the one Server builds for
      // itself does; these two values replace the limits those settings held.
      ServerSettings settings = (ServerSettings) environment.getSettings();
      settings.setMaxGlobalConnectionSlots(this.maxGlobalConnectionSlots);
      settings.setMaxUserConnectionSlots(this.maxUserConnectionSlots);

      EnvironmentRegistry.registerEnvironment(environment);
      environment.getApplicationManager().addObject(server);

      // The id pool manager is initialized first and the transceiver manager last, each with the
      // same environment.
      environment.getIdPoolManager().init(environment);
      server.getHandleManager().init(environment);
      server.getExtensionManager().init(environment);
      server.getUserCredentialManager().init(environment);
      server.getSessionManager().init(environment);
      server.getUserGroupManager().init(environment);
      server.getObjectManager().init(environment);
      server.getTransmissionManager().init(environment);
      server.getTransceiverManager().init(environment);

      // Set only after every step above succeeded, which lets serve() return without waiting.
      server.setServing(true);
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
      server.setServing(false);
    }

    return server;
  }

  /**
   * Subclass hook that opens and binds the listening channel; it receives the server's IO-priority
   * executor for use on accepted connections.
   */
  abstract IServerChannel createServerSocketChannel(String address,
                                                    int port,
                                                    ExecutorService executorService) throws IOException;
}
