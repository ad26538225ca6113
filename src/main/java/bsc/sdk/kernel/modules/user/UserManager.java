/*
 * Keeps user credentials in memory keyed by user name and answers add, list, lookup and remove
 * requests from the bus. Adding a user whose name is already present replaces the earlier entry,
 * and removing an unknown name does nothing.
 */
package bsc.sdk.kernel.modules.user;

import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.kernel.user.AddUser;
import bsc.sdk.kernel.bus.messages.kernel.user.GetAllUser;
import bsc.sdk.kernel.bus.messages.kernel.user.GetUser;
import bsc.sdk.kernel.bus.messages.kernel.user.RemoveUser;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.engio.mbassy.listener.Handler;

public class UserManager extends AApplicationKernel.KernelModule {

    private Map<String, IUserCredential> users = new HashMap<>();

    public UserManager(AApplicationKernel kernel) {
        super(kernel);
    }

    @Handler
    protected void addUser(AddUser request) {
        addUser(request.getUser());
    }

    @Handler
    protected void getAllUser(GetAllUser request) {
        request.addUser(getAllUser());
    }

    @Handler
    protected void getUser(GetUser request) {
        request.setUser(getUser(request.getUserName()));
    }

    @Handler
    protected void removeUser(RemoveUser request) {
        users.remove(request.getUserName());
    }

    protected void addUser(IUserCredential user) {
        // Null users are ignored, so the map never gets a null entry from here.
        if (user != null) {
            users.put(user.getUserName(), user);
        }
    }

    protected Collection<IUserCredential> getAllUser() {
        // A read-only live view of the map values, so later adds and removes show through it.
        return Collections.unmodifiableCollection(users.values());
    }

    protected IUserCredential getUser(String userName) {
        // Returns null when no user has that name.
        return users.get(userName);
    }

    @Override
    public void init() {}

    @Override
    public void unload() {}

}
