package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.sdk.api.application.environment.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Device specific identifier. The object identifier should be used
 * to get the native object instance from a manager; any other attempt doesn't
 * guaranteed the corresponding native object instances.
 */
public class DeviceIdentifier extends ObjectIdentifier {

    /**
     * The part index of the device id.
     */
    public static int DEVICE_ID_PART = 1;

    /**
     * The associated device id.
     */
    protected final String deviceID;

    /**
     * Creating a new instance of {@link ObjectIdentifier}.
     * <p>
     * Please note, this should have exactly the following uri details:
     * <p>
     * <code>[OBJECT_TYPE]/[DEVICE_ID]</code>
     *
     * @param uri The uri from which the {@link DeviceIdentifier} are generated.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public DeviceIdentifier(URI uri) throws URISyntaxException {
        // The device ID is taken from path index 1, the segment after the type. Its value is
        // whatever getPathPart yields for that segment.
        super(uri);

        // Include the device id part
        this.deviceID =
                this.getPathPart(DeviceIdentifier.DEVICE_ID_PART);
    }

    /**
     * Creates and validate a new instance of a {@link DeviceIdentifier}.
     *
     * @param deviceID    The device id from which the {@link DeviceIdentifier}
     *                    is generated.
     * @param environment The environment settings that are used to generate the
     *                    object identifier.
     * @return A {@link DeviceIdentifier} of the given device id, based on
     * the environment settings.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public static DeviceIdentifier createIdentifierInstance(String deviceID,
                                                           Environment environment)
            throws URISyntaxException {
        // Generate and validate Identifier
        return new DeviceIdentifier(
                generateURI(deviceID, environment));
    }

    /**
     * Generates an URI of a {@link DeviceIdentifier} for the given parameters.
     *
     * @param deviceID        The Device.
     * @param applicationName The application name.
     * @param applicationHost The application host.
     * @return The generates corresponding URI.
     */
    public static URI generateURI(String deviceID,
                                  String applicationName,
                                  String applicationHost) {

        // Any null input yields null. Passing that null on to the constructor in
        // createIdentifierInstance makes the outcome depend on how the superclass handles a null
        // URI.
        if (deviceID == null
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
                            OBJECT_TYPE.DEVICE.name(),
                            "UTF-8") // Object-Type part
                            + "/" // Slash between object type and
                            // object id
                            + URLEncoder.encode(deviceID,
                            "UTF-8"); // deviceID part

            return new URI(uriPath);
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            // Failures are only printed. The caller receives null, not an exception.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The associated device id.
     *
     * @return The associated device id.
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * List of sensors which belongs to the device
     *
     * @return SEnsor list
     */
    public Collection<SensorIdentifier> getSensorIdentifier() {
        IObjectManager om = getEnvironment().getObjectManager();
        Collection<SensorIdentifier> list = new ArrayList<SensorIdentifier>();
        // This fetches a copy of the device. A missing device gives null, and calling getSensors
        // on it throws a NullPointerException.
        List<ISensor> sensors =
                ((ADevice) om.getObjectInstance(this)).getSensors();
        if (sensors != null) {
            for (ISensor sensor : sensors) {
                list.add((SensorIdentifier) om.getIdentifierInstance(sensor));
            }
        }
        return list;
    }

    /**
     * Creates and validate a new instance of a {@link DeviceIdentifier}.
     *
     * @param device      The device from which the {@link DeviceIdentifier} is
     *                    generated.
     * @param environment The environment settings that are used to generate the
     *                    object identifier.
     * @return A {@link DeviceIdentifier} of the given {@link ADevice}, based on
     * the environment settings.
     * @throws URISyntaxException If the uri has syntax errors.
     * @see {@link URI}.
     */
    public static DeviceIdentifier createIdentifierInstance(ADevice device,
                                                           Environment environment)
            throws URISyntaxException {

        // Validate objects
        Objects.requireNonNull(device, "userCredential must not be null!");

        // Generate and validate Identifier
        return new DeviceIdentifier(
                generateURI(device.getDeviceID(), environment));
    }

    /**
     * Generates an URI of a {@link DeviceIdentifier} for the given parameters.
     *
     * @param deviceID            The Device.
     * @param environmentSettings The environment settings for generating the
     *                            identifier URI.
     * @return The generates corresponding URI.
     */
    public static URI generateURI(String deviceID,
                                  Environment environmentSettings) {

        // Only the environment is checked here. A null device ID passes and yields a null URI.
        Objects.requireNonNull(
                environmentSettings,
                "enviromentSettings must not be null!");

        return generateURI(
                deviceID,
                environmentSettings.getApplicationId(),
                environmentSettings.getHostID());
    }
}
