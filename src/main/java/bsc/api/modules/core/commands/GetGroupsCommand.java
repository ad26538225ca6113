/*
 * Command that names group IDs, with an excludeIDs flag that defaults to false. The varargs
 * constructors wrap the array with Arrays.asList, while the Set constructors copy it into a new
 * ArrayList.
 */
package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class GetGroupsCommand extends Command {

	private static final long serialVersionUID = 2034284854153494021L;

	/**
	 * Arrays.asList gives a fixed-size list backed by groupIDs, so writes to the caller's array
	 * show in getIDs and add or remove throws UnsupportedOperationException.
	 */
	public GetGroupsCommand(Integer...groupIDs) {
    	this.ids = Arrays.asList(groupIDs);
    }
    
    private List<Integer> ids;
    
    private boolean excludeIDs;

    public List<Integer> getIDs() {
        return ids;
    }

    public boolean isExcludeIDs() {
		return excludeIDs;
	}

	public GetGroupsCommand(boolean excludeIDs, Integer...groupIDs) {
        this.excludeIDs = excludeIDs;
        this.ids = Arrays.asList(groupIDs);
    }

    public GetGroupsCommand(Set<Integer> idSet) {
        this.ids = new ArrayList<>(idSet);
    }
    
    public GetGroupsCommand(boolean excludeIDs, Set<Integer> idSet) {
        this.excludeIDs = excludeIDs;
        this.ids = new ArrayList<>(idSet);
    }
    
}
