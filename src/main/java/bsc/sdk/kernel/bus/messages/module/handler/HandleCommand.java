/*
 * Module message for a received command; it passes the requesting user's name, the command and its
 * transmission to ReceivedCommand and adds no state of its own.
 */
package bsc.sdk.kernel.bus.messages.module.handler;

import bsc.api.basic.commands.Command;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedCommand;

public class HandleCommand extends ReceivedCommand implements ModuleMessage {

    public HandleCommand(String _requestUserName, Command _command, ITransmission _transmission) {
        super(_requestUserName, _command, _transmission);
    }
}
