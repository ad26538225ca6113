package bsc.api.modules.timer.commands;

/**
 * Adds a timer with the given ID and name, configured as ConfigureTimerCommand does.
 */
public class AddTimerCommand extends ConfigureTimerCommand {

	private static final long serialVersionUID = 3667843499152960800L;

	private String name;

	public AddTimerCommand(String timerID, String name) {
		super(timerID);
		setName(name);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
