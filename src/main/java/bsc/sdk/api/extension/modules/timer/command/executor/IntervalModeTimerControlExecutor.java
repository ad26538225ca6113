/*
 * Executor for IntervalModeTimerControlCommand. The default shared executable returns an OkResult
 * for any command and leaves the interval settings in the command unread. Behaviour is changed by
 * calling setExecutable. The constructor hands the base class the field's current value, so the
 * change applies to executors constructed afterwards.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.IntervalModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class IntervalModeTimerControlExecutor extends ATimerExecutor<IntervalModeTimerControlCommand> {

	private static Executable<IntervalModeTimerControlCommand> executable = new Executable<IntervalModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, IntervalModeTimerControlCommand command) {
			// Interval values in the command are not read; success is returned for every call.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for IntervalModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public IntervalModeTimerControlExecutor(Environment environment) {
		// Passes the executable the static field holds at this moment.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<IntervalModeTimerControlCommand>
	 */
	public static Executable<IntervalModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<IntervalModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<IntervalModeTimerControlCommand> executable) {
		// Earlier instances keep their executable; later instances get this one, and null is
		// accepted.
		IntervalModeTimerControlExecutor.executable = executable;
	}

}
