/*
 * Command with no fields; its type alone asks for possible gateways.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

public class GetPossibleGatewaysCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = 3867221474684666640L;
}
