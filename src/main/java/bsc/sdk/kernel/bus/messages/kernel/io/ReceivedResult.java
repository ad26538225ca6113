/*
 * Received message whose payload is itself a Result; the separate result field inherited from
 * AReceivedObject still starts null and is set on its own.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.api.transport.result.Result;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.AReceivedObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class ReceivedResult extends AReceivedObject<Result> implements KernelMessage {

    public ReceivedResult(String source, Result result, ITransmission transmission) {
        super(source, result, transmission);
    }

}
