/*
 * The last step before termination: it tells the peer that the connection ends by writing a
 * DisconnectCommand under a fresh transmission ID, then always moves on to the server TERMINATE
 * state.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.DisconnectCommand;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;

public class StateDisconnect extends AStateExit
{
	private Stage currentStage = Stage.DONE;

	public StateDisconnect(StateConfiguration configuration)
	{
		super(configuration);
		currentStage = Stage.WAITING_FOR_ACKNOWLEDGE;
	}

	@Override
	public ITransceiverState execute()
	{
		// The controller is read once, so the null check and the write use the same reference;
		// with no controller the command is skipped, but the state still advances.
		ATransceiverController transceiverController = controller;
		if (transceiverController != null)
		{
			transceiverController.write(new TransmissionObject(getNewTransmissionId(), new DisconnectCommand()), false, new ChannelWorker.WriteMode[0]);
		}
		
		// Go to terminate state
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.TERMINATE, identifier, environment));
	}

	@Override
	public ITransceiverState disconnect(boolean force)
	{
		// A disconnect request while already disconnecting keeps this state.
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
		return LEVEL_4;
	}

	private enum Stage
	{
		WAITING_FOR_ACKNOWLEDGE,
		EXITING,
		DONE,
	}
}
