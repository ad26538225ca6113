/*
 * Wraps an accepted Socket and its streams as an ISocket, either plain or websocket, through a
 * replaceable process-wide factory. The static createNew methods route by TYPE to
 * getDefaultFactory, which builds an anonymous subclass the first time it is needed, unless
 * setDefaultFactory installed one first. Callers must handle null, which comes back for a null
 * TYPE or a failed websocket setup.
 */
package bsc.sdk.net;

import bsc.sdk.net.sockets.MobileSocket;
import bsc.sdk.net.sockets.WebSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class SocketFactory {

    public static enum TYPE {
        MOBILE, WEBSOCKET
    }

    private static Logger logger = LoggerFactory.getLogger(SocketFactory.class);
    /**
     * Shared by every static creator; stays null until getDefaultFactory or setDefaultFactory
     * assigns it.
     */
    private static SocketFactory defaultFactory = null;

    public static SocketFactory createDefaultFactory() {

		return new SocketFactory() {

			@Override
			public ISocket createMobileSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream) {
				return new MobileSocket(socket, inputStream, outputStream);
			}

			@Override
			public ISocket createWebSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream, String protocol) {
				try {
					// An IOException from websocket setup is logged and swallowed, so the caller
					// receives null instead of an exception.
					return WebSocket.createWebSocket(socket, inputStream, outputStream, protocol);
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
				return null;
			}

		};
    }

    public static ISocket createNewInstance(TYPE socketType, Socket socket, InputStream inputStream, OutputStream outputStream) {
        if (socketType != null) {
            switch (socketType) {
            case WEBSOCKET:
                // WEBSOCKET always passes the same fixed protocol string; MOBILE takes the default
                // branch.
                return getDefaultFactory().createWebSocketInstance(socket, inputStream, outputStream, "bose");
            default:
                return getDefaultFactory().createMobileSocketInstance(socket, inputStream, outputStream);
            }
        }

        return null;
    }

    public static ISocket createNewMobileInstance(Socket socket, InputStream inputStream, OutputStream outputStream) {
        return createNewInstance(TYPE.MOBILE, socket, inputStream, outputStream);
    }

    public static ISocket createNewWebsocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream) {
        return createNewInstance(TYPE.WEBSOCKET, socket, inputStream, outputStream);
    }

    public static SocketFactory getDefaultFactory() {
        // Passing null to setDefaultFactory makes the next call here build a fresh default.
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    public static void setDefaultFactory(SocketFactory defaultFactory) {
        SocketFactory.defaultFactory = defaultFactory;
    }

	public abstract ISocket createMobileSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream);

	public abstract ISocket createWebSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream, String protocol);

}
