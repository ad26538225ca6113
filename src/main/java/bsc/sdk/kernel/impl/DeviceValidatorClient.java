/*
 * Performs a complete device check inside its constructor. It connects to a server, sends one
 * GetAllObjectsCommand and polls until the bus handler receives a result. It then disconnects,
 * waits briefly and shuts the kernel down. The handler filters the returned objects down to
 * devices with a known Alvazo reference ID. Depending on the flags, it logs a sorted device list
 * and removes devices that fail DeviceValidator, logging the valid and invalid counts. The
 * volatile finished flag is the only link between the handler thread and the waiting constructor.
 */
package bsc.sdk.kernel.impl;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.modules.alvazo.referenceid.IReferenceID;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;
import bsc.api.modules.alvazo.referenceid.tools.DeviceValidator;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.extension.modules.alvazo.notification.AddMetaDataHandler;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.modules.io.ClientConnector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.engio.mbassy.listener.Handler;

/**
 * Application that can list and validate all devices of a user
 */
public class DeviceValidatorClient extends BasicApiKernel {
    /**
     * Static, so it exists before any instance field is initialised; the DeviceValidator below
     * logs through this same logger.
     */
    protected static Logger logger = LoggerFactory.getLogger(DeviceValidatorClient.class);

    /**
     * Both flags are set at the start of the six-argument constructor, before the command is sent,
     * and are read only by the result handler.
     */
    protected boolean printList = false;
    protected boolean validate = true;
    /**
     * Set by the result handler on the bus thread and polled by the constructor's wait loop. It is
     * volatile, so the wait loop sees the handler's write.
     */
    protected volatile boolean finished = false;
    protected DeviceValidator deviceValidator = new DeviceValidator(logger);


    /**
     * Holds the target returned by connect; sendCommand and disconnect address this connection,
     * and disconnect clears it to null.
     */
    private String connectionID = null;


    /**
     * Convenience form that skips the device list and runs validation.
     */
    public DeviceValidatorClient(String userName, String password, String host, int port) {
        this(userName, password, host, port, false, true);
    }

    @Handler
    private void handleCommandResult(final ReceivedResult r) {
        // Handles results one at a time. Any received result sets finished, so the constructor
        // stops waiting even when the server answers with an error.
        synchronized (this) {
            Result result = r.getObject();
            if (result instanceof ObjectResult) {
                logger.trace("Processing object result...");
                IApiObject content = ((ObjectResult) result).getObject();
                if (content instanceof ObjectContainer) {
                    ObjectContainer container = (ObjectContainer) content;
                    List<IIdentifiableApiObject> objectList = container.getObjects();
                    Iterator<IIdentifiableApiObject> iter = objectList.iterator();

                    logger.trace("#######################");
                    logger.trace("Collecting devices...");
                    logger.trace("#######################");
                    while (iter.hasNext()) {
                        IIdentifiableApiObject obj = iter.next();
                        if (obj instanceof ADevice) {
                            ADevice device = (ADevice) obj;
                            // The reference ID is read from the device's ALVAZO metadata under the
                            // REFERENCE_ID detail key.
                            String refId = device.getMetaInformation(Enumerations.EXTENSION_ID.ALVAZO.name(), AddMetaDataHandler.DETAILS.REFERENCE_ID.name());
                            // A null string from the metadata gives the first case below; a string
                            // the registry cannot resolve gives the second case.
                            IReferenceID refID = ReferenceIDs.getReferenceIDbyString(refId);
                            if (refId == null) {
                                logger.trace("Drop device with no referenceID: " + device.getDeviceID() + " (" + device.getName() + ") | " + device.getClass().getName());
                                // Removal goes through the iterator so the list can change while
                                // it is being walked; the same list is then used for printing and
                                // validation.
                                iter.remove();
                            } else if (refID == null) {
                                logger.trace("Drop device with unknown ReferenceID (" + refId + ") " + device.getDeviceID() + " (" + device.getName() + ") | " + device.getClass().getName());
                                iter.remove();
                            }
                        } else {
                            logger.trace("Drop non device object: " + obj.getClass().getName());
                            iter.remove();
                        }
                    }

                    if (printList) {
                        logger.trace("#######################");
                        logger.trace("Device list:");
                        logger.trace("#######################");
                        ArrayList<PrintableEntry> printableEntries = new ArrayList<>();
                        // After the first pass only ADevice objects remain, so the raw cast to a
                        // device list matches the contents.
                        for (ADevice device : (List<ADevice>) (List) objectList) {
                            String refId = device.getMetaInformation(Enumerations.EXTENSION_ID.ALVAZO.name(), AddMetaDataHandler.DETAILS.REFERENCE_ID.name());
                            // Array is sized to the sensor count and filled in the collection's
                            // iteration order, for example three sensors go into slots 0 to 2.
                            String[] sensors = new String[device.getSensors().size()];
                            int count = 0;
                            for (ISensor sensor : device.getSensors()) {
                                sensors[count++] = "-->" + sensor.getName() + " | " + sensor.getClass().getSimpleName() + " " + sensor.getSensorID();
                            }
                            printableEntries.add(new PrintableEntry(device.getDeviceID(), refId, sensors));
                        }
                        // Sorts by reference ID string; every entry here has a non-null ID because
                        // devices without one were dropped above.
                        Collections.sort(printableEntries);
                        for (PrintableEntry e : printableEntries) {

                            logger.trace(e.deviceID);
                            logger.trace(e.referenceID);
                            for (String str : e.sensors) {
                                logger.trace(str);
                            }
                            logger.trace("");
                        }
                    }

                    if (validate) {
                        logger.trace("#######################");
                        logger.trace("Validate device list...");
                        logger.trace("#######################");
                        // A new iterator is needed because the first pass has used up the old one.
                        iter = objectList.iterator();
                        // The counts are taken before and after removal: for example, 10 devices
                        // with 3 failing validation log valid=7 and invalid=3.
                        int before = objectList.size();
                        while (iter.hasNext()) {
                            ADevice device = (ADevice) iter.next();
                            // Devices for which validateDevice returns false are removed from the
                            // list.
                            boolean result2 = deviceValidator.validateDevice(device);
                            if (!result2) {
                                iter.remove();
                            }
                        }

                        int after = objectList.size();
                        logger.trace("#######################");
                        logger.trace("Result:");
                        logger.trace("#######################");
                        logger.trace("valid=" + after);
                        logger.trace("invalid=" + (before - after));
                    }

                    // Marks the run as done once the container has been processed, even when
                    // printing and validation are both off.
                    finished = true;

                }
            }
            // Any other result also ends the constructor's wait.
            finished = true;
        }
    }

