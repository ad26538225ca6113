/*
 * Identifies a sensor by a URI whose path names the SENSOR type, the device ID and the sensor ID,
 * building on the device identifier. Static helpers build that URI from raw IDs, from a sensor
 * object, or from an Environment's application and host IDs. getDeviceIdentifier maps the sensor
 * back to its device through the object manager.
 */
package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.model.ISensor;
import bsc.sdk.api.application.environment.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

public class SensorIdentifier extends DeviceIdentifier {
    /**
     * Index of the sensor ID among the URI path parts; generateURI writes it as the third segment,
     * after the type at index 0 and the device ID.
     */
    public static int SENSOR_ID_PART = 2;
    private final String sensorID;

    public SensorIdentifier(URI uri) throws URISyntaxException {
        super(uri);
        sensorID = getPathPart(SENSOR_ID_PART);
    }

    public static SensorIdentifier createIdentifierInstance(String deviceID, String sensorID, Environment settings)
            throws URISyntaxException {
        return new SensorIdentifier(generateURI(deviceID, sensorID, settings));
    }

    public static SensorIdentifier createIdentifierInstance(ISensor sensor, Environment settings)
            throws URISyntaxException {
        return new SensorIdentifier(generateURI(Objects.requireNonNull(sensor, "sensor must not be null!").getDeviceID(), sensor.getSensorID(), settings));
    }

    public static URI generateURI(String deviceID, String sensorID, String applicationID, String hostID) {
        if (deviceID == null || sensorID == null || applicationID == null || hostID == null) {
            return null;
        }

        try {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append(IIdentifiableApiObject.class.getSimpleName());
            uriBuilder.append("://");
            uriBuilder.append(applicationID);
            uriBuilder.append("@");
            uriBuilder.append(hostID);
            uriBuilder.append("/");
            uriBuilder.append(URLEncoder.encode(ObjectIdentifier.OBJECT_TYPE.SENSOR.name(), "UTF-8"));
            uriBuilder.append("/");
            uriBuilder.append(URLEncoder.encode(deviceID, "UTF-8"));
            uriBuilder.append("/");
            uriBuilder.append(URLEncoder.encode(sensorID, "UTF-8"));

            return new URI(uriBuilder.toString());
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DeviceIdentifier getDeviceIdentifier() {
        // Builds the device URI from this sensor's device ID and environment, resolves it through
        // the object manager's getIdentifierInstance, and casts the result.
        return (DeviceIdentifier) getEnvironment().getObjectManager().getIdentifierInstance(DeviceIdentifier.generateURI(getDeviceID(), getEnvironment()));
    }

    public String getSensorID() {
        return sensorID;
    }

    public static URI generateURI(String deviceID, String sensorID, Environment settings) {
        // A null Environment throws NullPointerException here; null IDs pass through and make the
        // four-argument overload return null.
        return generateURI(deviceID, sensorID, Objects.requireNonNull(settings, "enviromentSettings must not be null!").getApplicationId(), settings.getHostID());
    }
}
