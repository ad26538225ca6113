/*
 * Abstract command aimed at one group, named by an int ID that is set at construction and can be
 * replaced later through the setter.
 */
package bsc.api.modules.core.commands;

import bsc.api.basic.commands.Command;

public abstract class AGroupCommand extends Command {

	private static final long serialVersionUID = -1954847776546890335L;

	public AGroupCommand(int grpID) {
        this.grpID = grpID;
    }
    
    protected int grpID;

    public int getGrpID() {
        return grpID;
    }

    public void setGrpID(int id) {
        this.grpID = id;
    }
    
}
