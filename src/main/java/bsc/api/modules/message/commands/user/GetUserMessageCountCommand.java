/*
 * Argument-free command, used as the type argument of GetUserMessageCountOffer; unlike its
 * siblings it does not implement ICommandsMessage.
 */
package bsc.api.modules.message.commands.user;

import bsc.api.basic.commands.Command;

public class GetUserMessageCountCommand extends Command
{
    private static final long serialVersionUID = 571503282798004219L;

    public GetUserMessageCountCommand()
    {
    }
}
