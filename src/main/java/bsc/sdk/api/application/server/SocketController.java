/*
 * Runs a background NIO loop that listens on every local port keyed in the given map, accepts
 * clients on those ports and drains whatever bytes they send. The constructor binds and registers
 * one non-blocking server channel per port on the shared selector before it starts the thread, so
 * the loop sees every listener from its first select. Accepted clients are registered on the same
 * selector for reads. A failed read or end of stream closes that client and cancels its key, while
 * the loop itself keeps running.
 */
package bsc.sdk.api.application.server;

import bsc.sdk.api.transceiver.ITransceiver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SocketController extends Thread
{
	private static Logger		logger					= LoggerFactory.getLogger(SocketController.class);

	/**
	 * One selector is shared by the listening channels and the accepted clients, so a single
	 * thread handles both accepting and reading.
	 */
	private final Selector	selector				= Selector.open();
	private final Map<Integer, InetSocketAddress>	destinationByLocalPort;
	private final boolean							debug;
	/**
	 * Set before start() and checked once per loop pass; the one-second select timeout bounds how
	 * long a cleared flag takes to be seen.
	 */
	private volatile boolean						running;

	public SocketController(Map<Integer, InetSocketAddress> aDestinationByLocalPort, boolean aDebug) throws IOException
	{
		destinationByLocalPort = aDestinationByLocalPort;
		debug = aDebug;

		for (Integer port : destinationByLocalPort.keySet())
		{
			ServerSocketChannel serverSocketChannel = ServerSocketChannel.open();
			ServerSocket ss = serverSocketChannel.socket();
			// Binding with only a port listens on the wildcard address; a port already in use
			// throws here, so the constructor fails before the thread starts.
			ss.bind(new InetSocketAddress(port.intValue()));
			// A channel must be non-blocking before register, otherwise register throws
			// IllegalBlockingModeException.
			serverSocketChannel.configureBlocking(false);
			serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);
		}

		running = true;
		start();
	}

	@Override
	public void run()
	{
		// One 16 KiB buffer is reused for every client read; it is cleared before each read, so
		// data never carries over from one channel to another.
		ByteBuffer bb = ByteBuffer.allocate(16 * 1024);
		while (running == true)
		{

			try
			{
				// Waits at most 1000 ms; a zero result skips straight back to the running check.
				if (selector.select(1000) > 0)
				{
					Set<SelectionKey> readyKeys = selector.selectedKeys();
					Iterator<SelectionKey> iterator = readyKeys.iterator();

					while (iterator.hasNext())
					{
						SelectionKey key = iterator.next();
						// The selector never removes keys from the selected set on its own;
						// removing here keeps a handled key from being seen again on the next
						// pass.
						iterator.remove();

						if (key.isValid() == false)
						{
							key.cancel();
							continue;
						}

						if (key.isAcceptable())
						{
							ServerSocketChannel server = (ServerSocketChannel) key.channel();
							SocketChannel clientChannel = server.accept();
							clientChannel.configureBlocking(false);

							String theirAddress = clientChannel.socket().getInetAddress().getHostAddress() + ":" + clientChannel.socket().getPort();

							int localPort = clientChannel.socket().getLocalPort();
							// Ports come from the map's keys, so the lookup normally succeeds; a
							// connection on a port with no destination is closed at once.
							InetSocketAddress destination = destinationByLocalPort.get(new Integer(localPort));
							if (destination == null)
							{
								clientChannel.close();
							}
							else
							{
								clientChannel.register(selector, SelectionKey.OP_READ);
							}
						}
						else
						{
							if (key.isReadable())
							{
								SelectableChannel channel = key.channel();
								if (channel instanceof SocketChannel)
								{
									SocketChannel socketchannel = (SocketChannel) channel;

									bb.clear();
									try
									{
										int byteread = 0;
										// Reads until nothing more is available (0) or the peer
										// has closed (-1). When the 16 KiB buffer is full, read
										// also returns 0, so a larger burst is split and the rest
										// is picked up on a later selection.
										do
										{
											byteread = socketchannel.read(bb);
										}
										while (byteread > 0);
										// End of stream goes through the IOException handler
										// below, so a closed peer is cleaned up the same way as a
										// failed read.
										if (byteread == -1)
										{
											throw new EOFException();
										}
										bb.flip();

										int len = bb.remaining();
										byte[] data = new byte[len];
										bb.get(data);
										if (debug)
										{
											StringBuilder str = new StringBuilder("Msg=");
											for (int i = 0; i < len; i++)
											{
												// Bytes are signed, so values 0x80 and above are
												// negative and show as '#' like control characters:
												// 0x0A gives '#', 0x41 gives 'A', and 0xC3 (-61)
												// gives '#'.
												if (data[i] < 32)
												{
													str.append('#');
												}
												else
												{
													str.append((char) (data[i] & 0xFF));
												}
											}
										}

										ITransceiver ioSession = (ITransceiver) key.attachment();
										

									}
									catch (IOException ex)
									{
										ISocketAttachment sa = (ISocketAttachment) key.attachment();
										// The null check covers keys that carry no attachment.
										if (sa != null)
										{
											sa.localSocketWasClosed();
										}
										logger.error(ex.getMessage(), ex);
										// Closing the channel and cancelling the key drop the
										// client from the selector, so it is not selected again.
										socketchannel.close();
										key.cancel();
									}
								}
							}
						}
					}
				}
			}
			catch (CancelledKeyException ex)
			{
				// Each failure is logged and the loop continues, so one bad key or client does not
				// end the listener thread.
				logger.error(ex.getMessage(), ex);
			}
			catch (IOException ex)
			{
				logger.error(ex.getMessage(), ex);
			}
			catch (RuntimeException ex)
			{
				logger.error(ex.getMessage(), ex);
			}
		}
	}
}
