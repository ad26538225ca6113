package bsc.sdk.api.extension.modules.m2m.command.executor;

import bsc.api.modules.m2m.commands.RevokeApiTokenCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.m2m.command.AM2MExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * M2M extension specific executor for the command
 * <i>bsc.api.modules.m2m.commands.RevokeApiTokenCommand</i>
 */
public class RevokeApiTokenExecutor extends AM2MExecutor<RevokeApiTokenCommand> {

	/**
	 * Default logic only answers OK for any revoke request; swap it via setExecutable to act on
	 * the token.
	 */
	private static Executable<RevokeApiTokenCommand> executable = new Executable<RevokeApiTokenCommand>() {

		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, RevokeApiTokenCommand command) {

			return new OkResult();
		}
	};

	public static Executable<RevokeApiTokenCommand> getExecutable() {
		return executable;
	}

	public static void setExecutable(Executable<RevokeApiTokenCommand> ex) {
		executable = ex;
	}

	/**
	 * Constructor for the command executor of the command of type
	 * <i>bsc.api.modules.m2m.commands. RevokeApiTokenCommand</i>, using the currently set
	 * <i>Executable</i>
	 */
	public RevokeApiTokenExecutor(Environment environment) {
		// The executable is read once here, so later setExecutable calls do not reach this
		// instance.
		super(getExecutable(), environment);
	}

}
