/*
 * Answers a get-user-messages command with a new user message container of type FULL, to which no
 * messages are added, so callers receive it with whatever contents its constructor gives. Like the
 * other executors, it keeps the reply logic in a swappable static executable that is passed to the
 * message executor base class.
 */
package bsc.sdk.api.extension.modules.message.command.executor.user;

import bsc.api.basic.container.TYPE;
import bsc.api.modules.message.commands.user.GetUserMessagesCommand;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetUserMessagesExecutor extends AMessageExecutor<GetUserMessagesCommand>  {
	private static Executable<GetUserMessagesCommand> executable = new Executable<GetUserMessagesCommand> () {

		@Override
		public Result execute(TransceiverIdentifier transmitter, GetUserMessagesCommand command) {
			// A fresh container is built on each call, so results from separate commands never
			// share an instance.
			UserMessageContainer container = new UserMessageContainer(TYPE.FULL);
			return new ObjectResult(container);
		}

	};
	
	
	public GetUserMessagesExecutor(Environment environment) {
		super(GetUserMessagesExecutor.executable, environment);
	}


	public static Executable<GetUserMessagesCommand> getExecutable() {
		return executable;
	}


	public static void setExecutable(Executable<GetUserMessagesCommand> executable) {
		GetUserMessagesExecutor.executable = executable;
	}
	
	
	
}
