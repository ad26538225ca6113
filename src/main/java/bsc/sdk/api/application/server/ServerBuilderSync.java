/*
 * Supplies a blocking ServerSocket channel for AServerBuilder, wrapped in ServerChannelSync with
 * the given executor and a connection type that defaults to auto-detection.
 */
package bsc.sdk.api.application.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;

public class ServerBuilderSync extends AServerBuilder<ServerBuilderSync> {

  private ServerChannelSync.ServerChannelType serverChannelType = ServerChannelSync.ServerChannelType.AUTO_DETECTION;

  @Override
  IServerChannel createServerSocketChannel(String address,
                                           int port,
                                           ExecutorService executorService) throws IOException {

    ServerSocket serverSocket = new ServerSocket();
    // Bound with the default ServerSocket backlog; a bind error propagates to buildProduct, which
    // marks the server as not serving.
    serverSocket.bind(new InetSocketAddress(address, port));
    return new ServerChannelSync(serverSocket, executorService, this.serverChannelType);
  }

  public ServerBuilderSync setSyncServerChannelType(ServerChannelSync.ServerChannelType serverChannelType) {
    this.serverChannelType = serverChannelType;
    return this;
  }
}
