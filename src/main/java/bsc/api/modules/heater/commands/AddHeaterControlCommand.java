package bsc.api.modules.heater.commands;

/**
 * Adds a heater control with the given name.
 */
public class AddHeaterControlCommand extends AHeaterCommand {

	private static final long serialVersionUID = -2155044242747779381L;

	private String name;

	public AddHeaterControlCommand(final String name) {
		setName(name);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
