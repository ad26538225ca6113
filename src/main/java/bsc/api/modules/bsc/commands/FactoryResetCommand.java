package bsc.api.modules.bsc.commands;

import bsc.api.basic.commands.Command;

/**
 * This command reset's the plugin to her default configuration
 * 
 */
public class FactoryResetCommand extends Command implements ICommandsBSC {

	private static final long serialVersionUID = 6685523163703869795L;

	/**
	 * Defaults to true, so a factory reset clears the credentials too unless the sender turns this
	 * off.
	 */
	private boolean resetCredentials = true;

	/**
	 * 
	 * @return True if the plugin should reset the credentials to, false if not
	 */
	public boolean isResetCredentials() {
		return resetCredentials;
	}

	/**
	 * Set the flag to let the plugin know if the credentials should be reset or
	 * not
	 * 
	 * @param resetCredentials
	 *            the new value
	 */
	public void setResetCredentials(boolean resetCredentials) {
		this.resetCredentials = resetCredentials;
	}

}
