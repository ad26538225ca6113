/*
 * Received message carrying an IIdentifiableApiObject payload along with its source and
 * transmission, and it inherits the settable result from AReceivedObject.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.AReceivedObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class ReceivedObject extends AReceivedObject<IIdentifiableApiObject> implements KernelMessage {

    public ReceivedObject(String source, IIdentifiableApiObject object, ITransmission transmission) {
        super(source, object, transmission);
    }

}
