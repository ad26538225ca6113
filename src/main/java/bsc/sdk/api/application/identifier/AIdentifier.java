/*
 * Base for identifiers that name an IIdentifiable object by URI. The constructor reads the
 * environment from the URI's user-info part through EnvironmentRegistry, finds the class bound to
 * T by walking the subclass's generic superclasses, and requires the URI scheme to equal that
 * class's simple name. Equality and hash codes both use the URI string. The path helpers split the
 * raw path and percent-decode each segment, so subclasses can read fields by position. Whether the
 * object exists is left to the subclass's getObjectInstance.
 */
package bsc.sdk.api.application.identifier;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.environment.EnvironmentRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Objects;

public abstract class AIdentifier<T extends IIdentifiable>
    implements IIdentifier<T>
{

    private static final String PATH_SEPERATOR = "/";

    protected final Logger logger = LoggerFactory.getLogger(getClass());
    protected final Environment environment;

    protected final Class<T> objectClass;

    protected final String identifierScheme;
    protected final URI uri;

    public AIdentifier(URI uri) throws URISyntaxException
    {
        this.uri = Objects.requireNonNull(uri, "uri must not be null!");
        // The lookup key is the user-info part, the text before '@' in the authority; a URI
        // without one passes null to the registry.
        environment = EnvironmentRegistry.getEnvironment(uri.getUserInfo());
        if (environment == null) {
            throw new URISyntaxException(uri.toString(), "Invalid URI, could not get enviroment for authority!");
        }

        // Must run before the scheme check, because getScheme returns identifierScheme, which is
        // derived here; for a subclass Foo extends AIdentifier<Bar>, a URI must start with 'Bar:'.
        objectClass = getObjectClass();
        identifierScheme = objectClass.getSimpleName();
        if (!uri.getScheme().equals(getScheme())) {
            throw new URISyntaxException(uri.toString(), "Scheme did not match!");
        }
    }

    @SuppressWarnings("unchecked")
    private Class<T> getObjectClass()
    {
        ParameterizedType pt = searchForSuperParameterizedType(getClass());
        return (Class<T>)pt.getActualTypeArguments()[0];
    }

    private ParameterizedType searchForSuperParameterizedType(Class<?> c)
    {
        Type type = c.getGenericSuperclass();
        // Steps up the superclass chain, through parameterized and plain supertypes alike, until
        // it reaches the AIdentifier<...> supertype; T must be named as a concrete class there for
        // the cast in getObjectClass to hold.
        while (!(type instanceof ParameterizedType) || (((ParameterizedType)type).getRawType() != AIdentifier.class)) {
            if (type instanceof ParameterizedType) {
                type = ((Class<?>)((ParameterizedType)type).getRawType()).getGenericSuperclass();
            } else {
                type = ((Class<?>)type).getGenericSuperclass();
            }
        }

        return (ParameterizedType)type;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = obj instanceof AIdentifier;
        if (result) {
            @SuppressWarnings("unchecked")
            AIdentifier<T> identifier = (AIdentifier<T>)obj;
            result &=
                uri != null
                    ? uri.toString().equals(identifier.uri.toString())
                    : identifier.uri == null;
        }
        return result;
    }

    @Override
    public Environment getEnvironment()
    {
        return environment;
    }

    @Override
    public String getFullQualifiedIdentifiableString()
    {
        try {
            return URLDecoder.decode(uri.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected String getPathPart(int i)
    {
        return getPathPart(i, uri);
    }

    protected String[] getPathParts()
    {
        return getPathParts(uri);
    }

    @Override
    public String getScheme()
    {
        return identifierScheme;
    }

    @Override
    public URI getURI()
    {
        return uri;
    }

    @Override
    public int hashCode()
    {
        if (uri != null) {
            return uri.toString().hashCode();
        } else {
            return super.hashCode();
        }
    }

    @Override
    public boolean objectExists()
    {
        return getObjectInstance() != null;
    }

    @Override
    public String toString()
    {
        return this.getFullQualifiedIdentifiableString();
    }

    public static String getPathPart(int i, URI uri)
    {
        String[] pathParts = getPathParts(uri);
        // Indexes are zero-based over the segments from getPathParts; an index past the end yields
        // null, e.g. i = 2 for path '/a/b'.
        if (pathParts.length < i + 1) {
            return null;
        } else {
            return pathParts[i];
        }
    }

    public static String[] getPathParts(URI uri)
    {
        // The raw path is split before decoding, so an encoded slash stays inside its segment:
        // '/a/b%2Fc' gives 'a' and 'b/c'. Trailing empty segments are dropped by split, so '/a/b/'
        // also yields two parts.
        String pathPart = uri.getRawPath();
        if (pathPart.startsWith(PATH_SEPERATOR)) {
            pathPart = pathPart.replaceFirst(PATH_SEPERATOR, "");
        }

        String[] rtn = pathPart.split(PATH_SEPERATOR);
        for (int i = 0; i < rtn.length; i++) {
            try {
                rtn[i] = URLDecoder.decode(rtn[i], "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return rtn;
    }

}
