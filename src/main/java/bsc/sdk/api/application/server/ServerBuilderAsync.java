/*
 * Supplies the asynchronous channel for AServerBuilder: it opens an
 * AsynchronousServerSocketChannel, binds it with a backlog of 0 so the platform default applies,
 * and wraps it in ServerChannelAsync with the given executor.
 */
package bsc.sdk.api.application.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.util.concurrent.ExecutorService;

public class ServerBuilderAsync extends AServerBuilder<ServerBuilderAsync> {


  @Override
  IServerChannel createServerSocketChannel(String address,
                                           int port,
                                           ExecutorService executorService) throws IOException {
    AsynchronousServerSocketChannel serverChannel = AsynchronousServerSocketChannel.open();
    serverChannel.bind(new InetSocketAddress(address,
                                             port),
                                             0);
    return new ServerChannelAsync(serverChannel, executorService);
  }
}
