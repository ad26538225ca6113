/*
 * Kernel message carrying one ITransmission, which is fixed at construction and then only read,
 * with no identifier of its own.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class UpdateTransmission implements KernelMessage {

    private final ITransmission transmission;

    public UpdateTransmission(ITransmission transmission) {
        this.transmission = transmission;
    }

    public ITransmission getTransmission() {
        return transmission;
    }

}
