/*
 * Base for messages that arrive from somewhere, holding the name of their source, which is set by
 * the constructor and then only read.
 */
package bsc.sdk.kernel.bus.messages;

public abstract class AReceivedMessage {

    protected String source;

    protected AReceivedMessage() {
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "AReceivedMessage [source=" + source + "]";
    }

    public AReceivedMessage(String source) {
        this.source = source;
    }
}
