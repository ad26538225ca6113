package homecontroller;

import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.parameter.commands.ParameterCommand;
import bsc.api.modules.parameter.commands.offer.ParameterOffer;
import bsc.api.modules.parameter.model.Parameter;
import bsc.sdk.api.extension.modules.parameter.command.executor.ParameterCommandExecutor;
import bsc.sdk.api.extension.notification.AObjectNotificationListener;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.objects.AddDeviceOffers;
import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.commands.AssignAcknowledgeSignalCommand;
import bsc.api.modules.alexa.model.AuthToken;
import bsc.api.modules.alvazo.commands.CreateDeviceCommand;
import bsc.api.modules.alvazo.referenceid.IReferenceID;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.alarm.configuration.SpecialAlarmConfiguration;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.api.modules.core.model.sensor.state.StateHelper;
import bsc.api.modules.alvazo.commands.offer.RenameDeviceOffer;
import bsc.api.modules.core.commands.offer.StateOffer;
import bsc.sdk.api.extension.modules.core.notification.AddSensorOffersHandler;
import bsc.sdk.api.notification.objects.AddSensorOffers;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.state.GenericStateSensor;
import bsc.api.modules.core.model.sensor.value.GenericValueSensor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.AssignAcknowledgeSignalExecutor;
import bsc.sdk.api.extension.modules.alvazo.notification.AddMetaDataHandler;
import bsc.sdk.api.notification.objects.AddMetaData;
import bsc.sdk.api.extension.modules.alvazo.command.executor.CreateDeviceExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.SendAlvaZoSignalExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.AssignCollectionTagExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.AssignConnectionTagExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.AssignDeviceTagExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.RemoveCollectionTagExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.RemoveConnectionTagExecutor;
import bsc.sdk.api.extension.modules.objecttag.command.executor.RemoveDeviceTagExecutor;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.alvazo.commands.CreateGroupCommand;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;
import bsc.api.modules.alvazo.commands.DeleteGroupCommand;
import bsc.api.modules.alvazo.commands.MoveDeviceCommand;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;
import bsc.api.modules.alvazo.commands.RenameGroupCommand;
import bsc.api.modules.connections.commands.AddConditionCollectionCommand;
import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.modules.alvazo.model.container.DeviceInfoContainer;
import bsc.api.modules.connections.commands.AddConnectionCommand;
import bsc.sdk.api.extension.modules.alvazo.command.executor.GetSupportedDevicesExecutor;
import bsc.api.modules.heater.commands.AHeaterAssignCommand;
import bsc.api.modules.heater.commands.AddHeaterControlCommand;
import bsc.sdk.api.extension.modules.heater.command.executor.AddHeaterControlExecutor;
import bsc.api.modules.schedule.commands.CreateScheduleDeviceCommand;
import bsc.sdk.api.extension.modules.schedule.command.executor.CreateScheduleDeviceExecutor;
import bsc.sdk.api.extension.modules.heater.command.executor.AssignOnOffSensorExecutor;
import bsc.sdk.api.extension.modules.heater.command.executor.AssignSetPointSensorExecutor;
import bsc.sdk.api.extension.modules.heater.command.executor.AssignTempSensorExecutor;
import bsc.api.modules.connections.commands.AddExecutorDeviceCommand;
import bsc.api.modules.connections.commands.AssignExecutorCollectionCommand;
import bsc.api.modules.connections.commands.AddExecutorCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConditionCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConnectionCommand;
import bsc.api.modules.connections.commands.DeleteExecutorCollectionCommand;
import bsc.api.modules.connections.commands.GetConditionCollectionsCommand;
import bsc.api.modules.connections.commands.GetConnectionsCommand;
import bsc.api.modules.connections.commands.GetExecutorCollectionsCommand;
import bsc.api.modules.connections.commands.UpdateConditionCollectionCommand;
import bsc.api.modules.connections.commands.UpdateConnectionCommand;
import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.container.ConditionCollectionContainer;
import bsc.api.modules.connections.model.container.ConnectionContainer;
import bsc.api.modules.connections.model.container.ExecutorCollectionContainer;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.message.commands.AcknowledgeMessagesCommand;
import bsc.api.modules.message.commands.DeleteMessagesCommand;
import bsc.api.modules.message.commands.user.AcknowledgeAllUserMessagesCommand;
import bsc.api.modules.message.commands.user.DeleteAllUserMessagesCommand;
import bsc.api.modules.message.commands.user.GetUserMessagesCommand;
import bsc.api.modules.message.model.IMessage;
import bsc.api.modules.message.model.MessagesStatusUpdate;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.modules.timer.commands.AddTimerCommand;
import bsc.api.modules.timer.commands.ConfigureTimerCommand;
import bsc.api.modules.timer.commands.DisableTimerCommand;
import bsc.api.modules.timer.commands.EnableTimerCommand;
import bsc.api.modules.timer.model.Timer;
import bsc.api.modules.usermanagement.commands.AddUserCommand;
import bsc.api.modules.usermanagement.commands.ChangePasswordCommand;
import bsc.api.modules.usermanagement.commands.DeleteUserCommand;
import bsc.api.modules.usermanagement.commands.GetUsersCommand;
import bsc.api.modules.usermanagement.model.User;
import bsc.api.modules.usermanagement.model.container.UserContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.UnsupportedResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.executor.CreateGroupExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.DeleteDeviceExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.DeleteGroupExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.MoveDeviceExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.RenameDeviceExecutor;
import bsc.sdk.api.extension.modules.alvazo.command.executor.RenameGroupExecutor;
import bsc.sdk.api.extension.modules.connections.command.executor.UpdateConditionCollectionExecutor;
import bsc.sdk.api.extension.modules.connections.command.executor.UpdateConnectionExecutor;
import bsc.sdk.api.extension.modules.connections.command.executor.UpdateExecutorCollectionExecutor;
import bsc.sdk.api.extension.modules.alexa.command.executor.GetAuthTokenExecutor;
import bsc.sdk.api.extension.modules.alexa.command.executor.RevokeAuthTokenExecutor;
import bsc.sdk.api.extension.modules.alexa.command.executor.UpdateCacheExecutor;
import bsc.sdk.api.extension.modules.message.command.executor.AcknowledgeMessagesExecutor;
import bsc.sdk.api.extension.modules.message.command.executor.DeleteMessagesExecutor;
import bsc.sdk.api.extension.modules.message.command.executor.user.AcknowledgeAllUserMessagesExecutor;
import bsc.sdk.api.extension.modules.message.command.executor.user.DeleteAllUserMessagesExecutor;
import bsc.sdk.api.extension.modules.message.command.executor.user.GetUserMessagesExecutor;
import bsc.sdk.api.extension.modules.timer.command.executor.AddTimerExecutor;
import bsc.sdk.api.extension.modules.timer.command.executor.ConfigureTimerExecutor;
import bsc.sdk.api.extension.modules.timer.command.executor.DisableTimerExecutor;
import bsc.sdk.api.extension.modules.timer.command.executor.EnableTimerExecutor;
import bsc.sdk.api.extension.modules.usermanagement.command.executor.AddUserExecutor;
import bsc.sdk.api.extension.modules.usermanagement.command.executor.ChangePasswordExecutor;
import bsc.sdk.api.extension.modules.usermanagement.command.executor.DeleteUserExecutor;
import bsc.sdk.api.extension.modules.usermanagement.command.executor.GetUsersExecutor;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.GroupIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The stand-in's answers to the commands whose SDK executor is a placeholder (it answers OK or
 * "unsupported" without acting) or that have no SDK executor: each one changes the home and lets
 * the SDK notify the clients. Timers, devices and groups (rooms) live in the SDK's object manager;
 * rules (connections with their condition and executor collections), user messages and users live
 * in the {@link Home}.
 */
