package bsc.api.modules.bsc.commands;

import bsc.api.modules.bsc.IModuleBSC;

/**
 * This represents the base interface for all commands related to bsc
 *
 */
public interface ICommandsBSC extends IModuleBSC {
	// Sorry no need to add something to a empty interface
}
