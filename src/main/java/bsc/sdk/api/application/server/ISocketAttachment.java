/*
 * Declares a runnable handler for one socket that receives data, end-of-stream and close notices
 * and writes typed payloads with a fin flag.
 */
package bsc.sdk.api.application.server;

import java.io.IOException;
import java.net.Socket;

public interface ISocketAttachment extends Runnable {

  void dataArrived(byte[] data);

  void eof();
  
  public Socket getSocket();
  
  void localSocketWasClosed();
  
  void remoteSocketWasClosed();

  void write(int type, boolean fin, byte[] payload) throws IOException;
}
