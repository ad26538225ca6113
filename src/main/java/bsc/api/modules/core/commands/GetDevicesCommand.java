/*
 * Command that names device IDs, with two flags, excludeIDs and groupIDs, for whatever reads it.
 * Every constructor stores the IDs in a new ArrayList. The varargs forms chain down to the
 * three-argument one, while each Set form copies the set on its own.
 */
package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetDevicesCommand extends Command implements ICommandsCore {

	private static final long serialVersionUID = 6366664295385040196L;

	/**
	 * For example, new GetDevicesCommand("a", "b") gives excludeIDs false, groupIDs false and ids
	 * [a, b].
	 */
	public GetDevicesCommand(String...deviceIDs) {
    	this(false, deviceIDs);
    }
    
    private List<String> ids;
    private boolean excludeIDs,
                    groupIDs;

    public List<String> getIDs() {
        return ids;
    }

    public boolean isExcludeIDs() {
        return excludeIDs;
    }

    public boolean isGroupIDs() {
		return groupIDs;
	}

	public GetDevicesCommand(boolean excludeIDs, String...deviceIDs) {
    	this(excludeIDs, false, deviceIDs);
    }

    public GetDevicesCommand(boolean excludeIDs, boolean groupIDs, String...deviceIDs) {
        this.excludeIDs = excludeIDs;
        this.ids = new ArrayList<>();
        this.groupIDs = groupIDs;
        // The IDs are copied one by one into a new mutable list, so later changes to the caller's
        // array do not reach ids, and an empty array gives an empty list.
        for (int i = 0, j = deviceIDs.length; i < j; i++) {
            this.ids.add(deviceIDs[i]);
        }
    }

    public GetDevicesCommand(Set<String> idSet) {
    	this(false, idSet);
    }
    
    /**
     * groupIDs stays at its default of false here, and the list order follows the set's iteration
     * order.
     */
    public GetDevicesCommand(boolean excludeIDs, Set<String> idSet) {
        this.excludeIDs = excludeIDs;
        this.ids = new ArrayList<>(idSet);
    }

    public GetDevicesCommand(boolean excludeIDs, boolean groupIDs, Set<String> idSet) {
        this.excludeIDs = excludeIDs;
        this.ids = new ArrayList<>(idSet);
        this.groupIDs = groupIDs;
    }
    
}
