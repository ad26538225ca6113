/*
 * Writes a new value into a stored value sensor. The default handler builds a sensor identifier
 * from the command's device and sensor IDs and the environment taken from the transceiver
 * identifier, fetches the object, sets the command's value on it and saves it through
 * updateObject. A true result gives OkResult, false gives FailResult, and anything thrown gives
 * ExceptionResult. The handler is a replaceable static field that is passed to the base executor
 * at construction.
 */
package bsc.sdk.api.extension.modules.core.command.executor;

import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.AValueSensor;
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

public class ValueExecutor extends ACoreExecutor<ValueCommand> {

    private static Executable<ValueCommand> executable =
            new Executable<ValueCommand>() {
                @Override
                public Result execute(TransceiverIdentifier transceiverIdentifier, ValueCommand command) {

                    try {
                        Environment environment = transceiverIdentifier.getEnvironment();
                        ObjectIdentifier identifier = SensorIdentifier.createIdentifierInstance(command.getDeviceID(), command.getSensorID(), environment);

                        // The cast requires the identified object to be an AValueSensor; if it is
                        // not, the ClassCastException is caught below.
                        AValueSensor stateSensor = (AValueSensor) identifier.getObjectInstance();

                        stateSensor.setValue(command.getNewValue());

                        if (identifier.updateObject(stateSensor)) {
                            return new OkResult();
                        } else {
                            return new FailResult("Failed to update object!");
                        }

                    } catch (Exception e) {
                        // Logs the full exception, but the returned result is built from the
                        // exception's cause rather than the exception itself.
                        logger.error(e.getMessage(), e);
                        return new ExceptionResult(e.getCause());
                    }

                }
            };

    public ValueExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<ValueCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<ValueCommand> executable) {
        ValueExecutor.executable = executable;
    }
}
