package bsc.sdk.api.extension;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

public class ExtensionIdentifier extends AIdentifier<IExtension> {
    private final String extensionID;
    /**
     * Index of the path segment holding the extension ID. It is a mutable static, so changing it
     * changes how every later instance parses its URI.
     */
    public static int EXTENSION_ID_PART = 0;

    /**
     * Creates a Extension identifier object . The object is not
     * automatically added to the internal list of objects.
     *
     * @param extensionID - the identifying string for your {@link IExtension}
     * @param environment - the enviromentSettings of your SDK configuration
     *
     * @throws URISyntaxException thrown if the generated URI is not valid
     */
    public static ExtensionIdentifier createIdentifierInstance(String extensionID, final Environment environment)
      throws URISyntaxException {
        // generateURI returns null when any input is null or encoding fails, and that null is
        // passed straight to the URI constructor.
        return new ExtensionIdentifier(generateURI(extensionID, environment));
    }

    /**
     * @param pUri the uniform resource identifier of the object
     *
     * @throws URISyntaxException thrown, if the URI is not valid
     */
    public ExtensionIdentifier(URI pUri) throws URISyntaxException {
        super(pUri);
        // Reads the ID back from the URI path rather than keeping the caller's string, so both
        // constructors yield the same value for the same URI.
        this.extensionID = this.getPathPart(EXTENSION_ID_PART);
    }

    /**
     * Creates a Extension identifier object . The object is not
     * automatically added to the internal list of objects.
     *
     * @param extension   - the {@link IExtension}
     * @param environment - the enviromentSettings of your SDK configuration
     *
     * @return the extension identifier of the given extension instance
     * @throws URISyntaxException thrown if the generated URI is not valid
     */
    public static ExtensionIdentifier createIdentifierInstance(final IExtension extension,
                                                               final Environment environment) throws URISyntaxException {
        // The null check guards the extension only. A null extension ID or environment ID still
        // reaches generateURI, which then returns null.
        return new ExtensionIdentifier(generateURI(Objects.requireNonNull(extension,
                                                                          "userCredential must not be null!").
          getExtensionId(), environment));
    }

    /**
     * Removes the object of this identifier from the extension manager.
     */
    @Override
    public boolean deleteObject() {
        return this.environment.getExtensionManager().removeObject(this);
    }

    /**
     * @return the extension identifier as string
     */
    public String getExtensionID() {
        return extensionID;
    }

    /**
     * @return the extension instance of this identifier
     */
    @Override
    public IExtension getObjectInstance() {
        return this.environment.getExtensionManager().getObjectInstance(this);
    }

    /**
     * @return the generated URI to identify this object, or null if it could not be generated
     */
    public static URI generateURI(String extensionID, Environment environment) {
        // The environment is null-checked before its IDs are read. The extension ID is not checked
        // here and yields null later.
        return generateURI(extensionID,
                           Objects.requireNonNull(environment, "enviromentSettings must not be null!").
                             getApplicationId(),
                           environment.getHostID());
    }

    /**
     * Returns null rather than throwing when any part is null or the URI cannot be built. Callers
     * must check the result.
     */
    public static URI generateURI(String extensionID, String applicationID, String hostID) {
        if (extensionID != null && applicationID != null && hostID != null) {
            final URI uri;
            try {
                // The ID is URL-encoded so spaces and reserved characters stay inside one path
                // segment. For example "my ext/1" becomes "my+ext%2F1", while application and host
                // IDs are inserted unencoded.
                String URI_STRING =
                  IExtension.class.getSimpleName() + "://" + applicationID + "@" + hostID + "/"
                    + URLEncoder.encode(extensionID, "UTF-8");
                uri = new URI(URI_STRING);
            } catch (URISyntaxException | UnsupportedEncodingException exception) {
                exception.printStackTrace();
                return null;
            }
            return uri;
        } else {
            return null;
        }
    }

    /**
     * This identifier has no editable values, so false will be given back.
     */
    @Override
    public boolean updateObject(IExtension data) {
        // Always false, because the identifier carries nothing that can be updated.
        return false;
    }

    @Override
    public boolean saveObject() {
        return this.environment.getExtensionManager().save(this);
    }
}
