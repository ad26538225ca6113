/*
 * Generic base for outbound messages that pairs a target name with a payload, which getObject
 * returns to satisfy IObjectContainer. The transmission starts null and is attached afterwards
 * through setTransmission.
 */
package bsc.sdk.kernel.bus.messages;

import bsc.sdk.api.transceiver.transmission.ITransmission;

public abstract class ATargetedObject<T> extends ATargetedMessage implements IObjectContainer {

    /**
     * Stays null until setTransmission is called.
     */
    protected ITransmission transmission = null;
    protected T object;

    protected ATargetedObject() {
    }

    @Override
    public T getObject() {
        return object;
    }

    public ITransmission getTransmission() {
        return transmission;
    }

    public void setTransmission(ITransmission transmission) {
        this.transmission = transmission;
    }

    public ATargetedObject(String target, T object) {
        super(target);
        this.object = object;
    }
}
