/*
 * Abstracts a listening endpoint that yields one ChannelWorker per accepted connection and can be
 * closed.
 */
package bsc.sdk.api.application.server;

import bsc.sdk.api.transceiver.ChannelWorker;

import java.io.IOException;

public interface IServerChannel {

  public ChannelWorker accept();

  public void close() throws IOException;

}
