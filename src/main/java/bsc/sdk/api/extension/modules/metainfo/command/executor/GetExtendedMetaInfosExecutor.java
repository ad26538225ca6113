/*
 * Sends each GetExtendedMetaInfosCommand for the METAINFO extension to one static Executable that
 * can be replaced. By default every such command gets an UNSUPPORTED_OPERATION failure. The
 * Executable is read when an executor is built, so a replacement must be set before construction.
 */
package bsc.sdk.api.extension.modules.metainfo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.metainfo.commands.GetExtendedMetaInfosCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.metainfo.command.AMetaInfoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * GetExtendedMetaInfosExecutor delegates a {@link GetExtendedMetaInfosCommand} delegate a {@link Executable}
 */
public class GetExtendedMetaInfosExecutor extends AMetaInfoExecutor<GetExtendedMetaInfosCommand> {

    private static Executable<GetExtendedMetaInfosCommand> executable = new Executable<GetExtendedMetaInfosCommand>() {

        @Override
        public Result execute(TransceiverIdentifier sender, GetExtendedMetaInfosCommand command) {

            // Ignores sender and command, so reading extended meta infos always fails until
            // setExecutable installs another Executable.
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);

        }

    };

    /**
     * Creates a new GetExtendedMetaInfosExecutor delegates a {@link Executable}
     */
    public GetExtendedMetaInfosExecutor(Environment caller) {
        // Hands over the Executable held right now, so a later setExecutable call leaves this
        // instance unchanged.
        super(executable, caller);

    }

    public static Executable<GetExtendedMetaInfosCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<GetExtendedMetaInfosCommand> executable) {
        GetExtendedMetaInfosExecutor.executable = executable;
    }

}
