/*
 * Ends a server connection: creating the state announces DISCONNECT to the connector, and execute
 * sends a DisconnectCommand to the client and then moves straight to the server TERMINATE state.
 */
package bsc.sdk.kernel.transceiver.state.server;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.DisconnectCommand;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

public class StateDisconnect extends AStateExit {
  private enum Stage {
    WAITING_FOR_ACKNOWLEDGE, EXITING, DONE
  }

  private Stage currentStage = Stage.DONE;

  public StateDisconnect(StateConfiguration configuration) {
    super(configuration);
    currentStage = Stage.WAITING_FOR_ACKNOWLEDGE;
    connector.transceiverStateChanged(TransceiverState.STATE.DISCONNECT, null);
  }

  @Override
  public ITransceiverState execute() {
    // The command gets a fresh transmission ID because the server starts this exchange rather than
    // answering an incoming one. No reply is awaited before the state changes.
    connector.getTransceiver().write(new TransmissionObject(getNewTransmissionId(), new DisconnectCommand()), false);
    return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.TERMINATE, connector));
  }

  @Override
  public ITransceiverState disconnect(boolean force) {
    // A further disconnect request keeps this state, so the pending DisconnectCommand is still
    // sent on the next execute.
    return this;
  }

  @Override
  public ITransceiverState error(TransceiverException e) {
    return null;
  }

  @Override
  public int getLevel() {
    return LEVEL_4;
  }
}
