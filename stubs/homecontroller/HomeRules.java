package homecontroller;

import bsc.api.Enumerations;
import bsc.api.basic.model.ISensor;
import bsc.api.basic.container.TYPE;
import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;
import bsc.api.modules.core.commands.actor.ActorCommand;
import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.commands.actor.ValueCommand;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.message.model.IMessage;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.modules.message.model.user.UserMessage;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.extension.modules.core.command.executor.StateExecutor;
import bsc.sdk.api.extension.modules.core.command.executor.ValueExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Part of the home controller stand-in: runs the home's rules. After a command changes a sensor,
 * each active connection whose condition collection names that sensor and now holds runs its
 * executor collection (set a state or a value, write a user message), as the controller does.
 */
final class HomeRules {

    /** Rules that change sensors start other rules; this many levels deep at most. */
    private static final int MAX_DEPTH = 4;
    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    /** The SDK's own executables, taken once, so that a second controller in the process wraps them again. */
    private static final Executable<StateCommand> SDK_STATE = StateExecutor.getExecutable();
    private static final Executable<ValueCommand> SDK_VALUE = ValueExecutor.getExecutable();

    private HomeRules() {
    }

    /** Puts the rule run behind the SDK's state and value executors. */
    static void install(Home home) {
        StateExecutor.setExecutable(then(SDK_STATE, home));
        ValueExecutor.setExecutable(then(SDK_VALUE, home));
    }

    private static <T extends ActorCommand> Executable<T> then(Executable<T> executable, Home home) {
        return new Executable<T>() {
            @Override
            public Result execute(TransceiverIdentifier transceiver, T command) {
                Result result = executable.execute(transceiver, command);
                if (result instanceof OkResult) {
                    runActorContainer(home, command);
                    sensorChanged(home, command.getDeviceID(), command.getSensorID());
                }
                return result;
            }
        };
    }

    /** An actor container set RUNNING runs the executor collection that it names. */
    private static void runActorContainer(Home home, ActorCommand command) {
        if (!(command instanceof StateCommand) || ((StateCommand) command).getNewState() != ActorContainer.State.RUNNING) {
            return;
        }
        SensorIdentifier identifier = identifier(home, command.getDeviceID(), command.getSensorID());
        ADevice device = identifier == null ? null : (ADevice) identifier.getDeviceIdentifier().getObjectInstance();
        String collectionID = device == null ? null : device.getMetaInformation(HomeExecutables.EXECUTOR_KEY);
        ExecutorCollection collection = collectionID == null ? null : find(home.getExecutorCollections(), collectionID);
        if (collection != null) {
            synchronized (HomeRules.class) {
                run(home, collection);
            }
        }
    }

    static synchronized void sensorChanged(Home home, String deviceID, String sensorID) {
        if (DEPTH.get() >= MAX_DEPTH) {
            return;
        }
        DEPTH.set(DEPTH.get() + 1);
        try {
            for (Connection connection : new ArrayList<>(home.getConnections())) {
                ConditionCollection conditions = find(home.getConditionCollections(), connection.getConditionCollectionID());
                ExecutorCollection executors = find(home.getExecutorCollections(), connection.getExecutorCollectionID());
                if (connection.isActive() && conditions != null && executors != null
                        && names(conditions, deviceID, sensorID) && holds(home, conditions)) {
                    run(home, executors);
                }
            }
        } finally {
            DEPTH.set(DEPTH.get() - 1);
        }
    }

    private static <T> T find(List<T> items, String id) {
        for (T item : items) {
            String itemID = item instanceof ConditionCollection ? ((ConditionCollection) item).getID()
                    : ((ExecutorCollection) item).getID();
            if (Objects.equals(itemID, id)) {
                return item;
            }
        }
        return null;
    }

    private static boolean names(ConditionCollection collection, String deviceID, String sensorID) {
        for (ACondition<?> condition : collection.getConditions()) {
            if (condition instanceof ConditionCollection ? names((ConditionCollection) condition, deviceID, sensorID)
                    : condition instanceof ASensorCondition && deviceID.equals(((ASensorCondition<?>) condition).getDeviceID())
                    && sensorID.equals(((ASensorCondition<?>) condition).getSensorID())) {
                return true;
            }
        }
        return false;
    }

    /** The conditions in their order, joined by the operators between them (AND where none stands). */
    private static boolean holds(Home home, ConditionCollection collection) {
        List<ACondition<?>> conditions = new ArrayList<>(collection.getConditions());
        conditions.sort(Comparator.comparingInt(ACondition::getPosition));
        Boolean result = null;
        ConditionOperator.Operator operator = ConditionOperator.Operator.AND;
        for (ACondition<?> condition : conditions) {
            if (condition instanceof ConditionOperator) {
                operator = ((ConditionOperator) condition).getComparator();
                continue;
            }
            boolean value = condition instanceof ConditionCollection ? holds(home, (ConditionCollection) condition)
                    : holds(home, condition);
            result = result == null ? value : join(operator, result, value);
            operator = ConditionOperator.Operator.AND;
        }
        return result != null && result;
    }

