/*
 * Answers a GetApiTokensCommand by issuing one new token for each requested token name and
 * returning them in an ApiTokenContainer wrapped in an ObjectResult. The executable is held in a
 * replaceable static field, and each executor instance takes whatever executable is set when it is
 * constructed.
 */
package bsc.sdk.api.extension.modules.m2m.command.executor;

import bsc.api.modules.m2m.commands.GetApiTokensCommand;
import bsc.api.modules.m2m.model.ApiTokenContainer;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.m2m.command.AM2MExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * M2M extension specific executor for the command
 * <i>bsc.api.modules.m2m.commands.GetApiTokensCommand</i>
 */
public class GetApiTokensExecutor extends AM2MExecutor<GetApiTokensCommand> {

	/**
	 * One generator is shared by every call of the default executable.
	 */
	private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

	private static Executable<GetApiTokensCommand> executable = new Executable<GetApiTokensCommand>() {

		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, GetApiTokensCommand command) {

			ApiTokenContainer container = new ApiTokenContainer();

			// An empty token list yields an empty container; a repeated name is passed to addToken
			// once for each occurrence.
			for (String token : command.getTokens()) {
				// issue new token
				container.addToken(token, token + "#" + new BigInteger(128, TOKEN_RANDOM).toString(16));
			}

			return new ObjectResult(container);
		}
	};

	public static Executable<GetApiTokensCommand> getExecutable() {
		return executable;
	}

	/**
	 * Executors already constructed keep the executable they were given; only later constructions
	 * use the new one.
	 */
	public static void setExecutable(Executable<GetApiTokensCommand> ex) {
		executable = ex;
	}

	/**
	 * Constructor for the command executor of the command of type <i>bsc.api.modules.m2m.commands.
	 * GetApiTokensCommand</i>, using the currently set <i>Executable</i>
	 */
	public GetApiTokensExecutor(Environment environment) {
		super(executable, environment);
	}

}
