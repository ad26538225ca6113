package bsc.api.modules.timer.commands;

/** 
 * command class for activating a timer
 */
public class EnableTimerCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long serialVersionUID = -7365804425603662003L;
	
	/** constructor 
	 * @param timerID The ID of the timer to activate
	 */
	public EnableTimerCommand(String timerID) {
		// Only the timer id is carried; the command has no other state.
		super(timerID);
	}
}
