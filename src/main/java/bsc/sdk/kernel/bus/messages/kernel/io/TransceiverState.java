/*
 * Received kernel message reporting a transceiver's STATE from a named source, optionally with a
 * free-form stage string. All fields are fixed at construction.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.kernel.bus.messages.AReceivedMessage;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class TransceiverState extends AReceivedMessage implements KernelMessage {

    public static enum STATE {
        CREATED,
        INIT,
        AUTH,
        WORK,
        ERROR,
        DISCONNECT,
        TERMINATE,
        TERMINATED,
    }

    private final STATE state;
    private final String stage;

    /**
     * The two-argument form delegates to the full constructor with a null stage, so getStage
     * returns null for such messages.
     */
    public TransceiverState(String source, STATE state) {
        this(source, state, null);
    }

    public String getStage() {
        return stage;
    }

    public STATE getState() {
        return state;
    }

    @Override
    public String toString() {
        return "TransceiverState [state=" + state + ", stage=" + stage + ", source=" + source + "]";
    }

    public TransceiverState(String source, STATE state, String stage) {
        super(source);
        this.state = state;
        this.stage = stage;
    }

}
