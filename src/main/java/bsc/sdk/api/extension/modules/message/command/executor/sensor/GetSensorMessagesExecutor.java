/*
 * Builds a SensorMessageContainer of generated messages for one sensor of one device in answer to
 * a get-sensor-messages command. The sensor is resolved from the device and sensor IDs through the
 * environment. Value sensors get random readings drawn from their min/max range, and state sensors
 * get a chain of successive states. Timestamps step back 100 seconds per message. Message types
 * cycle through SensorMessageContainer.MESSAGE_TYPES using a counter held in the single static
 * Executable, so the cycle carries over from one call to the next. Lookup failures end in an
 * ExceptionResult or a FailResult instead of a container.
 */
package bsc.sdk.api.extension.modules.message.command.executor.sensor;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.state.StateHelper;
import bsc.api.modules.message.commands.sensor.GetSensorMessagesCommand;
import bsc.api.modules.message.model.container.SensorMessageContainer;
import bsc.api.modules.message.model.sensor.StateSensorMessage;
import bsc.api.modules.message.model.sensor.ValueSensorMessage;
import bsc.api.transport.result.ExceptionResult;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.message.command.AMessageExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.tools.Tools;

import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

public class GetSensorMessagesExecutor extends AMessageExecutor<GetSensorMessagesCommand> {

    private static Executable<GetSensorMessagesCommand> executable = new Executable<GetSensorMessagesCommand>() {
        // Position in MESSAGE_TYPES for the next message. It is a field of the one shared
        // Executable, so it persists across calls and is advanced by both the value loop and
        // addStateSensorMessage.
        private int sensorMessageTypeIndex = 0;
        private final int sensorMessageTypeIndexMax = SensorMessageContainer.MESSAGE_TYPES.values().length;

        // Adds one state message with ID i and the given state. It returns the state for the next
        // message, which is the first entry of StateHelper's possible next states for this one.
        private <T extends Enum<T>> T addStateSensorMessage(SensorMessageContainer sensorMessageContainer, T state, int i) {
            // The timestamp is Unix seconds minus 100 per position. For example, with i = 3 the
            // message is dated 300 seconds before now, and it is stored as a decimal string.
            final long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - i * 100;
            StateSensorMessage stateSensorMessage = new StateSensorMessage(String.valueOf(i), state, String.valueOf(timestamp), SensorMessageContainer.MESSAGE_TYPES.values()[sensorMessageTypeIndex]);

            // Wraps the index so the array lookup stays in range. With n message types the
            // sequence runs 0, 1, ..., n-1, 0.
            if (++sensorMessageTypeIndex == sensorMessageTypeIndexMax)
                sensorMessageTypeIndex = 0;

            sensorMessageContainer.addMessage(stateSensorMessage);

            return StateHelper.getNextPossibleStates(state).get(0);
        }

        @Override
        public Result execute(TransceiverIdentifier identifier, GetSensorMessagesCommand command) {
            Environment environment = identifier.getEnvironment();

            // A value of zero or less is replaced only in the value branch below. For state
            // sensors it yields an empty container.
            int maxResults = command.getMaxResults();
            // The container starts as INCREMENTAL, and only the value branch can switch it to
            // FULL.
            SensorMessageContainer sensorMessageContainer = new SensorMessageContainer(command.getDeviceID(), command.getSensorID(), TYPE.INCREMENTAL);

            ObjectIdentifier sensorIdentifier = null;
            try {
                // A malformed URI built from the IDs ends the call with an ExceptionResult
                // carrying that exception.
                sensorIdentifier = SensorIdentifier.createIdentifierInstance(command.getDeviceID(), command.getSensorID(), environment);
            } catch (URISyntaxException e) {
                return new ExceptionResult(e);
            }
            if (sensorIdentifier == null)
                return new FailResult("Sensor not found!");
            final IIdentifiableApiObject sensorObject = sensorIdentifier.getObjectInstance();

            // A null identifier and an unresolved object both produce the same failure text.
            if (sensorObject == null)
                return new FailResult("Sensor not found!");

            // A sensor that is neither a value nor a state sensor skips both branches, and the
            // empty container is still returned as a success.
            if (sensorObject instanceof AValueSensor) {
                AValueSensor valueSensor = (AValueSensor) sensorObject;
                Double minValue = new Double(valueSensor.getMinValue());
                Double maxValue = new Double(valueSensor.getMaxValue());

                // With no positive limit the answer becomes a full listing of 100 messages. For
                // example, maxResults = 0 gives 100 messages and type FULL.
                if (maxResults <= 0) {
                    sensorMessageContainer.setType(TYPE.FULL);
                    maxResults = 100;
                }

                for (int i = 0; i < maxResults; i++) {
                    final long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - i * 100;
                    // Both bounds are truncated to int before the draw, so min 0.5 and max 9.8 are
                    // passed as 0 and 9. The random number is then stored as a double.
                    double value = Tools.getRandomNumberInRange(minValue.intValue(), maxValue.intValue());
                    ValueSensorMessage valueSensorMessage = new ValueSensorMessage(String.valueOf(i), value, String.valueOf(timestamp), SensorMessageContainer.MESSAGE_TYPES.values()[sensorMessageTypeIndex]);
                    if (++sensorMessageTypeIndex == sensorMessageTypeIndexMax)
                        sensorMessageTypeIndex = 0;
                    sensorMessageContainer.addMessage(valueSensorMessage);
                }
            } else if (sensorObject instanceof AStateSensor) {
                AStateSensor stateSensor = (AStateSensor) sensorObject;
                Enum state = stateSensor.getState();

                // Here maxResults is used as given, so zero or a negative limit adds no messages.
                for (int i = 0; i < maxResults; i++) {
                    // The first message holds the sensor's current state; each later message
                    // holds the next state returned for the one before it.
                    state = addStateSensorMessage(sensorMessageContainer, state, i);
                }
            }
            // This line is reached only on success paths, because the failure returns above skip
            // it.
            logger.debug("Execute: " + command.getClass().getName());
            return new ObjectResult(sensorMessageContainer);
        }
    };

    /**
     * The static executable is captured at construction, so setExecutable affects only executors
     * created afterwards.
     */
    public GetSensorMessagesExecutor(Environment environment) {
        super(executable, environment);
    }

    public static Executable<GetSensorMessagesCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<GetSensorMessagesCommand> executable) {
        GetSensorMessagesExecutor.executable = executable;
    }

}
