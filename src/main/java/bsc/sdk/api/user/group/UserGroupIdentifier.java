package bsc.sdk.api.user.group;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.EnumSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UserGroupIdentifier extends AIdentifier<IUserGroup> {

    /**
     * Index of the path segment that holds the group id. It is public and not final, so a change
     * at runtime affects identifiers built afterwards.
     */
    public static int USER_GROUP_ID_PART =0;
    private final String userGroupID;

    public UserGroupIdentifier(URI uri) throws URISyntaxException {
        super(uri);

         userGroupID = getPathPart(USER_GROUP_ID_PART);
    }

    public static UserGroupIdentifier createIdentifierInstance(String userGroupID, Environment environment) throws URISyntaxException {
        return new UserGroupIdentifier(generateURI(userGroupID, environment));
    }

    public static UserGroupIdentifier createIdentifierInstance(IUserGroup userGroup, Environment environment) throws URISyntaxException {

        return new UserGroupIdentifier(generateURI(Objects.requireNonNull(userGroup, "userGroup must not be null!").getID(),environment));
    }

    public static URI generateURI(String userGroupID, String applicationId, String hostId) {

        if (userGroupID != null && applicationId != null && hostId != null) {
            try {
                return new URI(IUserGroup.class.getSimpleName() + "://" + applicationId + "@" + hostId + "/" + URLEncoder.encode(userGroupID, "UTF-8"));
            } catch (URISyntaxException | UnsupportedEncodingException e) {
                // On failure the stack trace is printed and the method falls through to return
                // null, as it also does when any argument is null.
                e.printStackTrace();
            }

        }
        return null;
    }

    public static URI generateURI(String userGroupID, Environment environment) {

        // Only the environment is null-checked; a null group id, application id or host id gives a
        // null URI.
        return generateURI(userGroupID, Objects.requireNonNull(environment, "enviromentSettings must not be null!").getApplicationId(), environment.getHostID());
    }

    @Override
    public boolean deleteObject() {
       return environment.getUserGroupManager().removeObject(this);
    }

    public Set<UserCredentialIdentifier> getMembers() {

        // Members are found by asking the credential manager; the group itself stores no member
        // list.
        return getEnvironment().getUserCredentialManager().getGroupMembers(this);
    }

    public Map<String, EnumSet<Permission>> getPermissions() {
        Map<String, EnumSet<Permission>> result = null;
        // Null means the group does not exist. Otherwise the map comes from the instance's
        // getPermissions, which for UserGroup copies the map but not its sets.
        if (objectExists()) {
            result = getObjectInstance().getPermissions();
        }
        return result;
    }

    public String getUserGroupID() {
        return userGroupID;
    }


    public void joinGroup(UserCredentialIdentifier identifier) {
        // The credential identifier does the work; this method only offers the same call from the
        // group's side.
        identifier.joinGroup(this);

    }

    public void leaveGroup(UserCredentialIdentifier identifier) {
        identifier.leaveGroup(this);

    }

    @Override
    public boolean saveObject() {
        return environment.getUserGroupManager().save(this);
    }

    @Override
    public IUserGroup getObjectInstance() {
        return environment.getUserGroupManager().getObjectInstance(this);
    }

    @Override
    public boolean updateObject(IUserGroup userGroup) {
        return environment.getUserGroupManager().updateObject(userGroup);
    }
}
