/*
 * Immutable notice holding only the numeric ID of a removed group, fixed when it is constructed.
 */
package bsc.api.modules.core.model;

public class GroupDeleted implements IModelCore {
    private static final long serialVersionUID = -7140336734218021345L;
    private final int groupID;

    public GroupDeleted(final int groupID) {
        this.groupID = groupID;
    }

    public int getGroupID() {
        return this.groupID;
    }
}
