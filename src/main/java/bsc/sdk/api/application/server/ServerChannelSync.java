/*
 * Accepts connections from a blocking ServerSocket and wraps each in a synchronous worker,
 * choosing the socket kind by the configured type: a plain mobile socket, a WebSocket, or
 * auto-detection that tries a WebSocket first and falls back to a mobile socket on the same
 * buffered stream. An I/O error during accept or setup returns null, which the server's accept
 * loop skips.
 */
package bsc.sdk.api.application.server;

import bsc.sdk.api.transceiver.ChannelHandlerCompletionSync;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.net.ISocket;
import bsc.sdk.net.SocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;

public class ServerChannelSync implements
                               IServerChannel {

  /**
   * Fixed for the life of a channel; ServerBuilderSync uses AUTO_DETECTION unless told otherwise.
   */
  public static enum ServerChannelType {
    AUTO_DETECTION,
    SOCKET_SERVER,
    WEB_SOCKET_SERVER
  }

  private static Logger      logger = LoggerFactory.getLogger(ServerChannelSync.class);

  private ServerSocket       serverChannel;
  private ExecutorService executorService;
  private ServerChannelType  serverChannelType;

  public ServerChannelSync(ServerSocket serverChannel, ExecutorService executorService, ServerChannelType serverChannelType) {
    this.serverChannel = serverChannel;
    this.executorService = executorService;
    this.serverChannelType = serverChannelType;
  }

  @Override
  public ChannelWorker accept() {
    Socket socket;
    try {
      // Blocks until a client connects; once the ServerSocket is closed this throws, and the
      // method returns null.
      socket = this.serverChannel.accept();
      switch (this.serverChannelType) {
        case AUTO_DETECTION:
          ISocket iSocket = null;
          // detect kind of connection; the bytes read for the detection stay in this stream
          BufferedInputStream detectionStream = new BufferedInputStream(socket.getInputStream());
          iSocket = SocketFactory.createNewWebsocketInstance(socket,
                                                             detectionStream,
                                                             socket.getOutputStream());
          // A null from the WebSocket factory means detection failed, and the fallback is given
          // detectionStream rather than the raw input, so it still receives the bytes the
          // WebSocket attempt consumed.
          if (iSocket != null) {
            logger.debug("WebSocket created...");
          } else {
            logger.debug("failed to create WebSocket");
            iSocket = SocketFactory.createNewMobileInstance(socket,
                                                            detectionStream,
                                                            socket.getOutputStream());
            logger.debug("MobileSocket created...");
          }
          return new ChannelHandlerCompletionSync(iSocket, this.executorService);
        case SOCKET_SERVER:
          // No detection is done here: the raw input stream goes straight to the mobile socket.
          iSocket = SocketFactory.createNewMobileInstance(socket,
                                                          socket.getInputStream(),
                                                          socket.getOutputStream());
          return new ChannelHandlerCompletionSync(iSocket, this.executorService);
        case WEB_SOCKET_SERVER:
          // Only a WebSocket is attempted, and its result is handed to the worker as it is.
          iSocket = SocketFactory.createNewWebsocketInstance(socket,
                                                             new BufferedInputStream(socket.getInputStream()),
                                                             socket.getOutputStream());
          return new ChannelHandlerCompletionSync(iSocket, this.executorService);
      }

    } catch (IOException e) {
      return null;
    }
    return null;
  }

  @Override
  public void close() throws IOException {
    this.serverChannel.close();
  }
}
