/*
 * Generic base for received messages that pairs a source, a payload object and the transmission it
 * came with. The payload and transmission are final, while the Result starts null and can be
 * attached later through setResult.
 */
package bsc.sdk.kernel.bus.messages;

import bsc.api.transport.result.Result;
import bsc.sdk.api.transceiver.transmission.ITransmission;

public abstract class AReceivedObject<T> extends AReceivedMessage implements IObjectContainer {

    /**
     * Null until setResult is called; it is not final, so an outcome can be recorded on the same
     * message after it is built.
     */
    protected Result result;
    protected final T object;
    protected final ITransmission transmission;

    public AReceivedObject(String source, T object, ITransmission transmission) {
        super(source);
        this.object = object;
        this.transmission = transmission;
    }

    @Override
    public T getObject() {
        return object;
    }

    public Result getResult() {
        return result;
    }

    public ITransmission getTransmission() {
        return transmission;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "AReceivedObject [object=" + object + ", transmission=" + transmission + ", result=" + result + ", source=" + source + "]";
    }

}
