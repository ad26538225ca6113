/*
 * Command that names sensor IDs, with an excludeIDs flag that defaults to false, and its IDs are
 * read through getSensorIDs.
 */
package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class GetSensorsCommand extends Command {

	private static final long serialVersionUID = 2034284854153494021L;

	/**
	 * Arrays.asList keeps the list backed by the caller's array and fixed in size, while the Set
	 * constructors give a separate, growable ArrayList.
	 */
	public GetSensorsCommand(String...sensorIDs) {
    	this.ids = Arrays.asList(sensorIDs);
    }
    
    private List<String> ids;
    
    private boolean excludeIDs;

    public List<String> getSensorIDs() {
        return ids;
    }

    public boolean isExcludeIDs() {
		return excludeIDs;
	}

	public GetSensorsCommand(boolean excludeIDs, String...sensorIDs) {
        this.excludeIDs = excludeIDs;
        this.ids = Arrays.asList(sensorIDs);
    }

    public GetSensorsCommand(Set<String> idSet) {
        this.ids = new ArrayList<>(idSet);
    }
    
    public GetSensorsCommand(boolean excludeIDs, Set<String> idSet) {
        this.excludeIDs = excludeIDs;
        this.ids = new ArrayList<>(idSet);
    }
    
}
