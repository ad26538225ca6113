/*
 * Handles iRoom settings-change commands through a replaceable static Executable passed to the
 * AIRoomExecutor base at construction. The default answers every command with a FailResult of
 * UNSUPPORTED_OPERATION, so the operation stays unavailable until setExecutable installs another
 * Executable.
 */
package bsc.sdk.api.extension.modules.iroom.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.iroom.commands.ChangeIRoomSettingsCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.iroom.command.AIRoomExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ChangeIRoomSettingsExecutor extends AIRoomExecutor<ChangeIRoomSettingsCommand> {

    private static Executable<ChangeIRoomSettingsCommand> executable = new Executable<ChangeIRoomSettingsCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, ChangeIRoomSettingsCommand cmd) {
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
        }
    };

    public ChangeIRoomSettingsExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<ChangeIRoomSettingsCommand> getExecutable() {
        return executable;
    }

    /**
     * Call before constructing the executor; instances already built keep the Executable the
     * constructor read from this field.
     */
    public static void setExecutable(Executable<ChangeIRoomSettingsCommand> executable) {
        ChangeIRoomSettingsExecutor.executable = executable;
    }

}
