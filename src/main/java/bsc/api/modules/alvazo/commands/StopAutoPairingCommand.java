/*
 * Command with no fields; its type alone asks for auto-pairing to stop.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

public class StopAutoPairingCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = -2152599080146698451L;

}
