package bsc.sdk.net.sockets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bsc.sdk.net.ISocket;
import bsc.sdk.net.SocketFactory;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The WebSocket framing that the server picks on a handshake, over real sockets on 127.0.0.1.
 */
public class WebSocketTest {

    private ServerSocket listener;
    private Socket clientSide;
    private Socket serverSide;

    @Before
    public void connect() throws Exception {
        listener = new ServerSocket(0);
        clientSide = new Socket("127.0.0.1", listener.getLocalPort());
        serverSide = listener.accept();
    }

    @After
    public void close() throws Exception {
        clientSide.close();
        serverSide.close();
        listener.close();
    }

    /** Opens the handshake from both ends, as ClientBuilderSync and ServerChannelSync do. */
    private ISocket[] handshake() throws Exception {
        CompletableFuture<ISocket> server = CompletableFuture.supplyAsync(() -> SocketFactory.createNewWebsocketInstance(
                serverSide, uncheckedBuffered(serverSide), uncheckedOut(serverSide)));
        ISocket client = SocketFactory.createNewWebsocketInstance(clientSide, clientSide.getInputStream(), clientSide.getOutputStream());
        return new ISocket[]{client, server.get(30, TimeUnit.SECONDS)};
    }

    private static InputStream uncheckedBuffered(Socket socket) {
        try {
            return new BufferedInputStream(socket.getInputStream());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static OutputStream uncheckedOut(Socket socket) {
        try {
            return socket.getOutputStream();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPlainPeerIsLeftToTheMobileSocketWithItsBytesKept() throws Exception {
        byte[] packet = {0x01, 0x00, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x05, 'h', 'e', 'l', 'l', 'o'};
        clientSide.getOutputStream().write(packet);
        BufferedInputStream detection = new BufferedInputStream(serverSide.getInputStream());

        assertNull(SocketFactory.createNewWebsocketInstance(serverSide, detection, serverSide.getOutputStream()));
        byte[] read = new byte[packet.length];
        new DataInputStream(detection).readFully(read);
        assertArrayEquals(packet, read);
    }

    @Test
    public void payloadsOfEveryLengthFormArriveWholeBothWays() throws Exception {
        ISocket[] pair = handshake();
        Random random = new Random(7);
        for (int length : new int[]{1, 125, 126, 300, 65535, 70000}) {
            byte[] data = new byte[length];
            random.nextBytes(data);
            pair[0].getOutputStream().write(data);
            byte[] atServer = new byte[length];
            new DataInputStream(pair[1].getInputStream()).readFully(atServer);
            assertArrayEquals("client to server, " + length, data, atServer);

            pair[1].getOutputStream().write(data);
            byte[] atClient = new byte[length];
            new DataInputStream(pair[0].getInputStream()).readFully(atClient);
            assertArrayEquals("server to client, " + length, data, atClient);
        }
    }

    @Test
    public void clientFramesAreMaskedAndServerFramesAreNot() throws Exception {
        ISocket[] pair = handshake();
        pair[0].getOutputStream().write(new byte[]{42});
        byte[] atServer = readBytes(serverSide.getInputStream(), 7);
        assertEquals((byte) 0x82, atServer[0]); // FIN + binary
        assertEquals((byte) 0x81, atServer[1]); // mask bit, length 1
        assertEquals(42, atServer[6] ^ atServer[2]);

        pair[1].getOutputStream().write(new byte[]{43});
        assertArrayEquals(new byte[]{(byte) 0x82, 1, 43}, readBytes(clientSide.getInputStream(), 3));
    }

    @Test
    public void pingIsAnsweredAndCloseEndsTheStream() throws Exception {
        ISocket[] pair = handshake();
        OutputStream rawFromClient = clientSide.getOutputStream();
        InputStream rawAtClient = clientSide.getInputStream();
        byte[] mask = {1, 2, 3, 4};
        // masked ping "hi", then a masked close with code 1000
        rawFromClient.write(new byte[]{(byte) 0x89, (byte) 0x82, 1, 2, 3, 4, (byte) ('h' ^ mask[0]), (byte) ('i' ^ mask[1])});
        rawFromClient.write(new byte[]{(byte) 0x88, (byte) 0x82, 1, 2, 3, 4, (byte) (0x03 ^ mask[0]), (byte) (0xE8 ^ mask[1])});

        assertEquals(-1, pair[1].getInputStream().read());
        assertArrayEquals(new byte[]{(byte) 0x8A, 2, 'h', 'i'}, readBytes(rawAtClient, 4));
        assertArrayEquals(new byte[]{(byte) 0x88, 2, 0x03, (byte) 0xE8}, readBytes(rawAtClient, 4));
    }

    private static byte[] readBytes(InputStream in, int count) throws Exception {
        byte[] bytes = new byte[count];
        new DataInputStream(in).readFully(bytes);
        return bytes;
    }
}
