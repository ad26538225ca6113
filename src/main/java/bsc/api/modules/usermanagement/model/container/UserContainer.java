package bsc.api.modules.usermanagement.model.container;

import bsc.api.basic.container.AGenericObjectContainer;
import bsc.api.modules.usermanagement.model.IModelUserManagement;
import bsc.api.modules.usermanagement.model.User;

import java.util.List;

/**
 * The users of the controller, as the answer to GetUsersCommand.
 */
public class UserContainer extends AGenericObjectContainer<User> implements IModelUserManagement {

    private static final long serialVersionUID = 2951146409517307412L;

    public List<User> getUsers() {
        return getObjects();
    }
}
