package bsc.sdk.api.transceiver.listener;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.ITransceiver;

/**
 * This interface provides listener methods for connection issues on a transceiver and its
 * current state.
 *
 * @see ITransceiver.TransceiverState for all possible transceiver states.
 */
public interface ITransceiverListener
{
  /**
   * This method is invoked by the associated transceiver when an error occurs on this specific transceiver.
   * @param transceiver The transceiver, which invoked this method.
   * @param e The occurred exception.
   */
  void errorOccurred(ITransceiver transceiver, TransceiverException e);

  /**
   * This method is invoked by the associated transceiver when the current state of this transceiver has been changed.
   * @param transceiver The transceiver, which invoked this method.
   * @param state The new current state of the transceiver.
   */
  void stateChanged(ITransceiver transceiver, ITransceiver.TransceiverState state);
}
