/*
 * Answers sensor-history commands for the history module through a replaceable static Executable,
 * which the constructor hands to the AHistoryExecutor base. By default it returns an OkResult
 * without reading the identifier or the command.
 */
package bsc.sdk.api.extension.modules.history.command.executor;

import bsc.api.modules.history.commands.GetSensorHistoryCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.history.command.AHistoryExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetSensorHistoryExecutor extends AHistoryExecutor<GetSensorHistoryCommand> {

    private static Executable<GetSensorHistoryCommand> executable = new Executable<GetSensorHistoryCommand>() {
        @Override
        public Result execute(TransceiverIdentifier id, GetSensorHistoryCommand cmd) {
            return new OkResult();
        }
    };

    public GetSensorHistoryExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<GetSensorHistoryCommand> getExecutable() {
        return executable;
    }

    /**
     * Affects only executors constructed after this call, since the constructor passes the field's
     * current value to the base and existing instances keep the Executable they were built with.
     */
    public static void setExecutable(Executable<GetSensorHistoryCommand> executable) {
        GetSensorHistoryExecutor.executable = executable;
    }

}