final class HomeExecutables {

    private HomeExecutables() {
    }

    private static final ANotificationExecutor<AddSensorOffers> SDK_SENSOR_OFFERS = AddSensorOffersHandler.getExecutor();

    private static final ANotificationExecutor<AddDeviceOffers> SDK_DEVICE_OFFERS =
            bsc.sdk.api.extension.modules.alvazo.notification.AddDeviceOffersHandler.getExecutor();

    /** Sets the executables that the SDK's executors take when the extensions are loaded. */
    static void install(Home home) {
        // The app renames a device only when the device offers it; the SDK offers it on none.
        bsc.sdk.api.extension.modules.alvazo.notification.AddDeviceOffersHandler.setExecutor(new ANotificationExecutor<AddDeviceOffers>() {
            @Override
            public void execute(AObjectNotificationListener<AddDeviceOffers> handler, AddDeviceOffers event) {
                SDK_DEVICE_OFFERS.execute(handler, event);
                if (!(event.getDevice() instanceof ServerInterface) && event.getPermissions().contains(Permission.MODIFY)) {
                    event.getDevice().addCommandOffer(new RenameDeviceOffer());
                }
            }
        });
        // The app starts a scene with a plain StateCommand, as it sets any state sensor: an actor
        // container offers it beside the SDK's own actor container offer.
        AddSensorOffersHandler.setExecutor(new ANotificationExecutor<AddSensorOffers>() {
            @Override
            public void execute(AObjectNotificationListener<AddSensorOffers> handler, AddSensorOffers event) {
                SDK_SENSOR_OFFERS.execute(handler, event);
                if (event.getSensor() instanceof ActorContainer && event.getRights().contains(Permission.EXECUTE)) {
                    StateOffer<ActorContainer.State> offer = new StateOffer<>();
                    offer.setPossibleStates(StateHelper.getNextPossibleStates(((ActorContainer) event.getSensor()).getState()));
                    event.getSensor().addCommandOffer(offer);
                }
            }
        });
        // The object tag extension's placeholder stamps a made-up tag on every device and group it
        // sends; a device sent here carries the tag that the home keeps for it (set by the tag commands).
        bsc.sdk.api.extension.modules.objecttag.notification.AddMetaDataHandler.setExecutor(keptMeta(home, TAG_KEY));
        // The connections extension's does nothing: an actor container or a timer sent here carries the
        // executor collection that the home keeps for it (the app matches a scene's actor by it).
        bsc.sdk.api.extension.modules.connections.notification.AddMetaDataHandler.setExecutor(keptMeta(home, EXECUTOR_KEY));
        EnableTimerExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getTimerID()),
                (t, c) -> configureTimer(home, c.getTimerID(), timer -> timer.setEnabled(true))));
        DisableTimerExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getTimerID()),
                (t, c) -> configureTimer(home, c.getTimerID(), timer -> timer.setEnabled(false))));
        ConfigureTimerExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getTimerID()),
                (t, c) -> configureTimer(home, c.getTimerID(), timer -> configure(timer, c))));
        AddTimerExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> addTimer(home, c)));

        RenameDeviceExecutor.setExecutable(guarded(home, Permission.MODIFY, c -> device(home, c.getDeviceID()),
                (t, c) -> changeDevice(home, c.getDeviceID(), device -> device.setName(c.getName()))));
        MoveDeviceExecutor.setExecutable(guarded(home, Permission.MODIFY, c -> device(home, c.getDeviceID()),
                (t, c) -> changeDevice(home, c.getDeviceID(), device -> device.setGrpIDs(c.getTargetGrpIDs()))));
        DeleteDeviceExecutor.setExecutable(guarded(home, Permission.DELETE, c -> device(home, c.getDeviceID()),
                (t, c) -> delete(device(home, c.getDeviceID()))));
        CreateDeviceExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> createDevice(home, t, c)));
        GetSupportedDevicesExecutor.setExecutable(guarded(home, Permission.VIEW, null, (t, c) -> supportedDevices(home, c.isOnlyActors())));
        // There is no radio behind the stand-in: a device's teach-in signal is taken as sent.
        SendAlvaZoSignalExecutor.setExecutable(guarded(home, Permission.EXECUTE, c -> device(home, c.getDeviceID()),
                (t, c) -> answer(device(home, c.getDeviceID()) != null)));
        AssignAcknowledgeSignalExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getDeviceID()),
                (t, c) -> assignAcknowledge(home, c)));
        // A device's teach-in meta information is what the home holds for it (its reference, an
        // assigned acknowledge sender), not the SDK's placeholder values.
        AddMetaDataHandler.setExecutor(keptMeta(home, REFERENCE_KEY, ACKNOWLEDGE_KEY));
        AssignDeviceTagExecutor.setExecutable(guarded(home, Permission.MODIFY, c -> device(home, c.getDeviceID()),
                (t, c) -> changeDevice(home, c.getDeviceID(), device -> device.addMetaInformation(TAG_KEY, c.getTag()))));
        RemoveDeviceTagExecutor.setExecutable(guarded(home, Permission.MODIFY, c -> device(home, c.getDeviceID()),
                (t, c) -> changeDevice(home, c.getDeviceID(), device -> device.removeMetaInformation(TAG_KEY))));
        AssignConnectionTagExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> tag(home, home.getConnections(), Connection::getID, c.getConnectionID(), c.getTag())));
        RemoveConnectionTagExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> tag(home, home.getConnections(), Connection::getID, c.getConnectionID(), null)));
        AssignCollectionTagExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> tagCollection(home, c.getCollectionID(), c.getTag())));
        RemoveCollectionTagExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> tagCollection(home, c.getCollectionID(), null)));
        CreateGroupExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> createGroup(home, c)));
        RenameGroupExecutor.setExecutable(guarded(home, Permission.MODIFY, c -> group(home, c.getGrpID()), (t, c) -> renameGroup(home, c)));
        DeleteGroupExecutor.setExecutable(guarded(home, Permission.DELETE, c -> group(home, c.getGrpID()),
                (t, c) -> delete(group(home, c.getGrpID()))));

        AddHeaterControlExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> addHeaterControl(home, c)));
        CreateScheduleDeviceExecutor.setExecutable(guarded(home, Permission.CONFIGURE, null, (t, c) -> addScheduleDevice(home, c)));
        AssignTempSensorExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getHeaterID()),
                (t, c) -> assignHeaterSensor(home, c, "Temp")));
        AssignSetPointSensorExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getHeaterID()),
                (t, c) -> assignHeaterSensor(home, c, "SetPoint")));
        AssignOnOffSensorExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getHeaterID()),
                (t, c) -> assignHeaterSensor(home, c, "OnOff")));

        bsc.sdk.api.extension.modules.parameter.notification.AddDeviceOffersHandler.setExecutor(new ANotificationExecutor<AddDeviceOffers>() {
            @Override
            public void execute(bsc.sdk.api.extension.notification.AObjectNotificationListener<AddDeviceOffers> listener, AddDeviceOffers notification) {
                offerParameters(home, notification);
            }
        });
        // The controller's geographical settings are changed by a parameter command of their offer's name.
        ParameterCommandExecutor.setExecutable(guarded(home, Permission.CONFIGURE, c -> device(home, c.getDeviceID()),
                (t, c) -> LOCATION.equals(c.getName()) ? setLocation(home, c) : setParameters(home, c)));

        GetUsersExecutor.setExecutable(guarded(home, Permission.VIEW, null, (t, c) -> users(home)));
        // The app reads the new user back from the answer.
        AddUserExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> home.addUser(c.getName(),
                c.getPasswordHash(), EnumSet.of(Permission.VIEW, Permission.EXECUTE))
                ? new ObjectResult(user(home.credential(c.getName()).getObjectInstance()))
                : new FailResult(Enumerations.ErrorType.NO_RESULT)));
        DeleteUserExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> answer(home.removeUser(c.getName()))));
        ChangePasswordExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> changePassword(home, c.getName(), c.getPasswordHash())));
        bsc.sdk.api.extension.modules.userconfig.command.executor.ChangePasswordExecutor.setExecutable(
                run((t, c) -> changePassword(home, t.getUserCredentialIdentifier().getUserCredentialID(),
                        c.getNewPassword() == null ? null : Home.passwordHash(c.getNewPassword()))));

        GetAuthTokenExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> alexaToken(home, c.getUser())));
        RevokeAuthTokenExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> answer(home.getAlexaTokens().remove(c.getUser()) != null)));
        UpdateCacheExecutor.setExecutable(guarded(home, Permission.MODIFY, null, (t, c) -> alexaCache(home, c.getUser())));

        GetUserMessagesExecutor.setExecutable(run((t, c) -> messages(home, c)));
        AcknowledgeMessagesExecutor.setExecutable(run((t, c) -> acknowledge(home, c.getMessageIDs())));
        AcknowledgeAllUserMessagesExecutor.setExecutable(run((t, c) -> acknowledge(home, null)));
        DeleteMessagesExecutor.setExecutable(run((t, c) -> deleteMessages(home, c.getMessageIDs())));
        DeleteAllUserMessagesExecutor.setExecutable(run((t, c) -> deleteMessages(home, null)));

        UpdateConnectionExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> replace(home, home.getConnections(), c.getConnection(), Connection::getID)));
        UpdateConditionCollectionExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> replace(home, home.getConditionCollections(), c.getConditionCollection(), ConditionCollection::getID)));
        UpdateExecutorCollectionExecutor.setExecutable(guarded(home, Permission.MODIFY, null,
                (t, c) -> replace(home, home.getExecutorCollections(), c.getExecutorCollection(), ExecutorCollection::getID)));
    }

    /**
     * Registers handlers for the rule commands that have no executor in the SDK, under the
     * connections extension, once the server's environment is built.
     */
    static void register(Home home, Environment environment) {
        String extension = Enumerations.EXTENSION_ID.CONNECTIONS.getId();
        List<AExecutor<?>> handlers = Arrays.asList(
                new Handler<GetConnectionsCommand>(extension, guarded(home, Permission.VIEW_EXTENDED, null, (t, c) -> {
                    ConnectionContainer container = new ConnectionContainer();
                    container.setType(TYPE.FULL);
                    container.setConnections(home.getConnections());
                    return new ObjectResult(container);
                }), environment) { },
                new Handler<GetConditionCollectionsCommand>(extension, guarded(home, Permission.VIEW_EXTENDED, null, (t, c) -> {
                    ConditionCollectionContainer container = new ConditionCollectionContainer();
                    container.setType(TYPE.FULL);
                    container.setCollections(home.getConditionCollections());
                    return new ObjectResult(container);
                }), environment) { },
                new Handler<GetExecutorCollectionsCommand>(extension, guarded(home, Permission.VIEW_EXTENDED, null, (t, c) -> {
                    ExecutorCollectionContainer container = new ExecutorCollectionContainer();
                    container.setType(TYPE.FULL);
                    container.setCollections(home.getExecutorCollections());
                    return new ObjectResult(container);
                }), environment) { },
                new Handler<AddConnectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> added(home, home.getConnections(),
                        c.getConnection(), Connection::getID, Connection::setID)), environment) { },
                new Handler<AddConditionCollectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> added(home, home.getConditionCollections(),
                        c.getConditionCollection(), ConditionCollection::getID, ConditionCollection::setID)), environment) { },
                new Handler<AddExecutorCollectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> added(home, home.getExecutorCollections(),
                        c.getExecutorCollection(), ExecutorCollection::getID, ExecutorCollection::setID)), environment) { },
                new Handler<AssignExecutorCollectionCommand>(extension, guarded(home, Permission.CONFIGURE, c -> device(home, c.getObjectID()),
                        (t, c) -> configureTimer(home, c.getObjectID(), timer -> executorCollection(timer, c.getCollectionID()))), environment) { },
                new Handler<AddExecutorDeviceCommand>(extension, guarded(home, Permission.MODIFY, null,
                        (t, c) -> addExecutorDevice(home, c)), environment) { },
                new Handler<DeleteConnectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> answer(
                        home.getConnections().removeIf(item -> item.getID().equals(c.getID())))), environment) { },
                new Handler<DeleteConditionCollectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> answer(
                        home.getConditionCollections().removeIf(item -> item.getID().equals(c.getCollectionID())))), environment) { },
                new Handler<DeleteExecutorCollectionCommand>(extension, guarded(home, Permission.MODIFY, null, (t, c) -> answer(
                        home.getExecutorCollections().removeIf(item -> item.getID().equals(c.getCollectionID())))), environment) { });
        for (AExecutor<?> handler : handlers) {
            environment.getHandleManager().registerHandler(handler);
        }
    }

    /** A handler for one command class; each instance is an anonymous subclass naming it. */
    abstract static class Handler<T extends Command> extends AExecutor<T> {
        Handler(String extension, Executable<T> executable, Environment environment) {
            super(extension, executable, environment);
        }
    }

    private static <T extends Command> Executable<T> run(BiFunction<TransceiverIdentifier, T, Result> body) {
        return new Executable<T>() {
            @Override
            public Result execute(TransceiverIdentifier transceiver, T command) {
                try {
                    return body.apply(transceiver, command);
                } catch (RuntimeException e) {
                    logger.error(e.getMessage(), e);
                    return new FailResult(Enumerations.ErrorType.EXCEPTION, String.valueOf(e.getMessage()));
                }
            }
        };
    }

    /**
     * Runs the body when the caller holds the permission: on the object that the command names,
     * or, without one, among the caller's permissions in the home file.
     */
    private static <T extends Command> Executable<T> guarded(Home home, Permission needed, Function<T, ObjectIdentifier> target,
                                                             BiFunction<TransceiverIdentifier, T, Result> body) {
        return run((t, c) -> {
            UserCredentialIdentifier user = t.getUserCredentialIdentifier();
            ObjectIdentifier object = target == null ? null : target.apply(c);
            boolean permitted = target == null ? home.permissions(user.getUserCredentialID()).contains(needed)
                    : object == null || home.getEnvironment().getObjectManager().getUserPermissions(user, object).contains(needed);
            return permitted ? body.apply(t, c) : new FailResult(Enumerations.ErrorType.NOT_ALLOWED, needed + " is not granted");
        });
    }

    /** Puts the values that the home keeps under the keys for a device into the device's meta information as it is sent. */
    private static ANotificationExecutor<AddMetaData> keptMeta(Home home, String... keys) {
        return new ANotificationExecutor<AddMetaData>() {
            @Override
            public void execute(AObjectNotificationListener<AddMetaData> listener, AddMetaData notification) {
                DeviceIdentifier kept = notification.getObject() instanceof ADevice
                        ? device(home, ((ADevice) notification.getObject()).getDeviceID()) : null;
                for (String key : keys) {
                    String value = kept == null ? null : ((ADevice) kept.getObjectInstance()).getMetaInformation(key);
                    if (value != null) {
                        notification.getObject().addMetaInformation(key, value);
                    }
                }
            }
        };
    }

    /** The meta information key under which the object tag extension keeps an object's tag. */
    private static final String TAG_KEY = AMetaInformation.buildExtensionKey("OBJECT_TAG", "TAG");

    /** Sets (or with a null tag removes) the tag of the item with the id, and sends it to the clients. */
    private static <T extends IApiObject & IMetaInformation> Result tag(Home home, List<T> items, Function<T, String> id,
                                                                       String itemID, String tag) {
        for (T item : items) {
            if (id.apply(item).equals(itemID)) {
                if (tag == null) {
                    item.removeMetaInformation(TAG_KEY);
                } else {
                    item.addMetaInformation(TAG_KEY, tag);
                }
                publish(home, Enumerations.EXTENSION_ID.CONNECTIONS, item);
                return new OkResult();
            }
        }
        return new FailResult(Enumerations.ErrorType.NO_RESULT, "No item " + itemID);
    }

    /** Collection ids are unique over condition and executor collections. */
    private static Result tagCollection(Home home, String collectionID, String tag) {
        Result result = tag(home, home.getConditionCollections(), ConditionCollection::getID, collectionID, tag);
        return result instanceof OkResult ? result
                : tag(home, home.getExecutorCollections(), ExecutorCollection::getID, collectionID, tag);
    }

    /** The meta information key under which a device keeps the reference that it was created from. */
    private static final String REFERENCE_KEY = AMetaInformation.buildExtensionKey("ALVAZO", "REFERENCE_ID");

    /** The meta information key under which a device keeps the sender that acknowledges it. */
    private static final String ACKNOWLEDGE_KEY = AMetaInformation.buildExtensionKey("ALVAZO", "ACKNOWLEDGE_ID");

    /**
     * A device of the reference that the command names, if the home supports that device type, with
     * the type's device type and one sensor for each of the reference's sensor entries: the model's
     * sensor class of that name where there is one, else its generic state or value sensor.
     */
    private static Result createDevice(Home home, TransceiverIdentifier transceiver, CreateDeviceCommand command) {
        IReferenceID reference = ReferenceIDs.getReferenceIDbyString(command.getReferenceID());
        Home.Supported supported = home.getSupportedDevices().stream()
                .filter(type -> type.referenceID.equals(command.getReferenceID())).findFirst().orElse(null);
        if (reference == null || supported == null) {
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION, "Unsupported device type " + command.getReferenceID());
        }
        // A device's own ID (from its code) is kept; a device that the home holds already is refused.
        String deviceID = command.getDeviceID();
        if (deviceID != null && device(home, deviceID) != null) {
            return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION, "Device " + deviceID + " already teached in");
        } else if (deviceID == null) {
            deviceID = freeDeviceID(home);
        }
        // An alarm device gets the SDK's alarm sensors: its Trigger (sensor 1) and Alarm, the enabled state (2).
        Device device = supported.deviceType == Enumerations.DeviceType.SpecialAlarm
                ? (Device) DeviceFactory.createNewInstance(new SpecialAlarmConfiguration(deviceID, "1", "2", ADevice.DeviceState.SAFE,
                        String.valueOf(command.getDeviceName()), null, TriggerSensor.State.NOT_TRIGGERED, EnabledSensor.State.ENABLED))
                : new Device(supported.deviceType, deviceID);
        device.setActuator(supported.actuator);
        device.setName(command.getDeviceName());
        device.setGrpIDs(new java.util.ArrayList<>(command.getGrpIDs() == null ? List.of() : command.getGrpIDs()));
        device.addMetaInformation(REFERENCE_KEY, reference.getReferenceId());
        int index = device.getSensors().size();
        for (ReferenceIDs.SensorEntry entry : index > 0 ? List.<ReferenceIDs.SensorEntry>of() : reference.getSensorIndex()) {
            ISensor sensor = sensor(entry, String.valueOf(++index));
            sensor.setDeviceID(deviceID);
            sensor.setName(entry.getName());
            device.addSensor(sensor);
        }
        // The answer is the device as its user sees it, with the commands that it offers the user.
        return new ObjectResult(home.getEnvironment().getObjectManager().getObjectFromUserCache(
                transceiver.getUserCredentialIdentifier(), home.add(device)));
    }

    /** The device types that the home can teach in, only the actors' if asked so. */
    private static Result supportedDevices(Home home, boolean onlyActors) {
        DeviceInfoContainer container = new DeviceInfoContainer();
        for (Home.Supported type : home.getSupportedDevices()) {
            if (type.actuator || !onlyActors) {
                container.addDeviceInfo(new DeviceInfo(null, type.referenceID));
            }
        }
        return new ObjectResult(container);
    }

    /** Whether a device of the home is acknowledged by the sender. */
    private static boolean acknowledged(Home home, String senderID) {
        return home.getEnvironment().getObjectManager().getAllDevices().stream().anyMatch(device ->
                String.valueOf(device.getMetaInformation(ACKNOWLEDGE_KEY)).endsWith(AddMetaDataHandler.KEY_VALUE_SEPERATOR + senderID));
    }

    /**
     * Keeps the sender whose telegrams acknowledge the device's signal in the device's meta
     * information, as "<signal>=<sender>", and answers with the device.
     */
    private static Result assignAcknowledge(Home home, AssignAcknowledgeSignalCommand command) {
        Result result = changeDevice(home, command.getDeviceID(), device -> device.addMetaInformation(ACKNOWLEDGE_KEY,
                command.getName() + AddMetaDataHandler.KEY_VALUE_SEPERATOR + command.getRemoteID()));
        return result instanceof OkResult ? new ObjectResult(device(home, command.getDeviceID()).getObjectInstance()) : result;
    }

    /**
     * A telegram that the radio received: its sender is announced to the clients as a discovered
     * device, taught in when a device of the home is acknowledged by that sender.
     */
    static void received(Home home, String senderID, String referenceID) {
        publish(home, Enumerations.EXTENSION_ID.ALVAZO, new DeviceDiscovered(senderID, referenceID, acknowledged(home, senderID)));
    }

    private static ISensor sensor(ReferenceIDs.SensorEntry entry, String sensorID) {
        boolean value = Enumerations.SensorName.TYPE.VALUE.name().equals(entry.getType());
        String sensorPackage = "bsc.api.modules.core.model.sensor." + (value ? "value." : "state.");
        Class<?> type;
        try {
            type = Class.forName(sensorPackage + entry.getName() + "Sensor");
        } catch (ClassNotFoundException e) {
            type = value ? GenericValueSensor.class : GenericStateSensor.class;
        }
        try {
            ISensor sensor = (ISensor) type.getConstructor(String.class).newInstance((Object) null);
            sensor.setSensorID(sensorID);
            if (sensor instanceof AStateSensor) {
                ((AStateSensor<?>) sensor).setDefaultState();
            }
            return sensor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a sensor for " + entry.getName(), e);
        }
    }

    private static final String LOCATION = "Geographical settings";

    private static ParameterOffer locationOffer(Home home) {
        ParameterOffer offer = new ParameterOffer();
        offer.setName(LOCATION);
        offer.setParameters(home.getLocation());
        return offer;
    }

    /** Takes the new values of the server interface's geographical settings and sends it to the clients. */
    private static Result setLocation(Home home, ParameterCommand command) {
        DeviceIdentifier identifier = device(home, command.getDeviceID());
        if (!LOCATION.equals(command.getName()) || identifier == null || !(identifier.getObjectInstance() instanceof ServerInterface)) {
            return new UnsupportedResult();
        }
        for (Parameter given : command.getParameters()) {
            home.getLocation().stream().filter(p -> p.name.equals(given.name)).forEach(p -> p.value = given.value);
        }
        return changeDevice(home, command.getDeviceID(), device -> { });
    }

    private static Result answer(boolean done) {
        return done ? new OkResult() : new FailResult(Enumerations.ErrorType.NO_RESULT);
    }

    private static DeviceIdentifier device(Home home, String deviceID) {
        try {
            DeviceIdentifier identifier = DeviceIdentifier.createIdentifierInstance(deviceID, home.getEnvironment());
            return identifier.objectExists() ? identifier : null;
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    private static GroupIdentifier group(Home home, int groupID) {
        try {
            GroupIdentifier identifier = GroupIdentifier.createIdentifierInstance(String.valueOf(groupID), home.getEnvironment());
            return identifier.objectExists() ? identifier : null;
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    private static Result delete(ObjectIdentifier identifier) {
        return answer(identifier != null && identifier.deleteObject());
    }

    /** Changes a copy of the device and updates the object manager with it, which notifies. */
    private static Result changeDevice(Home home, String deviceID, java.util.function.Consumer<ADevice> change) {
        DeviceIdentifier identifier = device(home, deviceID);
        if (identifier == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No device " + deviceID);
        }
        ADevice device = (ADevice) identifier.getObjectInstance();
        change.accept(device);
        identifier.updateObject(device);
        return new OkResult();
    }

    private static Result configureTimer(Home home, String timerID, java.util.function.Consumer<Timer> change) {
        DeviceIdentifier identifier = device(home, timerID);
        if (identifier == null || !(identifier.getObjectInstance() instanceof Timer)) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No timer " + timerID);
        }
        Result result = changeDevice(home, timerID, device -> change.accept((Timer) device));
        // The SDK's user cache compares devices without the timer's own fields, so it would send
        // no update for them: the changed timer is sent here.
        publish(home, Enumerations.EXTENSION_ID.TIMER, identifier.getObjectInstance());
        return result;
    }

    private static void configure(Timer timer, ConfigureTimerCommand command) {
        timer.setEnabled(command.isEnabled());
        timer.setVisible(command.isVisible());
        timer.setTime(command.getTime());
        timer.setOffset(command.getOffset());
        timer.setPeriod(command.getPeriod());
        timer.setSelectedDays(command.getSelectedDays());
        if (command.getMode() != null) {
            timer.setMode(command.getMode());
        }
        if (command.getType() != null) {
            timer.setType(command.getType());
        }
    }

    private static Result addTimer(Home home, AddTimerCommand command) {
        String timerID = command.getTimerID();
        if (timerID == null || device(home, timerID) != null) {
            timerID = freeDeviceID(home);
        }
        Timer timer = new Timer(timerID);
        timer.setName(command.getName());
        configure(timer, command);
        home.add(timer);
        return new ObjectResult(timer);
    }

    /** The meta information key under which a timer or an actor container names its executor collection. */
    static final String EXECUTOR_KEY = AMetaInformation.buildExtensionKey("CONNECTIONS", "EXECUTOR_ID");

    /** Gives the timer the executor collection that it runs, or takes it away (null). */
    private static void executorCollection(Timer timer, String collectionID) {
        if (collectionID == null) {
            timer.removeMetaInformation(EXECUTOR_KEY);
        } else {
            timer.addMetaInformation(EXECUTOR_KEY, collectionID);
        }
    }

    /**
     * An actor container for an executor collection: a device whose container sensor runs the
     * collection when it is set RUNNING (HomeRules).
     */
    private static Result addExecutorDevice(Home home, AddExecutorDeviceCommand command) {
        if (home.getExecutorCollections().stream().noneMatch(collection -> collection.getID().equals(command.getExecutorCollectionID()))) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No executor collection " + command.getExecutorCollectionID());
        }
        String deviceID = freeDeviceID(home);
        Device device = new Device(Enumerations.DeviceType.ActorContainer, deviceID);
        device.setName(command.getName());
        device.setActuator(true);
        device.addMetaInformation(EXECUTOR_KEY, command.getExecutorCollectionID());
        ActorContainer sensor = new ActorContainer((String) null);
        sensor.setSensorID("1");
        sensor.setDeviceID(deviceID);
        sensor.setDefaultState();
        device.addSensor(sensor);
        home.add(device);
        return new ObjectResult(device);
    }

    /** A heater control; its sensors are assigned to it afterwards. */
    private static Result addHeaterControl(Home home, AddHeaterControlCommand command) {
        String deviceID = freeDeviceID(home);
        Device device = new Device(Enumerations.DeviceType.HeaterControl, deviceID);
        device.setName(command.getName());
        device.setActuator(true);
        home.add(device);
        return new ObjectResult(device);
    }

    /** A heating schedule: a schedule device without sensors, as the home file's heating plan. */
    private static Result addScheduleDevice(Home home, CreateScheduleDeviceCommand command) {
        String deviceID = freeDeviceID(home);
        Device device = new Device(Enumerations.DeviceType.ScheduleDevice, deviceID);
        device.setName(command.getName());
        device.setGrpIDs(new java.util.ArrayList<>(command.getGrpIDs() == null ? List.of() : command.getGrpIDs()));
        home.add(device);
        return new ObjectResult(device);
    }

    /** Names the sensor of the given kind (Temp, SetPoint, OnOff) in the heater's meta information, as the app reads it. */
    private static Result assignHeaterSensor(Home home, AHeaterAssignCommand command, String kind) {
        if (command.getDeviceID() != null && device(home, command.getDeviceID()) == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No device " + command.getDeviceID());
        }
        return changeDevice(home, command.getHeaterID(), heater -> {
            String deviceKey = AMetaInformation.buildExtensionKey("HEATER", kind + "SensorDeviceID");
            String sensorKey = AMetaInformation.buildExtensionKey("HEATER", kind + "SensorSensorID");
            if (command.getDeviceID() == null) {
                heater.removeMetaInformation(deviceKey);
                heater.removeMetaInformation(sensorKey);
            } else {
                heater.addMetaInformation(deviceKey, command.getDeviceID());
                heater.addMetaInformation(sensorKey, command.getSensorID());
            }
        });
    }

    /**
     * Offers a device's parameter set, with its current values, to a user who may configure the
     * device, and the controller's geographical settings on its server interface.
     */
    private static void offerParameters(Home home, AddDeviceOffers notification) {
        if (notification.getDevice() instanceof ServerInterface) {
            // The controller's geographical settings: a parameter offer on its server interface.
            notification.getDevice().addCommandOffer(locationOffer(home));
        }
        Home.Parameters set = home.parameters(notification.getDevice().getDeviceID());
        if (set != null && notification.getPermissions().contains(Permission.CONFIGURE)) {
            ParameterOffer offer = new ParameterOffer();
            offer.setName(set.name);
            offer.setParameters(new java.util.ArrayList<>(set.parameters));
            notification.getDevice().addCommandOffer(offer);
        }
    }

    /**
     * Takes the values of the named parameters of the device's set. An offer compares by its
     * command alone, so the SDK's user cache sends no update for new values: each subscriber gets
     * its own form of the device here.
     */
    private static Result setParameters(Home home, ParameterCommand command) {
        Home.Parameters set = home.parameters(command.getDeviceID());
        if (set == null || command.getParameters() == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No parameters of device " + command.getDeviceID());
        }
        for (Parameter given : command.getParameters()) {
            set.parameters.stream().filter(held -> held.name.equals(given.name)).forEach(held -> held.value = given.value);
        }
        DeviceIdentifier identifier = device(home, command.getDeviceID());
        home.getEnvironment().getObjectManager().rebuildUserObjectCache(identifier);
        for (TransceiverIdentifier transceiver : home.getEnvironment().getExtensionManager().getExtensionSubscriber(Enumerations.EXTENSION_ID.PARAMETER)) {
            transceiver.sendObject(home.getEnvironment().getObjectManager().getObjectFromUserCache(transceiver.getUserCredentialIdentifier(), identifier));
        }
        return new OkResult();
    }

    private static Result createGroup(Home home, CreateGroupCommand command) {
        Group group = new Group(command.getName(), freeNumber(home.getEnvironment().getObjectManager().getAllGroups().stream()
                .map(existing -> String.valueOf(existing.getId()))));
        group.setParentID(command.getParentID());
        group.setPosition(command.getPosition());
        home.add(group);
        return new ObjectResult(group);
    }

    private static Result renameGroup(Home home, RenameGroupCommand command) {
        GroupIdentifier identifier = group(home, command.getGrpID());
        if (identifier == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT, "No group " + command.getGrpID());
        }
        Group group = (Group) identifier.getObjectInstance();
        group.setName(command.getName());
        identifier.updateObject(group);
        return new OkResult();
    }

    /** The next device ID that the home gives (a timer's ID is one of them too). */
    private static String freeDeviceID(Home home) {
        return String.valueOf(freeNumber(home.getEnvironment().getObjectManager().getAllDevices().stream()
                .map(ADevice::getDeviceID)));
    }

    /** One more than the highest number among the given ids. */
    private static int freeNumber(java.util.stream.Stream<String> ids) {
        // Longer ids (a device's own radio ID) are not numbers that the home gives.
        return ids.filter(id -> id != null && id.matches("\\d{1,9}")).mapToInt(Integer::parseInt).max().orElse(0) + 1;
    }

    private static Result users(Home home) {
        UserContainer container = new UserContainer();
        container.setType(TYPE.FULL);
        for (UserCredentialIdentifier identifier : home.getEnvironment().getUserCredentialManager().getUserCredentialList()) {
            container.addObject(user(identifier.getObjectInstance()));
        }
        return new ObjectResult(container);
    }

    /** A user as the user list gives it: name, the password's hash and groups. */
    private static User user(IUserCredential credential) {
        User user = new User();
        user.setName(credential.getUserName());
        user.setPasswordHash(credential.getPassword());
        user.setUserGrps(new java.util.ArrayList<>(credential.getGroupIDs()));
        return user;
    }

    private static Result changePassword(Home home, String userName, String password) {
        UserCredentialIdentifier identifier = home.credential(userName);
        if (identifier == null || password == null) {
            return new FailResult(Enumerations.ErrorType.NO_SUCH_USER);
        }
        IUserCredential credential = identifier.getObjectInstance();
        credential.setPassword(password);
        return answer(home.getEnvironment().getUserCredentialManager().updateObject(credential));
    }

    /** A new token that links the user's Alexa skill, valid for ten minutes (seconds since 1970). */
    private static Result alexaToken(Home home, String userName) {
        if (home.credential(userName) == null) {
            return new FailResult(Enumerations.ErrorType.NO_SUCH_USER);
        }
        byte[] secret = new byte[16];
        new java.security.SecureRandom().nextBytes(secret);
        AuthToken token = new AuthToken(java.util.HexFormat.of().formatHex(secret), System.currentTimeMillis() / 1000 + 600);
        home.getAlexaTokens().put(userName, token);
        return new ObjectResult(token);
    }

    /** Rebuilds the cache of what the user sees (the SDK's user object cache), which the user's Alexa skill reads. */
    private static Result alexaCache(Home home, String userName) {
        UserCredentialIdentifier user = home.credential(userName);
        if (user == null) {
            return new FailResult(Enumerations.ErrorType.NO_SUCH_USER);
        }
        home.getEnvironment().getObjectManager().rebuildUserObjectCache(user);
        return new OkResult();
    }

    private static Result messages(Home home, GetUserMessagesCommand command) {
        List<IMessage> chosen = new java.util.ArrayList<>();
        for (IMessage message : home.getMessages()) {
            if ((command.getMaxResults() <= 0 || chosen.size() < command.getMaxResults())
                    && (!command.isUnreadOnly() || !message.isRead())) {
                chosen.add(message);
            }
        }
        return new ObjectResult(new UserMessageContainer(chosen, TYPE.FULL));
    }

    /** Marks the given messages, or all where ids is null, as read and tells the clients. */
    private static Result acknowledge(Home home, String[] ids) {
        List<String> marked = new java.util.ArrayList<>();
        for (IMessage message : home.getMessages()) {
            if (ids == null || Arrays.asList(ids).contains(message.getId())) {
                message.setRead(true);
                marked.add(message.getId());
            }
        }
        MessagesStatusUpdate update = new MessagesStatusUpdate(marked.toArray(new String[0]), MessagesStatusUpdate.STATE.ACKNOWLEDGED);
        publish(home, Enumerations.EXTENSION_ID.MESSAGE, update);
        return new ObjectResult(update);
    }

    private static Result deleteMessages(Home home, String[] ids) {
        List<String> deleted = new java.util.ArrayList<>();
        Predicate<IMessage> chosen = message -> ids == null || Arrays.asList(ids).contains(message.getId());
        home.getMessages().stream().filter(chosen).forEach(message -> deleted.add(message.getId()));
        home.getMessages().removeIf(chosen);
        MessagesStatusUpdate update = new MessagesStatusUpdate(deleted.toArray(new String[0]), MessagesStatusUpdate.STATE.DELETED);
        publish(home, Enumerations.EXTENSION_ID.MESSAGE, update);
        return new ObjectResult(update);
    }

    /** Replaces the item with the same id and sends it to the clients. */
    private static <T extends IApiObject & IMetaInformation> Result replace(Home home, List<T> items, T item, Function<T, String> id) {
        if (item == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT);
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.apply(items.get(i)).equals(id.apply(item))) {
                // The tag is the object tag extension's: only its own commands set or remove it.
                String tag = items.get(i).getMetaInformation(TAG_KEY);
                if (tag == null) {
                    item.removeMetaInformation(TAG_KEY);
                } else {
                    item.addMetaInformation(TAG_KEY, tag);
                }
                items.set(i, item);
                publish(home, Enumerations.EXTENSION_ID.CONNECTIONS, item);
                return new OkResult();
            }
        }
        return new FailResult(Enumerations.ErrorType.NO_RESULT, "No item " + id.apply(item));
    }

    /**
     * Adds the item under a new id and sends it to the clients; the answer carries it. The app
     * names devices, collections and connections alike (base;id), so no device holds the new id.
     */
    private static <T extends IApiObject> Result added(Home home, List<T> items, T item, Function<T, String> id,
                                                       java.util.function.BiConsumer<T, String> setId) {
        if (item == null) {
            return new FailResult(Enumerations.ErrorType.NO_RESULT);
        }
        setId.accept(item, String.valueOf(freeNumber(java.util.stream.Stream.of(
                home.getConditionCollections().stream().map(ConditionCollection::getID),
                home.getExecutorCollections().stream().map(ExecutorCollection::getID),
                home.getConnections().stream().map(Connection::getID),
                home.getEnvironment().getObjectManager().getAllDevices().stream().map(ADevice::getDeviceID)).flatMap(ids -> ids))));
        items.add(item);
        publish(home, Enumerations.EXTENSION_ID.CONNECTIONS, item);
        return new ObjectResult(item);
    }

    private static void publish(Home home, Enumerations.EXTENSION_ID extension, IApiObject object) {
        for (TransceiverIdentifier transceiver : home.getEnvironment().getExtensionManager().getExtensionSubscriber(extension)) {
            transceiver.sendObject(object);
        }
    }
}
