/*
 * Targeted message carrying a Command to a target name; the transmission inherited from
 * ATargetedObject starts null.
 */
package bsc.sdk.kernel.bus.messages.kernel.io;

import bsc.api.basic.commands.Command;
import bsc.sdk.kernel.bus.messages.ATargetedObject;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class SendCommand extends ATargetedObject<Command> implements KernelMessage {

    /**
     * The private constructor leaves both the target and the command null.
     */
    private SendCommand() {
        super(null, null);
    }

    public SendCommand(String target, Command command) {
        super(target, command);
    }

}
