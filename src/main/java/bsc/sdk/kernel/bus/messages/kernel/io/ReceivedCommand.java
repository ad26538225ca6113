/*
 * Received message whose payload is a Command; it adds nothing to AReceivedObject's source,
 * object, transmission and attachable result.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.api.basic.commands.Command;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.AReceivedObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class ReceivedCommand extends AReceivedObject<Command> implements KernelMessage {

    public ReceivedCommand(String source, Command command, ITransmission transmission) {
        super(source, command, transmission);
    }

}
