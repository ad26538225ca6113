/*
 * Handles a change password command by writing the new password into a stored credential, through
 * a replaceable static executable. The credential changed is the one tied to the transceiver
 * identifier that sent the command, not one named in the command.
 */
package bsc.sdk.api.extension.modules.userconfig.command.executor;

import bsc.api.modules.userconfig.commands.ChangePasswordCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.userconfig.command.AUserConfigExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

public class ChangePasswordExecutor extends AUserConfigExecutor<ChangePasswordCommand>
{
    private static Executable<ChangePasswordCommand> executable = new Executable<ChangePasswordCommand>()
    {
        @Override
        public Result execute(TransceiverIdentifier identifier, ChangePasswordCommand command)
        {

            Result _result;

            String passwd = command.getNewPassword();

            // A null or empty password gives a FailResult and nothing is stored. A blank string
            // such as " " is not empty and passes.
            if ((passwd != null) && (!passwd.isEmpty()))
            {
                UserCredentialIdentifier _id = identifier.getUserCredentialIdentifier();
                IUserCredential credential = _id.getObjectInstance();
                // The password is set on the instance before updateObject persists it. Only the
                // boolean from updateObject decides between OK and fail.
                credential.setPassword(passwd);

                _result = _id.updateObject(credential) ? new OkResult() : new FailResult("Failed to change password!");

            } else {
                _result = new FailResult("Password must not be empty!");
            }

            return _result;

        }
    };

    public ChangePasswordExecutor(Environment environment)
    {
       // Uses the executable held at construction, so a later setExecutable does not change this
       // instance.
       super(executable, environment);
    }
    public static Executable<ChangePasswordCommand> getExecutable() { return executable; }

    public static void setExecutable(Executable<ChangePasswordCommand> newExecutable)
    {
       executable = newExecutable;
    }


}