    /**
     * Holds one device's ID, reference ID and formatted sensor lines for the sorted log output.
     */
    public static class PrintableEntry implements Comparable<PrintableEntry> {
        protected String deviceID = null;
        protected String referenceID = null;
        protected ArrayList<String> sensors = new ArrayList<>();

        public PrintableEntry(String deviceID, String referenceID, String... sensors) {
            this.deviceID = deviceID;
            this.referenceID = referenceID;
            // A null varargs array leaves the sensor list empty.
            if (sensors != null) {
                for (String str : sensors) {
                    this.sensors.add(str);
                }
            }
        }

        @Override
        public int compareTo(PrintableEntry other) {
            // Orders by reference ID string; when either ID is null it returns -1 whatever the
            // other entry holds.
            if (this.referenceID != null && other.referenceID != null) {
                return this.referenceID.compareTo(other.referenceID);
            }
            return -1;
        }
    }

    /**
     * Returns the connection target the ConnectionRequest created and also stores it for later
     * sends; a null return is how the constructor detects a failed connect.
     */
    public String connect(String userName, String password, String host, int port) {
        // The password is hashed and then upper-cased before it goes into the
        // profile.
        ClientConnector.ConnectionProfile profile = new ClientConnector.ConnectionProfile(userName, org.apache.commons.codec.digest.DigestUtils.sha256Hex(password).toUpperCase(), host, port, null, null);
        ConnectionRequest request = new ConnectionRequest(profile);
        // now() posts the request, and the created target is read from the request only after this
        // call.
        this.postKernelMessage(request).now();
        this.connectionID = request.getCreatedTarget();
        return request.getCreatedTarget();
    }

    public void disconnect() {
        // The request is built with the current ID before the field is cleared.
        DisconnectRequest request = new DisconnectRequest(this.connectionID);
        this.connectionID = null;
        this.postKernelMessage(request).now();
    }

    /**
     * A null command is ignored and nothing is posted; otherwise the command goes to the
     * connection stored by connect.
     */
    public void sendCommand(Command command) {
        if (command != null) {
            SendCommand sendCommand = new SendCommand(this.connectionID, command);
            this.postKernelMessage(sendCommand).now();
        }
    }

    /**
     * Flags must be set before connecting, because a result can reach the handler as soon as the
     * command is sent.
     */
    public DeviceValidatorClient(String userName, String password, String host, int port, boolean printList, boolean validate) {
        this.printList = printList;
        this.validate = validate;
        logger.trace("Connecting to " + host + ":" + port + "...");
        // When no target was created, finished is set so the wait loop below ends at once.
        if (this.connect(userName, password, host, port) == null) {
            finished = true;
        }
        logger.trace("Request objects...");
        // The reply to this single command is what sets finished in the result handler.
        this.sendCommand(new GetAllObjectsCommand());
        logger.trace("Waiting for result...");
        // Polls every 500 ms with no timeout. If no result arrives, the constructor never
        // returns. Interrupts are logged and the loop goes on.
        while (!finished) {
            try {
                // Each check of finished is 500 ms apart, so a result can go unnoticed for up to
                // half a second.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                logger.error(e.getMessage(),e);
            }
        }
        logger.trace("Disconnecting...");
        this.disconnect();
        try {
            // Fixed 1.5 s pause between disconnect and shutdown; an interrupt ends it early and is
            // logged.
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            logger.error(e.getMessage(),e);
        }
        logger.trace("Shutdown client...");
        // Shutdown is the last step, so a returned constructor means the kernel has already been
        // shut down.
        this.shutdown();
    }
}