    private static boolean join(ConditionOperator.Operator operator, boolean left, boolean right) {
        switch (operator) {
            case OR:
                return left || right;
            case NOR:
                return !(left || right);
            case XOR:
                return left ^ right;
            case NXOR:
                return left == right;
            case NAND:
                return !(left && right);
            case AND:
            default:
                return left && right;
        }
    }

    /** A sensor condition against the sensor's present state or value; a time condition never holds here. */
    private static boolean holds(Home home, ACondition<?> condition) {
        if (!(condition instanceof ASensorCondition)) {
            return false;
        }
        ASensorCondition<?> sensorCondition = (ASensorCondition<?>) condition;
        ISensor sensor = sensor(home, sensorCondition.getDeviceID(), sensorCondition.getSensorID());
        if (condition instanceof StateSensorCondition && sensor instanceof AStateSensor) {
            boolean equal = Objects.equals(((AStateSensor<?>) sensor).getState(), ((StateSensorCondition<?>) condition).getState());
            return ((StateSensorCondition<?>) condition).getComparator() == StateSensorCondition.Comparator.NOT_EQUAL ? !equal : equal;
        }
        if (condition instanceof ValueSensorCondition && sensor instanceof AValueSensor) {
            double value = ((AValueSensor) sensor).getValue();
            double limit = ((ValueSensorCondition) condition).getValue();
            switch (((ValueSensorCondition) condition).getComparator()) {
                case NOT_EQUAL:
                    return value != limit;
                case GREATER:
                    return value > limit;
                case GREATER_EQUAL:
                    return value >= limit;
                case SMALLER:
                    return value < limit;
                case SMALLER_EQUAL:
                    return value <= limit;
                case EQUAL:
                default:
                    return value == limit;
            }
        }
        return false;
    }

    private static SensorIdentifier identifier(Home home, String deviceID, String sensorID) {
        try {
            return SensorIdentifier.createIdentifierInstance(deviceID, sensorID, home.getEnvironment());
        } catch (URISyntaxException | RuntimeException e) {
            return null;
        }
    }

    private static ISensor sensor(Home home, String deviceID, String sensorID) {
        SensorIdentifier identifier = identifier(home, deviceID, sensorID);
        return identifier == null ? null : (ISensor) identifier.getObjectInstance();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void run(Home home, ExecutorCollection collection) {
        List<AExecutor> executors = new ArrayList<>(collection.getExecutors());
        executors.sort(Comparator.comparingInt(AExecutor::getPosition));
        for (AExecutor executor : executors) {
            if (executor instanceof MessageExecutor) {
                message(home, (MessageExecutor) executor);
                continue;
            }
            if (!(executor instanceof StateSensorExecutor || executor instanceof ValueSensorExecutor)) {
                continue;
            }
            bsc.api.modules.connections.model.executor.sensor.ASensorExecutor target =
                    (bsc.api.modules.connections.model.executor.sensor.ASensorExecutor) executor;
            SensorIdentifier identifier = identifier(home, target.getDeviceID(), target.getSensorID());
            Object sensor = identifier == null ? null : identifier.getObjectInstance();
            if (executor instanceof StateSensorExecutor && sensor instanceof AStateSensor) {
                ((AStateSensor) sensor).setState(((StateSensorExecutor) executor).getState());
            } else if (executor instanceof ValueSensorExecutor && sensor instanceof AValueSensor) {
                ((AValueSensor) sensor).setValue(((ValueSensorExecutor) executor).getValue());
            } else {
                continue;
            }
            if (identifier.updateObject((ISensor) sensor)) {
                sensorChanged(home, target.getDeviceID(), target.getSensorID());
            }
        }
    }

    /** Writes the executor's message to the home's user messages and sends it to the clients. */
    private static void message(Home home, MessageExecutor executor) {
        int id = home.getMessages().stream().map(IMessage::getId).filter(text -> text != null && text.matches("\\d+"))
                .mapToInt(Integer::parseInt).max().orElse(0) + 1;
        UserMessage message = new UserMessage(String.valueOf(id), String.valueOf(System.currentTimeMillis() / 1000),
                executor.getType() != null ? executor.getType() : UserMessageContainer.MESSAGE_TYPES.NOTIFICATION,
                executor.getMessage());
        home.getMessages().add(message);
        List<IMessage> added = new ArrayList<>();
        added.add(message);
        UserMessageContainer container = new UserMessageContainer(added, TYPE.INCREMENTAL);
        for (TransceiverIdentifier transceiver : home.getEnvironment().getExtensionManager()
                .getExtensionSubscriber(Enumerations.EXTENSION_ID.MESSAGE)) {
            transceiver.sendObject(container);
        }
    }
}
