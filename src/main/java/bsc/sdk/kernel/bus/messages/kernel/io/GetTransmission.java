/*
 * Kernel lookup message built with a transmission ID that cannot change. The matching
 * ITransmission starts null, is stored through setTransmission and is then read with
 * getTransmission.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class GetTransmission implements KernelMessage {

    private ITransmission transmission;
    private final String transmissionID;

    public GetTransmission(String transmissionID) {
        this.transmissionID = transmissionID;
    }

    public ITransmission getTransmission() {
        return transmission;
    }

    public String getTransmissionID() {
        return transmissionID;
    }

    public void setTransmission(ITransmission transmission) {
        this.transmission = transmission;
    }

}
