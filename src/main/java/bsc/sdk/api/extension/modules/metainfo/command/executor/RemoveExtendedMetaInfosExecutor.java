/*
 * Routes RemoveExtendedMetaInfosCommand for the METAINFO extension to a static Executable that
 * every executor of this type shares. By default each removal is rejected with
 * UNSUPPORTED_OPERATION. Because the constructor reads the field, swapping it through
 * setExecutable only reaches executors created after the swap.
 */
package bsc.sdk.api.extension.modules.metainfo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.metainfo.commands.RemoveExtendedMetaInfosCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.metainfo.command.AMetaInfoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * RemoveExtendedMetaInfosExecutor delegates a {@link RemoveExtendedMetaInfosCommand} delegate a {@link Executable}
 */
public class RemoveExtendedMetaInfosExecutor extends AMetaInfoExecutor<RemoveExtendedMetaInfosCommand> {

    private static Executable<RemoveExtendedMetaInfosCommand> executable = new Executable<RemoveExtendedMetaInfosCommand>() {

        @Override
        public Result execute(TransceiverIdentifier sender, RemoveExtendedMetaInfosCommand command) {

            // Rejects each removal regardless of sender and command, so nothing is removed until
            // setExecutable supplies a working Executable.
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
        }

    };

    /**
     * Creates a new RemoveExtendedMetaInfosExecutor delegates a {@link Executable}
     */
    public RemoveExtendedMetaInfosExecutor(Environment caller) {
        // Captures the field's current value; the instance keeps it even if setExecutable later
        // replaces the shared Executable.
        super(executable, caller);

    }

    public static Executable<RemoveExtendedMetaInfosCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<RemoveExtendedMetaInfosCommand> executable) {
        RemoveExtendedMetaInfosExecutor.executable = executable;
    }

}
