package bsc.sdk.api.transceiver;

/**
 * Unchecked exception thrown when a read is attempted while another read is still pending.
 */
public class ReadPendingException
        extends IllegalStateException {
    /**
     * Fixed serial version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 4270821638701116478L;

    /**
     * Constructs an instance of this class.
     */
    public ReadPendingException() {
    }
}
