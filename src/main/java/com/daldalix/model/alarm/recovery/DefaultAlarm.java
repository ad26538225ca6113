/*
 * Keeps a client-side model of one alarm built from its server executor collection, condition
 * collection, connection and device, and pushes edits back to the server. The constructor
 * separates the alarm's own enable and trigger conditions and enable executor from the
 * user-editable sensor conditions, sensor executors and recipients. It then drops entries for
 * disconnected devices and, when no time condition was stored, parses one from the collection
 * description. The device's Alarm and Trigger sensors feed the enabled and triggered subjects
 * through subscriptions held until close. apply rebuilds both collections with ExecutorBuilder and
 * ConditionBuilder, replaces the local state at once and returns a Completable for the server
 * delivery.
 */
package com.daldalix.model.alarm.recovery;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.executor.ValueSensorEntry;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DefaultAlarm implements Alarm
{
    private final URI uri;
    /**
     * The device's sensor named "Alarm"; its state drives enabledSubject, and setEnabled writes to
     * it.
     */
    private final ReactiveStateSensor alarmSensor;
    private Device2 device;
    private boolean hasTimeCondition;
    private ServerClient serverClient;

    /**
     * Holds the failure state given to the constructor until apply resets it to NONE.
     */
    private final BehaviorSubject<Alarm.FailureState> stateSubject;
    /**
     * The device's sensor named "Trigger"; its state drives triggeredSubject.
     */
    private ReactiveStateSensor triggerSensor;

    /**
     * Holds the two sensor-state subscriptions; close disposes them.
     */
    private final DisposableBag subscriptions;

    private final BehaviorSubject<Boolean> enabledSubject;
    private final BehaviorSubject<Boolean> triggeredSubject;
    /**
     * Becomes true when refresh drops a stale condition or executor, and false again after apply.
     */
    private final BehaviorSubject<Boolean> changedStateSubject;
    /**
     * The user-editable lists are filled from the server collections in the constructor, replaced
     * by apply and pruned by refresh.
     */
    private final List<ASensorCondition> sensorConditions;
    private final List<SensorEntry> sensorExecutors;
    private final List<String> recipients;
    /**
     * The alarm's own conditions and executor are kept apart from the user lists so the builders
     * can put them ahead of the user entries on every rebuild.
     */
    private StateSensorCondition enabledCondition;
    private StateSensorCondition triggerCondition;
    private StateSensorExecutor enabledExecutor;
    /**
     * Non-null once the constructor finishes: either collectConditions finds a stored
     * TimeCondition or initTimeCondition creates one; apply replaces it.
     */
    private volatile TimeCondition timeCondition;
    private String executorCollectionId;
    private String conditionCollectionId;
    private final BehaviorSubject<Boolean> editableSubject;
    private final BehaviorSubject<Boolean> runningSubject;

    private String connectionId;
    private String deviceID;

    /**
     * Returns the subject itself, so callers can also read the latest triggered value.
     */
    @Override
    public BehaviorSubject<Boolean> getTriggered() {
        return this.triggeredSubject;
    }

    /**
     * Order matters: both sensors are looked up before collectConditions, which compares condition
     * sensor IDs against them. Collection happens before refresh so pruning sees the filled lists,
     * and timeCondition is cleared first so that a null afterwards means no TimeCondition was
     * stored.
     */
    DefaultAlarm(URI uri, ServerClient serverClient, ExecutorCollection executorCollection,
                 ConditionCollection conditionCollection, Connection connection, Device2 device, FailureState failureState)
    {
        this.uri = uri;
        this.serverClient = serverClient;
        this.device = device;

        stateSubject = RxUtils.behaviorSubjectOf(failureState);
        subscriptions = new DisposableBag(uri);

        enabledSubject = BehaviorSubject.createDefault(true);
        triggeredSubject = BehaviorSubject.createDefault(false);
        changedStateSubject = BehaviorSubject.createDefault(false);
        sensorConditions = new LinkedList<>();
        sensorExecutors = new LinkedList<>();
        recipients = new LinkedList<>();

        alarmSensor = createAlarmSensor(device, serverClient);
        triggerSensor = (ReactiveStateSensor) DeviceHelper.findSensorByName("Trigger",
                CollectionUtils.toList(device.getConnectedUris()), serverClient.getDeviceManager());

        subscriptions.add(
                alarmSensor.getState().subscribe(this::onEnabledStateChanged),
                triggerSensor.getState().subscribe(this::onTriggerStateChanged)
        );

        timeCondition = null;

        collectExecutors(serverClient, executorCollection, device);
        collectConditions(conditionCollection, device);
        // May already emit true on changedStateSubject if any collected entry belongs to a
        // disconnected device.
        refresh();

        if (timeCondition == null)
        {
            initTimeCondition(conditionCollection);
        }

        // The IDs are captured so that later rebuilds in apply target these same executor and
        // condition collections.
        executorCollectionId = executorCollection.getID();
        conditionCollectionId = conditionCollection.getID();
        connectionId = connection.getID();
        deviceID = device.getDeviceID();

        // Both start true, and nothing in this class changes them afterwards.
        editableSubject = BehaviorSubject.createDefault(true);
        runningSubject = BehaviorSubject.createDefault(true);
    }

    private void onEnabledStateChanged(Object value)
    {
        // Null and UNKNOWN leave the last enabled value (initially true) in place; any other
        // unexpected state is logged and ignored.
        if (value == null || value == EnabledSensor.State.UNKNOWN) return;
        if (value == EnabledSensor.State.ENABLED) enabledSubject.onNext(true);
        else if (value == EnabledSensor.State.DISABLED) enabledSubject.onNext(false);
        else timber.log.Timber.w("Got unexpected enabled state update: %s -- ignoring!", value);
    }

    public String getConditionCollectionId() {
        return conditionCollectionId;
    }

    /**
     * The rebuilt collection holds, in this order, enabledCondition, triggerCondition, the time
     * condition only when hasTimeCondition is set, then the OR group of sensor conditions. Null
     * entries are skipped and the rest are joined by AND. The time condition still goes to the
     * builder constructor when unused, so its start and end are kept in the description.
     */
    private Completable buildAlarmCondition(@NonNull List<ASensorCondition> sensorConditions,
                                                       @Nullable TimeCondition timeCondition,
                                                       boolean hasTimeCondition)
    {
        return new ConditionBuilder(getConditionCollectionId(), timeCondition)
                .addCondition(enabledCondition)
                .addCondition(triggerCondition)
                .addCondition(hasTimeCondition ? timeCondition : null)
                .addSensorConditions(sensorConditions)
                .send(serverClient);
    }

    public String getExecutorCollectionId() {
        return executorCollectionId;
    }

    /**
     * The executor order is the enable executor, one executor per sensor entry, then an alert
     * message to the recipients; positions follow that order.
     */
    private Completable buildExecutorCollection(List<String> recipients, List<SensorEntry> sensorExecutors)
    {
        return new ExecutorBuilder(getExecutorCollectionId())
                .addExecutor(enabledExecutor)
                .addSensorExecutors(sensorExecutors)
                .addExecutor(createAlertMessage(recipients))
                .send(serverClient);
    }

    /**
     * Any non-null state other than TRIGGERED, including unexpected ones, counts as not triggered.
     */
    private void onTriggerStateChanged(Object value)
    {
        if (value == null) return;
        if (value == TriggerSensor.State.TRIGGERED) triggeredSubject.onNext(true);
        else triggeredSubject.onNext(false);
    }

    /**
     * The message text is the app string resource alarm_message_text, looked up through the
     * network state's context, and is sent as an ALERT.
     */
    private MessageExecutor createAlertMessage(List<String> recipients)
    {
        MessageExecutor executor = new MessageExecutor();
        executor.setRecipients(recipients);
        executor.setMessage(ClientManager.getNetworkState().getContext().getString(R.string.alarm_message_text));
        executor.setType(UserMessageContainer.MESSAGE_TYPES.ALERT);
        return executor;
    }

    /**
     * Flags a change only when something is removed; List.remove uses equals and drops the first
     * match for each stale entry.
     */
    private void removeStaleConditions(List<ASensorCondition> conditions)
    {
        if (!conditions.isEmpty()) changedStateSubject.onNext(true);
        for (ASensorCondition condition : conditions) sensorConditions.remove(condition);
    }

    private void removeStaleExecutors(List<SensorEntry> sensorExecutors)
    {
        if (!sensorExecutors.isEmpty()) changedStateSubject.onNext(true);
        for (SensorEntry executor : sensorExecutors) this.sensorExecutors.remove(executor);
    }

    /**
     * Builds a fallback time condition that stays unused because hasTimeCondition is false. Start
     * and end default to the two AlarmRecoveryManager constants and are replaced by the first two
     * '#'-separated numbers of the description. A parse error is logged and keeps any value
     * already parsed, so "5#x" leaves start 5 with the default end.
     */
    private void initTimeCondition(ConditionCollection conditionCollection)
    {
        timeCondition = new TimeCondition();
        timeCondition.setType(TimeCondition.TYPE.TIME);
        hasTimeCondition = false;

        long startTime = AlarmRecoveryManager.ALARM_CLASS;
        long endTime = AlarmRecoveryManager.ALARM_TYPE;

        // the description keeps the time frame as "start#end"
        String description = conditionCollection.getDescription();
        try
        {
            if (description != null)
            {
                String[] arguments = description.split("#");
                // Fewer than two parts keeps both defaults; parts after the second are ignored.
                if (arguments.length >= 2)
                {
                    startTime = Long.parseLong(arguments[0]);
                    endTime = Long.parseLong(arguments[1]);
                }
            }
        }
        catch (Exception e)
        {
            timber.log.Timber.e(e, "Exception while trying to parse alarm time frame from description '%s'", description);
        }

        // The stored start never exceeds the end: "20#5" is stored as start 5, end 20 with
        // NOT_EQUAL, while "5#20" stays as given with EQUAL.
        if (startTime > endTime)
        {
            timeCondition.setComparator(TimeCondition.Comparator.NOT_EQUAL);
            timeCondition.setStartTime(endTime);
            timeCondition.setEndTime(startTime);
        }
        else
        {
            timeCondition.setComparator(TimeCondition.Comparator.EQUAL);
            timeCondition.setStartTime(startTime);
            timeCondition.setEndTime(endTime);
        }
    }

    /**
     * Only top-level entries and one level of nesting are scanned. Sensor conditions inside a
     * nested collection all go to the user list, whatever their device. A top-level sensor
     * condition is kept only when it matches this device and the Alarm or Trigger sensor ID, and
     * the last top-level TimeCondition found wins and sets hasTimeCondition. Operators are skipped
     * because the builders recreate them.
     */
    private void collectConditions(ConditionCollection conditionCollection, Device2 device)
    {
        for (ACondition condition : conditionCollection.getConditions())
        {
            if (condition instanceof ConditionCollection)
            {
                for (ACondition subCondition : ((ConditionCollection) condition).getConditions())
                {
                    if (subCondition instanceof ASensorCondition)
                    {
                        ASensorCondition sensorCondition = (ASensorCondition) subCondition;
                        sensorConditions.add(sensorCondition);
                    }
                }
            }
            else if (condition instanceof ASensorCondition)
            {
                ASensorCondition sensorCondition = ((ASensorCondition) condition);
                // A match is cast to StateSensorCondition, and a later match for the same sensor
                // replaces an earlier one.
                if (sensorCondition.getDeviceID().equals(device.getDeviceID()) &&
                        sensorCondition.getSensorID().equals(alarmSensor.getSensorID()))
                {
                    enabledCondition = (StateSensorCondition) condition;
                }
                else if (sensorCondition.getDeviceID().equals(device.getDeviceID()) &&
                        sensorCondition.getSensorID().equals(triggerSensor.getSensorID()))
                {
                    triggerCondition = (StateSensorCondition) condition;
                }
            }
            else if (condition instanceof TimeCondition)
            {
                timeCondition = (TimeCondition) condition;
                hasTimeCondition = true;
            }
        }
    }

    /**
     * Each value executor becomes a user entry. A state executor targeting this device becomes the
     * enable executor, with the last one winning; other state executors become user entries.
     * Recipients of every message executor are appended in order, duplicates included, and the
     * message executor itself is recreated by apply.
     */
    private void collectExecutors(ServerClient serverClient, ExecutorCollection executorCollection, Device2 device)
    {
        for (AExecutor executor : executorCollection.getExecutors())
        {
            if (executor instanceof ValueSensorExecutor)
            {
                sensorExecutors.add(new ValueSensorEntry((ValueSensorExecutor) executor, serverClient));
            }
            else if (executor instanceof StateSensorExecutor)
            {
                StateSensorExecutor stateSensorExecutor = (StateSensorExecutor) executor;
                if (stateSensorExecutor.getDeviceID().equals(device.getDeviceID()))
                {
                    enabledExecutor = stateSensorExecutor;
                }
                else sensorExecutors.add(new StateSensorEntry(stateSensorExecutor, serverClient));
            }
            else if (executor instanceof MessageExecutor)
            {
                MessageExecutor messageExecutor = (MessageExecutor) executor;
                if (messageExecutor.getRecipients() != null)
                {
                    for (String recipient : messageExecutor.getRecipients()) recipients.add(recipient);
                }
            }
        }
    }

    /**
     * Looks up the sensor named "Alarm" among the URIs connected to the device, using the server's
     * device manager.
     */
    static ReactiveStateSensor createAlarmSensor(Device2 device, ServerClient serverClient) {
        ReactiveStateSensor candidate = (ReactiveStateSensor) DeviceHelper.findSensorByName("Alarm",
                CollectionUtils.toList(device.getConnectedUris()), serverClient.getDeviceManager());
        return candidate;
    }

    @Override
    public Observable<FailureState> getState()
    {
        return stateSubject;
    }

    @Override
    public Observable<Boolean> getChangedState()
    {
        return changedStateSubject;
    }

    /**
     * Both server updates are built here; the builders read the lists and set positions now.
     * Completable.merge runs them together when subscribed, and an error from either fails the
     * result. The inputs are copied before clearing because callers may pass this alarm's own
     * lists: getSensorConditions returns the live list and the other getters return views of it.
     * Local state and the NONE and false emissions happen immediately, whether or not delivery
     * later succeeds.
     */
    @Override
    @NonNull public Completable apply(@NonNull List<ASensorCondition> sensorConditions,
                                     @NonNull TimeCondition timeCondition,
                                     boolean hasTimeCondition,
                                     @NonNull List<String> recipients,
                                     @NonNull List<SensorEntry> sensorExecutors)
    {
        List<Completable> tasks = new ArrayList<>();

        tasks.add(buildExecutorCollection(recipients, sensorExecutors));
        tasks.add(buildAlarmCondition(sensorConditions, timeCondition, hasTimeCondition));

        Completable total = Completable.merge(tasks);

        List<ASensorCondition> newConditions = new ArrayList<>(sensorConditions);
        List<String> newRecipients = new ArrayList<>(recipients);
        List<SensorEntry> newExecutors = new ArrayList<>(sensorExecutors);
        this.sensorConditions.clear();
        this.sensorConditions.addAll(newConditions);
        this.timeCondition = timeCondition;
        this.hasTimeCondition = hasTimeCondition;
        this.recipients.clear();
        this.recipients.addAll(newRecipients);
        this.sensorExecutors.clear();
        this.sensorExecutors.addAll(newExecutors);
        stateSubject.onNext(FailureState.NONE);
        changedStateSubject.onNext(false);

        return total;
    }

    @Override
    @NonNull
    public Observable<Boolean> getEnabled() {
        return enabledSubject;
    }

    @Override
    @NonNull
    public Observable<Boolean> getRunning() {
        return this.runningSubject;
    }

    /**
     * Returns the live list rather than a view, so changes made by the caller change this alarm.
     */
    @Override @NonNull public List<ASensorCondition> getSensorConditions()
    {
        return this.sensorConditions;
    }

    /**
     * A read-only view that reflects later changes from apply and refresh.
     */
    @Override @NonNull public List<SensorEntry> getSensorExecutors()
    {
        return Collections.unmodifiableList(sensorExecutors);
    }

    @Override
    public boolean hasTimeCondition()
    {
        return hasTimeCondition;
    }

    @Override @Nullable public TimeCondition getTimeCondition()
    {
        return timeCondition;
    }

    @Override @NonNull public List<String> getRecipients()
    {
        return Collections.unmodifiableList(recipients);
    }

    /**
     * Does nothing and completes at once.
     */
    @Override
    public Completable setStatus(String channel) {
        return Completable.complete();
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override @NonNull public Observable<Boolean> getEditable()
    {
        return editableSubject;
    }

    @Override
    public Observable<String> observeUser() {
        return device.observeUser();
    }

    /**
     * Returns a fresh subject with no value, so subscribers receive nothing.
     */
    @Override public Observable<String> observeStatus()
    {
        return BehaviorSubject.create();
    }

    @Override
    public Completable setEnabled(boolean enabled) {
        // Writes ENABLED or DISABLED to the Alarm sensor; enabledSubject changes only when the
        // sensor reports the new state back through onEnabledStateChanged.
        return alarmSensor.setState(enabled? EnabledSensor.State.ENABLED : EnabledSensor.State.DISABLED);
    }

    public String getConnectionId() {
        return this.connectionId;
    }

    /**
     * A condition is checked by building a device URI from its device ID with the URI factory, an
     * executor by its own device URI. Entries whose device is not connected are removed, and
     * changedStateSubject becomes true if any were.
     */
    @Override public void refresh()
    {
        List<ASensorCondition> removedConditions;
        List<SensorEntry> removedExecutors;
        DeviceManager deviceManager = serverClient.getDeviceManager();
        UriFactory localUriFactory = serverClient.getUriFactory();

        removedConditions = CollectionUtil.filter(sensorConditions, sensorCondition -> !deviceManager.isConnected(localUriFactory.withTopic(sensorCondition.getDeviceID())));
        removedExecutors = CollectionUtil.filter(sensorExecutors, sensorExecutor -> !deviceManager.isConnected(sensorExecutor.getDeviceUri()));

        removeStaleConditions(removedConditions);
        removeStaleExecutors(removedExecutors);
    }

    @Override
    public Completable rename(String channel) {
        return device.rename(channel);
    }

    /**
     * Disposes only the sensor subscriptions; the subjects are not completed.
     */
    @Override
    public Completable close() {
        subscriptions.dispose();
        return Completable.complete();
    }

    public String getDeviceID() {
        return deviceID;
    }

    @Override
    @NonNull
    public ReactiveStateSensor getTrigger() {
        return triggerSensor;
    }
}
