package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Add an executor device to the BSC core.
 */
public class AddExecutorDeviceCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -2736502596819129579L;
	/** ID of the executor collection the device is be added to. */
	private String executorCollectionID;
	/** Representative name of the executor device. */
	private String name;

	/**
	 * @return ID of the executor collection the device is be added to.
	 */
	public String getExecutorCollectionID() {
		// Null until the setter is called; the ID is not checked against existing collections
		// here.
		return executorCollectionID;
	}

	/**
	 * @return Representative name of the executor device.
	 */
	public String getName() {
		// Null until the setter is called.
		return name;
	}

	/**
	 * @param executorCollectionID
	 *            ID of the executor collection the device is be added to.
	 */
	public void setExecutorCollectionID(final String executorCollectionID) {
		// Any string, including null or empty, is accepted unchanged.
		this.executorCollectionID = executorCollectionID;
	}

	/**
	 * @param name
	 *            Representative name of the executor device.
	 */
	public void setName(final String name) {
		// Any string, including null or empty, is accepted unchanged.
		this.name = name;
	}
}
