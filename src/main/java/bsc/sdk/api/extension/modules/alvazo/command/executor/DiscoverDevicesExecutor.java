/*
 * Handles DiscoverDevicesCommand for ALVAZO by delegating to a static Executable. The default
 * returns a failure, and setExecutable lets other code supply real discovery behaviour for
 * executors built later.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.DiscoverDevicesCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DiscoverDevicesExecutor extends AAlvazoExecutor<DiscoverDevicesCommand> {
    /**
     * A single shared instance, which the constructor reads each time it runs.
     */
    private static Executable<DiscoverDevicesCommand> executable = new Executable<DiscoverDevicesCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, DiscoverDevicesCommand requestObject) {

            // Both arguments are ignored, so discovery always ends with UNSUPPORTED_OPERATION
            // here.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public DiscoverDevicesExecutor(Environment environment) {
        // The reference is passed at construction, so replacing the field afterwards has no effect
        // on this instance.
        super(executable, environment);
    }

    public static Executable<DiscoverDevicesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<DiscoverDevicesCommand> executable) {
        // Only later constructions see this value.
        DiscoverDevicesExecutor.executable = executable;
    }
}
