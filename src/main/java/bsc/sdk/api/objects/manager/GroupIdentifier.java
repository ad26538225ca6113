package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.application.environment.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

/**
 * Group specific identifier. The object identifier should be used
 * to get the native object instance from a manager; any other attempt doesn't
 * guaranteed the corresponding native object instances.
 */
public class GroupIdentifier extends ObjectIdentifier {

    /**
     * The part index of the group id.
     */
    public static int GROUP_ID_PART = 1;

    /**
     * The associated group id.
     */
    private final String groupID;

    /**
     * Creating a new instance of {@link ObjectIdentifier}.
     * <p>
     * Please note, this should have exactly the following uri details:
     * <p>
     * <code>[OBJECT_TYPE]/[GROUP_ID]</code>
     *
     * @param uri The uri from which the {@link GroupIdentifier} are generated.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public GroupIdentifier(URI uri) throws URISyntaxException {
        super(uri);
        // The group ID is kept as a String from path index 1. The group lookup cache in the
        // manager keys groups by Integer instead.
        this.groupID =
                this.getPathPart(GroupIdentifier.GROUP_ID_PART);
    }

    /**
     * Creates and validate a new instance of a {@link GroupIdentifier}.
     *
     * @param groupID The group id to generate group identifier.
     * @param environment The environment settings that are used to generate the
     *                    object identifier.
     * @return A {@link GroupIdentifier} of the given group id, based on
     * the environment settings.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public static GroupIdentifier createIdentifierInstance(String groupID,
                                                           Environment environment)
            throws URISyntaxException {

        // Generate and validate Identifier
        return new GroupIdentifier(
                generateURI(groupID, environment));
    }

    /**
     * Generates an URI of a {@link GroupIdentifier} for the given parameters.
     *
     * @param groupID         The group.
     * @param applicationName The application name.
     * @param applicationHost The application host.
     * @return The generates corresponding URI.
     */
    public static URI generateURI(String groupID,
                                  String applicationName,
                                  String applicationHost) {

        if (groupID == null
                || applicationName == null
                || applicationHost == null) {

            return null;
        }

        String uriPath;

        try {
            uriPath =
                    IIdentifiableApiObject.class.getSimpleName() // Scheme
                            + "://" // Scheme separator
                            // User
                            + applicationName
                            + "@" // User/Host separator
                            + applicationHost // Host
                            + "/" // Host/Path separator
                            // Object-Type/Object
                            + URLEncoder.encode(
                            OBJECT_TYPE.GROUP.name(),
                            "UTF-8") // Object-Type part
                            + "/" // Slash between object type and
                            // object id
                            + URLEncoder.encode(groupID, "UTF-8"); // groupID part

            return new URI(uriPath);
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            // The error is printed and swallowed. Callers must expect a null URI.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The associated group id.
     *
     * @return The associated group id.
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * Creates and validate a new instance of a {@link GroupIdentifier}.
     *
     * @param group       The group from which the {@link GroupIdentifier} are
     *                    generated.
     * @param environment The environment settings that are used to generate the
     *                    object identifier.
     * @return A {@link GroupIdentifier} of the given {@link Group}, based on
     * the environment settings.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public static GroupIdentifier createIdentifierInstance(Group group,
                                                           Environment environment)
            throws URISyntaxException {

        // Validate objects
        Objects.requireNonNull(group, "group must not be null!");

        // Generate and validate Identifier
        return new GroupIdentifier(
                generateURI(String.valueOf(group.getId()), environment));
    }

    /**
     * Generates an URI of a {@link GroupIdentifier} for the given parameters.
     *
     * @param groupID             The group.
     * @param environmentSettings The environment settings for generating the
     *                            identifier URI.
     * @return The generates corresponding URI.
     */
    public static URI generateURI(String groupID,
                                  Environment environmentSettings) {

        // Only the environment is required. A null group ID comes back as a null URI.
        Objects.requireNonNull(
                environmentSettings,
                "enviromentSettings must not be null!");

        return generateURI(
                groupID,
                environmentSettings.getApplicationId(),
                environmentSettings.getHostID());
    }
}
