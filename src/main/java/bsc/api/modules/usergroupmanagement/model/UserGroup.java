package bsc.api.modules.usergroupmanagement.model;

/**
 * A user group, as a UserGroupContainer carries it.
 */
public class UserGroup implements IModelUserGroupManagement {

    private static final long serialVersionUID = -4479102655374212083L;
}
