/*
 * Accepts connections from an asynchronous server channel by blocking on each accept future, and
 * wraps every accepted socket in a completion-based worker that shares the given executor.
 */
package bsc.sdk.api.application.server;

import bsc.sdk.api.transceiver.ChannelHandlerCompletionAsync;
import bsc.sdk.api.transceiver.ChannelWorker;

import java.io.IOException;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ServerChannelAsync implements
                                IServerChannel {

  private AsynchronousServerSocketChannel serverChannel;
  private ExecutorService executorService;

  public ServerChannelAsync(AsynchronousServerSocketChannel serverChannel, ExecutorService executorService) {
    this.serverChannel = serverChannel;
    this.executorService = executorService;
  }

  @Override
  public ChannelWorker accept() {
   
      Future<AsynchronousSocketChannel> channelFuture = this.serverChannel.accept();
      AsynchronousSocketChannel channel;
      try {
        // Blocks until a client arrives; a failed or interrupted accept, such as one ended by
        // close(), yields null rather than an exception.
        channel = channelFuture.get();
        return new ChannelHandlerCompletionAsync(channel, this.executorService);
      } catch (InterruptedException | ExecutionException e) {
        return null;
      }
  }

  @Override
  public void close() throws IOException {
    this.serverChannel.close();
  }

}
