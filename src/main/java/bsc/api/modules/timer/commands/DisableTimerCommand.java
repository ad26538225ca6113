package bsc.api.modules.timer.commands;

/**
 * command class for deactivating a timer
 */
public class DisableTimerCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= 8243874241812438824L;

	/**
	 * constructor
	 * 
	 * @param timerID
	 *            The ID of the timer to deactivate
	 */
	public DisableTimerCommand(String timerID) {
		// Only the timer id is carried; the command has no other state.
		super(timerID);
	}
}
