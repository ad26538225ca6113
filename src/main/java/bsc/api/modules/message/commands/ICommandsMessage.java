/*
 * Empty interface marking message commands, extending the message module interface.
 */
package bsc.api.modules.message.commands;

import bsc.api.modules.message.IModuleMessage;

public interface ICommandsMessage extends IModuleMessage {

}
