/*
 * Command that carries two request options, a cache flag and an incremental size, and does no work
 * itself.
 */
package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

public class GetAllObjectsCommand extends Command implements ICommandsCore {

	private static final long serialVersionUID = -3403328799972230575L;

	public GetAllObjectsCommand() { }
    
    /**
     * By default ignoreCache is false and incrementalSize is 0, and both keep these values unless
     * their setters change them.
     */
    private boolean ignoreCache = false;
    private int incrementalSize = 0;

    public int getIncrementalSize() {
		return incrementalSize;
	}

	public boolean isIgnoreCache() {
        return ignoreCache;
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

	public void setIncrementalSize(int incrementalSize) {
		this.incrementalSize = incrementalSize;
	}
    
}
