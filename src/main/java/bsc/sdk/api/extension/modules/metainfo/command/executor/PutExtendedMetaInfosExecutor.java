/*
 * Routes PutExtendedMetaInfosCommand in the METAINFO extension to a static Executable that can be
 * replaced. Unless it is replaced, every put is refused with UNSUPPORTED_OPERATION. Each new
 * executor takes the Executable current at its construction, so call setExecutable before
 * executors are created.
 */
package bsc.sdk.api.extension.modules.metainfo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.metainfo.commands.PutExtendedMetaInfosCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.metainfo.command.AMetaInfoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * PutExtendedMetaInfosExecutor delegates a {@link PutExtendedMetaInfosCommand} delegate a {@link Executable}.
 */
public class PutExtendedMetaInfosExecutor extends AMetaInfoExecutor<PutExtendedMetaInfosCommand> {

    private static Executable<PutExtendedMetaInfosCommand> executable = new Executable<PutExtendedMetaInfosCommand>() {

        @Override
        public Result execute(TransceiverIdentifier sender, PutExtendedMetaInfosCommand command) {

            // Answers every put with this failure, whatever the sender or content, until a custom
            // Executable is set.
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);

        }

    };

    /**
     * Creates a new PutExtendedMetaInfosExecutor delegates a {@link Executable}
     */
    public PutExtendedMetaInfosExecutor(Environment caller) {
        // Binds the Executable current at construction; setExecutable afterwards affects only
        // executors built later.
        super(executable, caller);

    }

    public static Executable<PutExtendedMetaInfosCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<PutExtendedMetaInfosCommand> executable) {
        PutExtendedMetaInfosExecutor.executable = executable;
    }

}
