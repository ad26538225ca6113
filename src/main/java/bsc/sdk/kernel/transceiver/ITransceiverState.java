package bsc.sdk.kernel.transceiver;

import bsc.sdk.api.exception.TransceiverException;

/**
 * One step of the transceiver state machine; every transition method returns the state to run
 * next.
 */
public interface ITransceiverState {
	/**
	 * Execute this state
	 * 
	 * @return The next state
	 */
	public ITransceiverState execute();

	/**
	 * Returns the state that follows a disconnect request; force asks for an immediate disconnect.
	 */
	public ITransceiverState disconnect(boolean force);

	/**
	 * Returns the state to switch to after the given error.
	 */
	public ITransceiverState error(TransceiverException exception);

	/**
	 * Numeric level of this state, in the range of the LEVEL_0 to LEVEL_5 constants.
	 */
	public int getLevel();
}
