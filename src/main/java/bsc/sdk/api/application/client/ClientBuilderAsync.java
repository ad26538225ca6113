/*
 * Builds the client-side channel worker on an asynchronous NIO socket channel. It opens the
 * channel, wraps it in a ChannelHandler bound to the given executor, and starts the connect to
 * srvAddr and port.
 */
package bsc.sdk.api.application.client;

import bsc.sdk.api.transceiver.ChannelHandler;
import bsc.sdk.api.transceiver.ChannelWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.concurrent.ExecutorService;

public class ClientBuilderAsync extends AClientBuilder<ClientBuilderAsync> {
    private static Logger logger = LoggerFactory.getLogger(ClientBuilderAsync.class);

    @Override
    ChannelWorker createChannelWorker(String srvAddr, int port, ExecutorService executorService) {
        ChannelHandler userClient = null;
        try {
            AsynchronousSocketChannel clientChannel = AsynchronousSocketChannel.open();

            userClient = new ChannelHandler(clientChannel, executorService);

            // Send a connection request to the server; this method is non-blocking
            SocketAddress serverAddr = new InetSocketAddress(srvAddr,
                    port);

            // The Future returned by connect is discarded, so the handler is returned without
            // waiting for the connection to complete.
            clientChannel.connect(serverAddr);

        } catch (IOException sockEx) {
            // An IOException from open or connect is only logged, and null is returned in place of
            // a worker.
            logger.error(sockEx.getMessage(), sockEx);
        }

        return userClient;
    }


}
