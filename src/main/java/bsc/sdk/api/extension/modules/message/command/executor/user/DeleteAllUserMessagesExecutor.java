/*
 * Answers a delete-all-user-messages command with a fixed status update that marks one id as
 * deleted, without looking at the transmitter or the command. As in the sibling executors, the
 * behaviour sits in a static executable that can be swapped and is handed to the message executor
 * base class on construction.
 */
package bsc.sdk.api.extension.modules.message.command.executor.user;

import bsc.api.modules.message.commands.user.DeleteAllUserMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DeleteAllUserMessagesExecutor extends AMessageExecutor<DeleteAllUserMessagesCommand>  {

	private static Executable<DeleteAllUserMessagesCommand> executable = new Executable<DeleteAllUserMessagesCommand> () {

		@Override
		public Result execute(TransceiverIdentifier transmitter, DeleteAllUserMessagesCommand command) {
			// One fixed id with the DELETED state; no message store is read or changed here.
			MessagesStatusUpdate update = new MessagesStatusUpdate(new String[] {"DeleteDummy"}, MessagesStatusUpdate.STATE.DELETED);
			
			return new ObjectResult(update);
		}

	};
	
	
	public DeleteAllUserMessagesExecutor(Environment environment) {
		super(DeleteAllUserMessagesExecutor.executable, environment);
	}


	public static Executable<DeleteAllUserMessagesCommand> getExecutable() {
		return executable;
	}


	public static void setExecutable(Executable<DeleteAllUserMessagesCommand> executable) {
		DeleteAllUserMessagesExecutor.executable = executable;
	}
	
	
	
}
