/*
 * Kernel message built without arguments whose transmission ID starts null and is set afterwards
 * through setTransmissionID.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.kernel.bus.messages.KernelMessage;

public class RequestNewTransmissionID implements KernelMessage {

    private String transmissionID = null;

    public String getTransmissionID() {
        return transmissionID;
    }

    public void setTransmissionID(String transmissionID) {
        this.transmissionID = transmissionID;
    }
}
