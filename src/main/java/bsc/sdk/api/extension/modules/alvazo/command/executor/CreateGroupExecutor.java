/*
 * Routes CreateGroupCommand in the ALVAZO extension to a static Executable. The Executable can be
 * replaced, and the built-in one rejects every command as unsupported.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.CreateGroupCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateGroupExecutor extends AAlvazoExecutor<CreateGroupCommand> {

    /**
     * The same Executable is used by every instance created while it is installed.
     */
    private static Executable<CreateGroupCommand> executable  = new Executable<CreateGroupCommand>() {
        @Override
        public Result execute(TransceiverIdentifier transceiverIdentifier, CreateGroupCommand requestObject) {

            // This is returned for any input, because neither argument is examined.
            return new FailResult( Enumerations.ErrorType.UNSUPPORTED_OPERATION );
        }
    };

    public CreateGroupExecutor(Environment environment) {
        // The field is passed by reference at this point; a later replacement is not seen by this
        // instance.
        super(executable, environment);
    }

    public static Executable<CreateGroupCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<CreateGroupCommand> executable) {
        // This changes the class-wide value used by later constructors.
        CreateGroupExecutor.executable = executable;
    }
}
