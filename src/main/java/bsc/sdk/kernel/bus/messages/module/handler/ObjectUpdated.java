/*
 * Module message for an updated identifiable API object; it passes the requester's name, the
 * object and its transmission unchanged to AReceivedObject and adds no fields or methods.
 */
package bsc.sdk.kernel.bus.messages.module.handler;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.AReceivedObject;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class ObjectUpdated extends AReceivedObject<IIdentifiableApiObject> implements ModuleMessage {

    public ObjectUpdated(String _requestedBy, IIdentifiableApiObject _object, ITransmission _transmission) {
        super(_requestedBy, _object, _transmission);
    }
}
