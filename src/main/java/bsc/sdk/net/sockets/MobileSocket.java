/*
 * Wraps a java.net.Socket with caller-supplied input and output streams, handing those streams to
 * readers and writers and forwarding address, port, timeout and close calls to the socket itself.
 */
package bsc.sdk.net.sockets;

import bsc.sdk.net.ISocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class MobileSocket implements ISocket {

    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    /**
     * All three arguments are required; a null throws IllegalArgumentException before any field is
     * set, so the stored streams are never null.
     */
    public MobileSocket(Socket socket, InputStream inputStream, OutputStream outputStream) {
        if (socket == null)
            throw new IllegalArgumentException("Socket is null");
        if (inputStream == null)
            throw new IllegalArgumentException("InputStream is null");
        if (outputStream == null)
            throw new IllegalArgumentException("OutputStream is null");

        this.socket = socket;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    @Override
    public void close() throws IOException {
        // Only the socket is closed here; the stored stream objects are not closed directly.
        socket.close();
    }

    @Override
    public InetAddress getInetAddress() {
        return socket.getInetAddress();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (inputStream != null)
            return inputStream;

        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (outputStream != null)
            return outputStream;

        return socket.getOutputStream();
    }

    @Override
    public int getPort() {
        return socket.getPort();
    }

    @Override
    public void setSoTimeout(int timeout) throws SocketException {
        // Timeout is in milliseconds as for Socket.setSoTimeout; zero makes reads wait
        // indefinitely.
        socket.setSoTimeout(timeout);
    }

}
