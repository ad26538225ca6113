/*
 * Executor for GetSupportedDevicesCommand under ALVAZO, delegating to a replaceable static
 * Executable. The default rejects the query, and the constructor forwards whatever Executable is
 * current.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.GetSupportedDevicesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class GetSupportedDevicesExecutor extends AAlvazoExecutor<GetSupportedDevicesCommand> {
    /**
     * This is the shared default, and it answers each supported-devices query with a failure.
     */
    private static Executable<GetSupportedDevicesCommand> executable = new Executable<GetSupportedDevicesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, GetSupportedDevicesCommand requestObject) {

            // No input is inspected; the unsupported-operation failure is returned for any
            // transceiver and command.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public GetSupportedDevicesExecutor(Environment environment) {
        // This captures the field now, so later replacements do not reach this executor.
        super(executable, environment);
    }

    public static Executable<GetSupportedDevicesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<GetSupportedDevicesCommand> executable) {
        // The stored value is used by the next executor constructed.
        GetSupportedDevicesExecutor.executable = executable;
    }
}
