/*
 * Base for M2M token commands; it keeps a mutable list of token names copied from the constructor
 * arguments.
 */
package bsc.api.modules.m2m.commands;

import bsc.api.basic.commands.Command;

import java.util.ArrayList;
import java.util.List;

public abstract class AApiTokenCommand extends Command implements ICommandsM2M{
	
	private static final long serialVersionUID = -4395333750304389378L;
	
	protected List<String> tokens = new ArrayList<String>();
	
	public AApiTokenCommand(String ...tokenNames) {
		// A null array leaves the list empty instead of failing; null elements inside the array
		// are still added.
		if (tokenNames != null) {
			for (String t : tokenNames) {
				tokens.add(t);
			}
		}
	}

	public List<String> getTokens() {
		return tokens;
	}
	
	

}
