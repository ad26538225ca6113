/*
 * Base for messages addressed to a destination, holding a target name that is set only through the
 * constructor and read through getTarget.
 */
package bsc.sdk.kernel.bus.messages;

public abstract class ATargetedMessage {

    protected String target;

    protected ATargetedMessage() {
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return "ATargetedMessage [target=" + target + "]";
    }

    public ATargetedMessage(String target) {
        super();
        this.target = target;
    }
}
