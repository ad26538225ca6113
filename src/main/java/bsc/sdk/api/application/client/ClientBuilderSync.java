/*
 * Builds the client-side channel worker on a blocking java.net.Socket. The socket is wrapped as
 * either a mobile socket or a websocket ISocket according to clientType, and that is handed to a
 * ChannelHandlerCompletionSync driven by the given executor.
 */
package bsc.sdk.api.application.client;

import bsc.sdk.api.transceiver.ChannelHandlerCompletionSync;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.net.ISocket;
import bsc.sdk.net.SocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;

public class ClientBuilderSync extends AClientBuilder<ClientBuilderSync> {
    private static Logger logger = LoggerFactory.getLogger(ClientBuilderSync.class);
    /**
     * Defaults to SOCKET_SYNC, and createChannelWorker reads it, so setClientType only takes
     * effect if it is called before the worker is created.
     */
    private ClientType clientType = ClientType.SOCKET_SYNC;

    @Override
    ChannelWorker createChannelWorker(String srvAddr, int port, ExecutorService executorService) {
        ChannelHandlerCompletionSync channelHandlerCompletionSync = null;
        try {
            // This constructor blocks until the TCP connection is made or fails, and an unknown
            // host or a refused connect surfaces as IOException.
            Socket clientSocket = new Socket(srvAddr, port);

            ISocket clientISocket = null;

            if (clientType == ClientType.SOCKET_SYNC) {
                clientISocket = SocketFactory.createNewMobileInstance(clientSocket, clientSocket.getInputStream(), clientSocket.getOutputStream());
            } else {
                clientISocket = SocketFactory.createNewWebsocketInstance(clientSocket, clientSocket.getInputStream(), clientSocket.getOutputStream());
            }

            channelHandlerCompletionSync = new ChannelHandlerCompletionSync(clientISocket, executorService);

        } catch (IOException e) {
            // On IOException the error is logged and null is returned instead of a worker.
            logger.error(e.getMessage(), e);
        }

        return channelHandlerCompletionSync;
    }

    /**
     * Fluent setter that returns this so it can be chained with the other builder calls.
     */
    public ClientBuilderSync setClientType(ClientType type) {
        this.clientType = type;
        return this;
    }

    public enum ClientType {
        SOCKET_SYNC,
        WEBSOCKET_SYNC
    }
}
