/*
 * An application that accepts client connections on its server channel and turns each one into a
 * transceiver. run() loops while the serving flag is set: it blocks in accept, builds a
 * transceiver over the accepted worker, attaches every registered listener, reports the connection
 * to the transceiver manager, installs an initial server-side state that records whether a
 * connection slot is free, and connects. The environment is built lazily on first access from the
 * manager, id, name and host, and every manager getter goes through it. Shutdown clears the flag
 * and closes the channel, which ends the loop, while serve() starts the thread and waits for
 * serving.
 */
package bsc.sdk.api.application.server;

import bsc.api.Enumerations;
import bsc.sdk.api.application.AApplication;
import bsc.sdk.api.application.IServer;
import bsc.sdk.api.application.builder.Product;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.environment.EnvironmentBuilder;
import bsc.sdk.api.application.environment.settings.ServerSettings;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.application.manager.IApplicationManager;
import bsc.sdk.api.extension.manager.IExtensionManager;
import bsc.sdk.api.handler.manager.IHandleManager;
import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.TransceiverFactory;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.manager.ITransceiverManager;
import bsc.sdk.api.transceiver.manager.TransceiverManagerFactory;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;
import bsc.sdk.api.transceiver.transmission.manager.ITransmissionManager;
import bsc.sdk.api.user.credential.manager.IUserCredentialManager;
import bsc.sdk.api.user.group.manager.IUserGroupManager;
import bsc.sdk.api.user.session.manager.ISessionManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

