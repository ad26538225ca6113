/*
 * Base for meta information commands that keeps the meta ID naming the target the command acts on.
 */
package bsc.api.modules.metainfo.commands;

import bsc.api.basic.commands.Command;

public abstract class AMetaInfoCommand extends Command implements ICommandsMetaInfo {

    private static final long serialVersionUID = 40349037588212189L;

    /**
     * Can be replaced after construction, so the target is not fixed by the constructor.
     */
    protected String metaID;

    public AMetaInfoCommand(String metaID) {
        this.metaID = metaID;
    }

    public String getMetaID() {
        return metaID;
    }

    public void setMetaID(String metaID) {
        this.metaID = metaID;
    }
}
