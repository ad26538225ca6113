/*
 * Reports the get-user-message-count command as unsupported: the default executable returns an
 * UnsupportedResult for every call and ignores both arguments. The executable is a static field
 * that each constructor passes to the message executor base class, and it can be replaced through
 * setExecutable.
 */
package bsc.sdk.api.extension.modules.message.command.executor.user;

import bsc.api.modules.message.commands.user.GetUserMessageCountCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetUserMessageCountExecutor  extends AMessageExecutor<GetUserMessageCountCommand>  {
	private static Executable<GetUserMessageCountCommand> executable = new Executable<GetUserMessageCountCommand> () {

		@Override
		public Result execute(TransceiverIdentifier transmitter, GetUserMessageCountCommand command) {
			return new UnsupportedResult();
		}

	};
	
	
	public GetUserMessageCountExecutor(Environment environment) {
		// The executable held by the static field at this moment is the one passed to super.
		super(GetUserMessageCountExecutor.executable, environment);
	}


	public static Executable<GetUserMessageCountCommand> getExecutable() {
		return executable;
	}


	public static void setExecutable(Executable<GetUserMessageCountCommand> executable) {
		GetUserMessageCountExecutor.executable = executable;
	}
	
	
	
}
