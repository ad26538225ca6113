/*
 * Module message wrapping a single AMetaInformation object, which can be supplied through the
 * public constructor or replaced later with setObject.
 */
package bsc.sdk.kernel.bus.messages.api;

import bsc.api.basic.AMetaInformation;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class AddMetaInformations implements ModuleMessage {

    protected AMetaInformation object;

    /**
     * The protected no-argument constructor leaves the object null.
     */
    protected AddMetaInformations() {
    }

    public AMetaInformation getObject() {
        return object;
    }

    public void setObject(AMetaInformation object) {
        this.object = object;
    }

    public AddMetaInformations(AMetaInformation object) {
        this.object = object;
    }

}
