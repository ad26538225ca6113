/*
 * Turns identifiable objects that arrive for a user into notifications on the application object
 * bus, unwrapping containers, results and transmission objects until it reaches them. Sensors
 * yield sensor offer notifications, devices yield device offer notifications and then have their
 * sensors processed one by one, and any identifiable object that also carries meta information
 * yields a meta data notification. Each notification carries the user's credential identifier and,
 * for offers, the permissions that user effectively holds on the object. The processor registers
 * at execute position 10.
 */
package bsc.sdk.api.extension.modules.core.object;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IMetaInformation;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ASensor;
import bsc.api.basic.model.ISensor;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.ObjectResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.sdk.api.notification.objects.AddMetaData;
import bsc.sdk.api.notification.objects.AddSensorOffers;
import bsc.sdk.api.objects.AObjectProcessor;
import bsc.sdk.api.objects.IProcessorExecutor;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.EnumSet;

public class ObjectProcessor extends AObjectProcessor {

    private static Logger logger = LoggerFactory.getLogger(ObjectProcessor.class);

    private static IProcessorExecutor executor = new IProcessorExecutor() {

        @Override
        public void processObject(UserCredentialIdentifier identifier, IApiObject object) {
            // The elapsed time logged at the end covers nested calls too, and each nested call
            // logs its own time as well.
            long start = System.currentTimeMillis();
            ObjectProcessor.logger.debug("Process object: " + object.getClass().getName());

            if (object instanceof IIdentifiableApiObject) {
                Environment env = identifier.getEnvironment();

                // Permissions are looked up per object, so a device's sensors get their own lookup
                // when processed below rather than reusing the device's permissions.
                EnumSet<Permission> permissions = identifier.getEffektivePermissions(
                        env.getObjectManager().getIdentifierInstance((IIdentifiableApiObject) object));

                if (object instanceof ASensor) {
                    env.getApplication().publishObject(
                            Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION,
                            new AddSensorOffers(
                                    (ISensor) object,
                                    permissions,
                                    identifier));

                } else if (object instanceof ADevice) {
                    ADevice device = (ADevice) object;

                    env.getApplication().publishObject(
                            Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION,
                            new AddDeviceOffers(
                                    device,
                                    permissions,
                                    identifier));

                    // The unqualified call resolves to this anonymous executor, so sensors go
                    // through this logic even if setExecutor later installs another one.
                    for (ISensor sensor : device.getSensors()) {

                        processObject(identifier, sensor);
                    }
                }

                // Checked separately from the sensor and device branches, so a sensor or device
                // that also implements IMetaInformation produces both an offer notification and a
                // meta data notification.
                if (object instanceof IMetaInformation) {
                    IMetaInformation metaData = (IMetaInformation) object;

                    env.getApplication().publishObject(
                            Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION,
                            new AddMetaData(metaData, identifier));
                }

            } else if (object instanceof ObjectContainer) {
                ObjectContainer container = (ObjectContainer) object;

                for (IIdentifiableApiObject o : container.getObjects()) {
                    processObject(identifier, o);
                }

            } else if (object instanceof ObjectResult) {
                // Only containers and identifiable payloads are unwrapped; any other result
                // payload is left alone.
                IApiObject o = ((ObjectResult) object).getObject();

                if (o instanceof ObjectContainer
                        || o instanceof IIdentifiableApiObject) {

                    processObject(identifier, o);
                }
            } else if (object instanceof TransmissionObject) {
                // Unlike the ObjectResult branch, a transmission payload is recursed into with no
                // type check, so a nested wrapper is unwrapped again.
                processObject(identifier, ((TransmissionObject) object).getObject());

            }

            ObjectProcessor.logger.debug(object.getClass().getName()
                    + " processed after "
                    + (System.currentTimeMillis() - start)
                    + " ms");
        }
    };

    public static IProcessorExecutor getExecutor() {
        return executor;
    }

    public static void setExecutor(IProcessorExecutor executor) {
        ObjectProcessor.executor = executor;
    }

    public ObjectProcessor(Environment environment) {
        super(environment, executor);
    }

    @Override
    public int getExecutePosition() {

        return 10;
    }

}