public class Server extends AApplication implements
                                        IServer {

  protected Server() {
    super();
  }

  @Override
  protected void _shutdown() {
    // stops the accept loop in run(), which would otherwise spin on the closed channel
    setServing(false);
    // A failure to close is only logged; serving is already false, so the loop still ends once its
    // pending accept returns.
    try {
      if (getServerChannel() != null) {
        getServerChannel().close();
      }
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
    }
  }

  protected static final String serverChennelSequencePoolName = "ServerChannelSequence_";

  private IServerChannel     serverChannel;
  private Set<ITransceiverListener> transceiverListeners;
  private IdPool             channelIdPool;
  private int                port;
  /**
   * Controls the accept loop in run() and is polled by serve(); AServerBuilder sets it to true
   * only after a complete build.
   */
  private boolean            serving;
  private String             serverAddress;

  /**
   * Both add methods write into the current listener set, which must exist; servers from either
   * builder get a concurrent set.
   */
  public void addTransceiverListener(ITransceiverListener listener) {
    getTransceiverListeners().add(listener);
  }

  public void addTransceiverListeners(Set<ITransceiverListener> set) {
    getTransceiverListeners().addAll(set);
  }

  @Override
  public Environment getEnvironment() {
    // Built only on the first call, from the manager, id, name and host at that moment, so later
    // changes to those do not reach the environment. The settings offer JSON as the only protocol,
    // AES or no encryption, DEFLATE or no compression, and API version 2.1.0.
    if (this.environment == null) {
      ServerSettings settings = new ServerSettings(Arrays.asList(new Enumerations.ProtocolType[] {
                                                       Enumerations.ProtocolType.JSON }),
                                                   Arrays.asList(new Enumerations.EncryptionType[] {
                                                       Enumerations.EncryptionType.AES,
                                                       Enumerations.EncryptionType.NONE }),
                                                   Arrays.asList(new Enumerations.CompressionType[] { Enumerations.CompressionType.DEFLATE,
                                                       Enumerations.CompressionType.NONE }),
                                                   Arrays.asList(new Enumerations.ApiVersion[] { Enumerations.ApiVersion.Ver_2_1_0 }),
                                                   1,
                                                   1);

      this.environment = Product.create(EnvironmentBuilder.class)
                                .setTransceiverManagerFactory(TransceiverManagerFactory.getDefaultFactory())
                                .setApplicationManager(getApplicationManager())
                                .setApplicationId(getApplicationId())
                                .setApplicationName(getApplicationName())
                                .setHostID(getApplicationHost())
                                .setApplicationSettings(settings)
                                .buildProduct();

    }

    return this.environment;
  }

  /**
   * Each manager getter goes through getEnvironment, so the first of them may be what builds the
   * environment.
   */
  public IExtensionManager getExtensionManager() {
    return getEnvironment().getExtensionManager();
  }

  public IHandleManager getHandleManager() {
    return getEnvironment().getHandleManager();
  }

  public IObjectManager getObjectManager() {
    return getEnvironment().getObjectManager();
  }

  public int getPort() {
    return port;
  }

  public String getServerAddress() {
    return this.serverAddress;
  }

  public IServerChannel getServerChannel() {
    return serverChannel;
  }

  public ISessionManager getSessionManager() {
    return getEnvironment().getSessionManager();
  }

  public Set<ITransceiverListener> getTransceiverListeners() {
    return transceiverListeners;
  }

  public ITransceiverManager getTransceiverManager() {
    return getEnvironment().getTransceiverManager();
  }

  public ITransmissionManager getTransmissionManager() {
    return getEnvironment().getTransmissionManager();
  }

  public IUserCredentialManager getUserCredentialManager() {
    return getEnvironment().getUserCredentialManager();
  }

  public IUserGroupManager getUserGroupManager() {
    return getEnvironment().getUserGroupManager();
  }

  public boolean isServing() {
    return this.serving;
  }

  @Override
  public void run() {
    // The flag is checked only between accepts. A null from accept is skipped and the loop waits
    // again, while after shutdown the flag is false and the loop ends.
    while (this.serving) {
      try {
        logger.info("Waiting for clients:");
        ChannelWorker AsyncChannelHandler = this.serverChannel.accept();
        if (AsyncChannelHandler != null) {
          logger.info("Client connected; building transceiver...");
          ITransceiver transceiver = bsc.sdk.api.transceiver.TransceiverFactory.createNewInstance(AsyncChannelHandler,
                                                                                                  getEnvironment(),
                                                                                                  null);

          // Listeners are copied onto each transceiver when it is accepted, so listeners added
          // later reach only later connections.
          for (ITransceiverListener listener : getTransceiverListeners()) {
            transceiver.addTransceiverListener(listener);
          }

          logger.info("contacting client...");
          ITransceiverManager transceiverManager = getEnvironment().getTransceiverManager();

          // The manager learns of the connection and supplies its identifier before the
          // transceiver has a state or is connected.
          transceiverManager.stateChanged(transceiver,
                                          ITransceiver.TransceiverState.CONNECTED);

          StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.SERVER,
                                                                    StateFactory.STATE.INIT,
                                                                    transceiverManager.getIdentifierInstance(transceiver),
                                                                    getEnvironment());
          // The socket is accepted even when no slot is free; the flag is handed to the INIT state
          // instead of refusing the client here.
          configuration.setConnectionAllowed(this.environment.getTransceiverManager().hasOpenConnectionSlots());
          transceiver.setTransceiverState(StateFactory.getDefaultFactory()
                                                      .createState(configuration));
          transceiver.connect();
        }
      } catch (Exception e) {
        // Any exception, including one raised while setting up a single client, ends the whole
        // accept loop. The unexpected-shutdown state is fired only when no shutdown is already
        // under way.
        if (!isShutdownInProgress()) {
          fireStateChanged(IApplicationManager.ApplicationState.UNEXPECTED_SHUTDOWN);
        }
        logger.error(e.getMessage(), e);
        setServing(false);
      }
    }
  }

  /**
   * Starts the thread that runs run() and polls every 50 ms. With a fully built server, serving is
   * already true and it returns at once; otherwise run() ends immediately and the wait stops when
   * the thread dies. An interrupt is logged and polling goes on.
   */
  public Server serve() {
    this.start();
    while (!this.serving && this.isAlive()) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        logger.error(e.getMessage(), e);
      }
    }
    return this;
  }

  /**
   * These setters are package-private, so only code in this package, such as the builders,
   * configures a server.
   */
  void setChannelIdPool(IdPool channelIdPool) {
    this.channelIdPool = channelIdPool;
  }

  void setPort(int port) {
    this.port = port;
  }

  void setServerAddress(String serverAddress) {
    this.serverAddress = serverAddress;
  }

  void setServerChannel(IServerChannel serverChannel) {
    this.serverChannel = serverChannel;
  }

  void setServing(boolean serving) {
    this.serving = serving;
  }

  void setTransceiverListeners(Set<ITransceiverListener> transceiverListeners) {
    this.transceiverListeners = transceiverListeners;
  }

  /**
   * Copies the id pool, port, serving flag, address, environment, id, manager and host; the
   * channel, the listener set and the name are not copied. Reading the source's environment builds
   * it if it had none, so source and copy share one environment.
   */
  protected Server(Server server) {
    this.channelIdPool = server.channelIdPool;
    this.port = server.getPort();
    this.serving = server.isServing();
    this.serverAddress = server.getServerAddress();
    setEnvironment(server.getEnvironment());
    setApplicationId(server.getApplicationId());
    setApplicationManager(server.getApplicationManager());
    setApplicationHost(server.getApplicationHost());
  }
}
