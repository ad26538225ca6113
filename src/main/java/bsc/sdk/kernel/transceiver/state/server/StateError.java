/*
 * Reports a failure: it builds a TransceiverException from the throwable and message in the
 * configuration, passes it to the transceiver's error handler, and then moves to the server
 * DISCONNECT state. DISCONNECT then sends the client a DisconnectCommand.
 */
package bsc.sdk.kernel.transceiver.state.server;

import bsc.api.Enumerations;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

public class StateError extends AStateExit {
  private Throwable throwable;
  private String message;

  public StateError(StateConfiguration configuration) {
    super(configuration);
    this.throwable = configuration.getThrowable();
    this.message = configuration.getMessage();
    // ERROR is announced when the state is created, before execute runs.
    connector.transceiverStateChanged(TransceiverState.STATE.ERROR, null);
  }

  @Override
  public ITransceiverState execute() {
    TransceiverException e;
    // A TransceiverException is passed on unchanged, and any message is then dropped. For any
    // other throwable with a message, both are wrapped as EXCEPTION; if both are null, a bare
    // EXCEPTION is used.
    if (throwable instanceof TransceiverException) {
      e = (TransceiverException) throwable;
    } else if (throwable != null && message != null) {
      e = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message, throwable);
    } else if (message != null) {
      e = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message);
    } else if (throwable != null) {
      e = new TransceiverException(Enumerations.ErrorType.EXCEPTION, throwable);
    } else {
      e = new TransceiverException(Enumerations.ErrorType.EXCEPTION);
    }

    // The error is reported before the state change, so the transceiver learns of it while the
    // connection is still open.
    connector.getTransceiver().error(e);

    return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.DISCONNECT, connector));
  }

  @Override
  public ITransceiverState disconnect(boolean force) {
    // Disconnect requests keep this state, so the error is still reported when execute runs.
    return this;
  }

  @Override
  public ITransceiverState error(TransceiverException e) {
    return null;
  }

  @Override
  public int getLevel() {
    return LEVEL_3;
  }
}
