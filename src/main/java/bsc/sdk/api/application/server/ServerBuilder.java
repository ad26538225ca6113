package bsc.sdk.api.application.server;

import bsc.sdk.api.application.builder.IBuilder;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.manager.IApplicationManager;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds a copy of its template with a new listener set and an asynchronous server channel:
 * unlike AServerBuilder, it registers nothing and initializes no managers.
 */
@Deprecated
public class ServerBuilder implements
                           IBuilder<Server> {

  protected static final String serverChennelIdPoolName = "ServerChannelId_";

  private static Logger            logger                  = LoggerFactory.getLogger(ServerBuilder.class);

  private int                   maxGlobalConnectionSlots = 1;
  private int                   maxUserConnectionSlots  = 1;
  private Server                server                  = new Server();

  public ServerBuilder() {
    this.server.setPort(2021);
    this.server.setServing(false);
    this.server.setServerAddress("0.0.0.0");
    this.server.setApplicationHost("local");
  }

  private Set<ITransceiverListener> createDefaultTransceiverListeners() {
    return Collections.newSetFromMap(new ConcurrentHashMap<ITransceiverListener, Boolean>());
  }

  /**
   * A backlog of 0 lets the platform choose its default queue length; address and port come from
   * the template, which the copy matches.
   */
  private AsynchronousServerSocketChannel createServerSocketChannel() throws IOException {
    AsynchronousServerSocketChannel serverChannel;
    serverChannel = AsynchronousServerSocketChannel.open();
    serverChannel.bind(new InetSocketAddress(this.server.getServerAddress(),
                                             this.server.getPort()),
                       0);
    return serverChannel;
  }

  public ServerBuilder setApplicationHost(String applicationHost) {
    this.server.setApplicationHost(applicationHost);
    return this;
  }

  /**
   * Each call draws a fresh id from the manager, so calling it twice uses up two ids and keeps the
   * second.
   */
  public ServerBuilder setApplicationManager(IApplicationManager manager) {
    this.server.setApplicationManager(manager);
    this.server.setApplicationId(manager.generateApplicationId());
    return this;
  }

  public ServerBuilder setApplicationName(String applicationName) {
    this.server.setApplicationName(applicationName);
    return this;
  }

  public ServerBuilder setEnvironment(Environment environment) {
    this.server.setEnvironment(environment);
    return this;
  }

  public ServerBuilder setMaxGlobalConnectionSlots(int maxGlobalConnectionSlots) {
    this.maxGlobalConnectionSlots = maxGlobalConnectionSlots;
    return this;
  }

  public ServerBuilder setMaxUserConnectionSlots(int maxUserConnectionSlots) {
    this.maxUserConnectionSlots = maxUserConnectionSlots;
    return this;
  }

  /**
   * Ports of zero or below are ignored: setPort(0) or setPort(-1) keeps 2021 or the last positive
   * port.
   */
  public ServerBuilder setPort(int port) {
    if (port > 0) {
      this.server.setPort(port);
    }
    return this;
  }

  public ServerBuilder setServerAddress(String serverAddress) {
    this.server.setServerAddress(serverAddress);
    return this;
  }

  public ServerBuilder setServing(boolean serving) {
    this.server.setServing(serving);
    return this;
  }

  public ServerBuilder setTransceiverListeners(Set<ITransceiverListener> transceiverListeners) {
    this.server.setTransceiverListeners(transceiverListeners);
    return this;
  }

  @Override
  public Server buildProduct() {
    // The slot limits and the template's listener set are not carried into the built server; it
    // gets an empty listener set and a channel bound to the template's address and port.
    Server server = new Server(this.server);
    server.setTransceiverListeners(createDefaultTransceiverListeners());
    try {
      // The channel hands accepted connections to the copy's IO-priority executor; if binding
      // fails, the channel stays null and serving is set to false.
      server.setServerChannel(new ServerChannelAsync(createServerSocketChannel(), server.getExecutorServiceIoPriority()));
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
      server.setServing(false);
    }
    return server;
  }
}
