/*
 * State contract whose disconnect, error and execute calls each return an ITransceiverState.
 */
package bsc.sdk.api.transceiver.state;

import bsc.sdk.api.exception.TransceiverException;

public interface ITransceiverState {

    ITransceiverState disconnect(boolean force);

    ITransceiverState error(TransceiverException ex);

    ITransceiverState execute();

    int getLevel();
}
