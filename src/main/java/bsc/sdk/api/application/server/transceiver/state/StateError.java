/*
 * Turns whatever failure the configuration carried into one TransceiverException, reports it to
 * the controller if one is present, and then always hands over to the server DISCONNECT state.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.api.Enumerations;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

public class StateError extends AStateExit
{
	private Throwable	throwable;
	private String		message;

	public StateError(StateConfiguration configuration)
	{
		super(configuration);

		throwable = configuration.getThrowable();
		message = configuration.getMessage();
	}

	@Override
	public ITransceiverState execute()
	{
		TransceiverException ex;

		// An existing TransceiverException is reused as it is and the message is ignored;
		// instanceof is false for null, so a missing throwable falls through to the checks below.
		if (throwable instanceof TransceiverException)
		{
			ex = (TransceiverException) throwable;
		}
		else if (throwable != null && message != null)
		{
			// Other throwables are wrapped with type EXCEPTION; for example, message "x" and an
			// IOException give TransceiverException(EXCEPTION, "x", that IOException).
			ex = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message, throwable);
		}
		else if (message != null)
		{
			ex = new TransceiverException(Enumerations.ErrorType.EXCEPTION, message);
		}
		else if (throwable != null)
		{
			ex = new TransceiverException(Enumerations.ErrorType.EXCEPTION, throwable);
		}
		else
		{
			ex = new TransceiverException(Enumerations.ErrorType.EXCEPTION);
		}
		
		ATransceiverController transceiverController = controller;
		if (transceiverController != null)
		{
			transceiverController.error(ex);
		}
		
		// Go to disconnect state
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.DISCONNECT, identifier, environment));
	}

	@Override
	public ITransceiverState disconnect(boolean force)
	{
		// Further disconnect requests leave this state in place, so execute still reports the
		// error and moves on.
		return this;
	}

	@Override
	public ITransceiverState error(TransceiverException cause)
	{
		return null;
	}

	@Override
	public int getLevel()
	{
		return LEVEL_3;
	}
}
