/*
 * Applies a state command to a stored sensor. The default handler resolves the sensor named by the
 * command's device and sensor IDs in the transceiver's environment, sets the new state on it and
 * writes the object back. A successful update gives OkResult, a false update gives FailResult, and
 * any exception on the way gives ExceptionResult. As in the other core executors, the handler is a
 * static field that can be replaced before executors are constructed.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.core.command.ACoreExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StateExecutor extends ACoreExecutor<StateCommand> {

    private static Executable<StateCommand> executable =
            new Executable<StateCommand>() {
                @Override
                public Result execute(TransceiverIdentifier transceiverIdentifier, StateCommand command) {

                    // Any exception is logged and turned into an ExceptionResult, including a
                    // ClassCastException when the identified object is not an AStateSensor.
                    try {
                        Environment environment = transceiverIdentifier.getEnvironment();
                        ObjectIdentifier identifier = SensorIdentifier.createIdentifierInstance(command.getDeviceID(), command.getSensorID(), environment);

                        AStateSensor stateSensor = (AStateSensor) identifier.getObjectInstance();

                        stateSensor.setState(command.getNewState());

                        // The state change counts only once updateObject reports true; setting the
                        // state on the fetched instance alone is not treated as success.
                        if (identifier.updateObject(stateSensor)) {
                            return new OkResult();
                        } else {
                            return new FailResult("Failed to update object!");
                        }

                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                        // The returned result wraps the exception's cause, while the log entry
                        // keeps the exception itself.
                        return new ExceptionResult(e.getCause());
                    }

                }
            };

    public StateExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<StateCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<StateCommand> executable) {
        StateExecutor.executable = executable;
    }
}
