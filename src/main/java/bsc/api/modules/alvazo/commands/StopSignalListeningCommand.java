/*
 * Command with no fields; its type alone asks for signal listening to stop.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

public class StopSignalListeningCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = 837026487882396424L;

}
