/*
 * Command with no fields; its type alone asks for device discovery.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

public class DiscoverDevicesCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = 8322635986176509577L;

}
