/*
 * Executor for GetPossibleGatewaysCommand in the ALVAZO extension. Its result comes from a static
 * Executable that is handed to AAlvazoExecutor on construction and can be swapped through
 * setExecutable.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.GetPossibleGatewaysCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetPossibleGatewaysExecutor extends AAlvazoExecutor<GetPossibleGatewaysCommand> {
    /**
     * By default every gateway query is refused. All instances share this value until it is
     * replaced.
     */
    private static Executable<GetPossibleGatewaysCommand> executable = new Executable<GetPossibleGatewaysCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, GetPossibleGatewaysCommand requestObject) {

            // The transceiver identifier and the command are not read, so every query receives
            // this same failure.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public GetPossibleGatewaysExecutor(Environment environment) {
        // The field is read once here, so install any replacement before creating the executor.
        super(executable, environment);
    }

    public static Executable<GetPossibleGatewaysCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<GetPossibleGatewaysCommand> executable) {
        // Changes what subsequently constructed executors receive.
        GetPossibleGatewaysExecutor.executable = executable;
    }
}
