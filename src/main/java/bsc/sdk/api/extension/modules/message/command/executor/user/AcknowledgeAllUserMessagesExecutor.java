/*
 * Answers an acknowledge-all-user-messages command with a fixed status update that marks one id as
 * acknowledged, ignoring the transmitter and the command. The reply logic lives in a replaceable
 * static executable, which each new instance hands to the message executor base class.
 */
package bsc.sdk.api.extension.modules.message.command.executor.user;

import bsc.api.modules.message.commands.user.AcknowledgeAllUserMessagesCommand;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AcknowledgeAllUserMessagesExecutor  extends AMessageExecutor<AcknowledgeAllUserMessagesCommand> {
	private static Executable<AcknowledgeAllUserMessagesCommand> executable = new Executable<AcknowledgeAllUserMessagesCommand> () {

		@Override
		public Result execute(TransceiverIdentifier transmitter, AcknowledgeAllUserMessagesCommand command) {
			// The id array always holds one fixed entry, whatever the command carries.
			MessagesStatusUpdate update = new MessagesStatusUpdate(new String[] {"AcknowledgeDummy"}, MessagesStatusUpdate.STATE.ACKNOWLEDGED);
			
			return new ObjectResult(update);
		}

	};
	
	
	public AcknowledgeAllUserMessagesExecutor(Environment environment) {
		// The static field is read here, so a later setExecutable does not change the reference
		// already passed to super.
		super(AcknowledgeAllUserMessagesExecutor.executable, environment);
	}


	public static Executable<AcknowledgeAllUserMessagesCommand> getExecutable() {
		return executable;
	}


	public static void setExecutable(Executable<AcknowledgeAllUserMessagesCommand> executable) {
		AcknowledgeAllUserMessagesExecutor.executable = executable;
	}
	
	
	
}
