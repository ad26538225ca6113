/*
 * Abstract base for exit-phase transceiver states; it adds nothing to ATransceiverState.
 */
package bsc.sdk.kernel.transceiver.state;

public abstract class AStateExit extends ATransceiverState
{

	public AStateExit(StateConfiguration configuration)
	{
		super(configuration);
	}
}
