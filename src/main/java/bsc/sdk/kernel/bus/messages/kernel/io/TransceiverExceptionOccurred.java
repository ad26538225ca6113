/*
 * Received kernel message reporting a TransceiverException together with the source it came from.
 * Both are fixed at construction and can only be read afterwards.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.kernel.bus.messages.AReceivedMessage;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class TransceiverExceptionOccurred extends AReceivedMessage implements KernelMessage {

    private final TransceiverException exception;

    public TransceiverExceptionOccurred(String source, TransceiverException exception) {
        super(source);
        this.exception = exception;
    }
    
    public TransceiverException getException() {
        return exception;
    }

}
