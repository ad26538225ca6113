/*
 * Supplies the executor for assign-group-tag commands by passing a shared static Executable to the
 * object-tag base executor on construction. The default Executable replies with a success result
 * for any command and does nothing further. Replacing it through setExecutable takes effect only
 * for instances created afterwards.
 */
package bsc.sdk.api.extension.modules.objecttag.command.executor;

import bsc.api.modules.objecttag.commands.AssignGroupTagCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.objecttag.command.AObjectTagExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * The {@link Executable} for the command {@link AssignGroupTagCommand}.
 * 
 * @deprecated The extension {@link ObjectTagExtension} is deprecated.
 */
@Deprecated
public class AssignGroupTagExecutor extends AObjectTagExecutor<AssignGroupTagCommand> {

    /**
     * Single Executable shared by every instance; only the constructor passes it on.
     */
    private static Executable<AssignGroupTagCommand> executable = new Executable<AssignGroupTagCommand>() {
        @Override
        public Result execute(TransceiverIdentifier identifier, AssignGroupTagCommand command) {
            // Identifier and command are ignored, so every call ends in success.
            return new OkResult();
        }
    };

    /**
     * Constructor of {@link AssignGroupTagExecutor}.
     * 
     * @param environment the environment of this class/extension.
     */
    public AssignGroupTagExecutor(Environment environment) {
        // The current static value becomes this instance's Executable; later replacements do not
        // alter it.
        super(executable, environment);
    }

    public static Executable<AssignGroupTagCommand> getExecutable() {
        return AssignGroupTagExecutor.executable;
    }

    /**
     * No null check; whatever is stored goes unchanged to subsequent constructors.
     */
    public static void setExecutable(Executable<AssignGroupTagCommand> executable) {
        AssignGroupTagExecutor.executable = executable;
    }
}
