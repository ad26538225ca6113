/*
 * Abstracts a connected socket as the few operations callers use: closing, peer address and port,
 * read and write streams, and a read timeout.
 */
package bsc.sdk.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;

public interface ISocket {

	public void close() throws IOException;

	public InetAddress getInetAddress();

	public InputStream getInputStream() throws IOException;

	public OutputStream getOutputStream() throws IOException;

	public int getPort();

	public void setSoTimeout(int timeout) throws SocketException;

}
