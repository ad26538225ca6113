/*
 * Represents a controller timer as a device whose configuration, enabled flag and executor
 * collection URI live in behavior subjects, each mirrored into the stored TimerData. A timer is
 * built either from a server Timer, which creates the data row and seeds the subjects, or from
 * stored TimerData alone, where the device id is recovered from the URI. updateFrom pushes fresh
 * server values into the same subjects. configure, setEnabled and assignExecutorCollection each
 * send a command and complete when a matcher sees the timer update with the expected value, or
 * fail after five seconds.
 */
package com.daldalix.model.timer;

import bsc.api.modules.connections.commands.AssignExecutorCollectionCommand;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;
import bsc.api.modules.timer.commands.ConfigureTimerCommand;
import bsc.api.modules.timer.commands.DisableTimerCommand;
import bsc.api.modules.timer.commands.EnableTimerCommand;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.device.base.GroupMemberDevice;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Gives access to the content of the timer as an observable.
 *
 */
public class ReactiveTimerImpl extends GroupMemberDevice implements ReactiveTimer {

    /**
     * Set in both constructors and used as the target id of every command this class sends.
     */
    private String deviceId;
    private BehaviorSubject<TimerConfiguration> configurationSubject;
    private BehaviorSubject<URI> executorIdSubject;
    private BehaviorSubject<Boolean> enabledSubject;
    private TimerData data;

    /**
     * Must run before any onNext and before subscribeSubjects, since the subject fields are null
     * until then.
     */
    private void initSubjects2() {
        this.configurationSubject = BehaviorSubject.create();
        this.enabledSubject = BehaviorSubject.create();
        this.executorIdSubject = BehaviorSubject.create();
    }

    // Mirrors every change of the subjects into the stored timer data.
    private void subscribeSubjects() {
        // subscribeOn moves only the subscription onto the computation scheduler. The replayed
        // current value is written on a computation thread, while each later onNext is written on
        // whichever thread calls it.
        this.subscriptions.add(this.configurationSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(configuration -> {
                    data.setType(configuration.getType().toString());
                    data.setPeriod(configuration.getPeriod());
                    data.setOffset(configuration.getOffset());
                    // The day list is packed into one integer by Timer's helper, the form
                    // TimerData keeps and the stored-data constructor unpacks with
                    // getSeletedDaysList.
                    data.setSelectedDays(Timer.getIntegerSelectedDayValue(configuration.getSelectedDays()));
                    // Stores the milliseconds.
                    data.setTime(configuration.getCalendar().getTimeInMillis());
                    // A null mode is stored as null, which the stored-data constructor turns back
                    // into a null mode.
                    data.setMode(configuration.getMode() != null ? configuration.getMode().toString() : null);
                }));

        this.subscriptions.add(this.enabledSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(enabled -> {
                    data.setEnabled(enabled);
                }));

        this.subscriptions.add(this.executorIdSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(executorUri -> {
                    // When no executor is set, the subject holds the URI "null", so that text is
                    // what gets stored.
                    data.setExecutorId(executorUri.toString());
                }));
    }

    /**
     * Creates a ReactiveTimer object with a Timer object.
     *
     * @param timer The Timer object.
     */public ReactiveTimerImpl(Timer timer, URI clientUri) {
         // The parent receives a newly created TimerData row keyed by the device URI from this
         // client's URI factory, along with the timer's command offers and group ids.
         super(ClientManager.getConnectionHandler().createTimerData(ClientManager.getInstance()
                         .getClient(clientUri).getUriFactory().forDevice(timer.getDeviceID()).toString(),
                 clientUri.toString(),
                 timer.getName(), timer.getDeviceID()),
                 timer, timer.getCommandOffers(), timer.getGrpIDs()
         );

        // info is the data handed to super, cast back so the timer-specific setters can be
        // reached.
        data = (TimerData) info;
        initSubjects2();

        this.deviceId = timer.getDeviceID();

        // Long.parseLong throws on a non-numeric time string, and the parsed value is passed on
        // without scaling.
        this.configurationSubject.onNext(new TimerConfiguration(
                timer.getType(),
                timer.getPeriod(),
                timer.getSelectedDaysList(),
                Long.parseLong(timer.getTime()),
                timer.getMode(),
                timer.getOffset()
        ));

        this.enabledSubject.onNext(timer.isEnabled());
        URI executorId = null;
        // An RxJava 2 subject rejects Java null, so a missing executor meta entry is represented
        // by the URI "null".
        if (getMeta("CONNECTIONS->EXECUTOR_ID") == null) {
            executorId = URI.create("null");
        } else {
            // Resolves the id as a collection URI here, as updateFrom does.
            executorId=  getBridge().getUriFactory().forCollection(
                    getMeta("CONNECTIONS->EXECUTOR_ID"));
        }

        // Seeded before subscribeSubjects, so each mirror's first replay writes these values into
        // the new row.
        this.executorIdSubject.onNext(executorId);

        subscribeSubjects();
    }


    public void updateFrom(Timer timer) {
        // The parent is reinitialized first so that getMeta below reads the new timer's executor
        // entry.
        super.reinitialize(timer.getName(), timer, timer.getCommandOffers(), timer.getGrpIDs());
        URI executorId;
        if (getMeta("CONNECTIONS->EXECUTOR_ID") == null) {
            executorId = URI.create("null");
        } else {
            executorId=  getBridge().getUriFactory().forCollection(
                    getMeta("CONNECTIONS->EXECUTOR_ID"));
        }

        // Each subject emits on every refresh, even when its value has not changed.
        this.executorIdSubject.onNext(executorId);

        this.configurationSubject.onNext(new TimerConfiguration(
                timer.getType(),
                timer.getPeriod(),
                timer.getSelectedDaysList(),
                Long.parseLong(timer.getTime()),
                timer.getMode(),
                timer.getOffset()
        ));
        this.enabledSubject.onNext(timer.isEnabled());
    }

    /**
     * Used to change the configuration of the timer.
     *
     * @param timerConfiguration The new timerconfiguration
     * @return Returns the result of the retrieved background task.
     */
    @Override
    public Completable configure(TimerConfiguration timerConfiguration) {
        // The command carries the calendar's milliseconds, as the controller's timer holds them.
        final long time = timerConfiguration.getCalendar().getTimeInMillis();
        final Integer offset = timerConfiguration.getOffset();
        // Type, period, mode, offset, days and time come from the argument, while the enabled flag
        // is taken from the current subject value.
        ConfigureTimerCommand command = new ConfigureTimerCommand(deviceId);
        command.setVisible(true);
        command.setType(timerConfiguration.getType());
        command.setPeriod(timerConfiguration.getPeriod());
        command.setMode(timerConfiguration.getMode());
        // getOffset turns a null offset into 0, so the command always carries a number.
        command.setOffset(timerConfiguration.getOffset());
        command.setEnabled(this.enabledSubject.getValue());
        command.setSelectedDays(Timer.getIntegerSelectedDayValue(timerConfiguration.getSelectedDays()));
        // The time travels as a decimal string, e.g. 3600000 milliseconds becomes "3600000".
        command.setTime("" + time);
        io.reactivex.subjects.CompletableSubject future = io.reactivex.subjects.CompletableSubject.create();

        // The test compares only the type, so an update for this URI that keeps the requested type
        // confirms the change even if other fields differ.
        UriObjectMatcher matcher = new UriObjectMatcher(getUri(), future,
                apiObject -> ((Timer) apiObject).getType().equals(command.getType()));

        getBridge().sendAsyncWithHandler(command, matcher);

        // Fails with a TimeoutException if no matching update arrives within five seconds.
        return future.timeout(5, TimeUnit.SECONDS);
    }

    /**
     * Get the URI of the executor collection.
     *
     * @return The URI of the executor collection.
     */
    @Override
    public URI getExecutorUri() {
        // Gives the URI "null" when a server timer has no executor, and Java null only for a
        // stored timer that has no executor id.
        return executorIdSubject.getValue();
    }

    /** The scene the timer runs: its executor collection. */
    public URI getSceneUri() {
        return getExecutorUri();
    }


    @Override
    public Completable rename(String name) {
        // Checks the current offers snapshot, the same test getRenameAllowed applies as a stream.
        if (CommandUtils.hasCommand(this.offersSubject.getValue(), RenameDeviceCommand.class.getName())) {
            RenameDeviceCommand cmd = new RenameDeviceCommand(getDeviceID(), name);
            return getBridge().sendCommand(cmd);
        }
        return Completable.error(new Exception("IReactiveTimer.setDisplayName not allowed. Check getRenameAllowed."));
    }

    @Override
    public Observable<Boolean> getRenameAllowed() {
      return  getCommandOffers().map(collection ->
                CommandUtils.hasCommand(collection, RenameDeviceCommand.class.getName()));
    }

    @Override
    public Completable assignExecutorCollection(URI executorId) {
        AssignExecutorCollectionCommand cmd = new AssignExecutorCollectionCommand();
        // A null argument sends a null collection id, and the matcher then waits for a missing
        // executor meta value. Otherwise the id is looked up from the executor in the connection
        // repository.
        String colId = executorId == null ? null:
                getBridge().getConnectionRepository().getExecutor(executorId).getId();
        cmd.setCollectionID(colId);
        cmd.setObjectID(this.deviceId);
        io.reactivex.subjects.CompletableSubject future = io.reactivex.subjects.CompletableSubject.create();

        // Matches when the timer's executor meta value equals the requested id, both possibly null.
        UriObjectMatcher matcher = new UriObjectMatcher(getUri(), future,
                apiObject -> Objects.equals(((Timer) apiObject).getMetaInformation("CONNECTIONS->EXECUTOR_ID"), colId));

        getBridge().sendAsyncWithHandler(cmd, matcher);

        return future.timeout(5, TimeUnit.SECONDS);
    }

    @Override
    public String getDeviceID() {
        return this.deviceId;
    }

    /**
     * Returns an observable of the Executelist Uri.
     *
     * @return Obervable with URI of the Executelist Uri.
     */
    @Override
    public Observable<URI> observeExecutorId() {
        return executorIdSubject;
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return enabledSubject;
    }

    /**
     * Enables or disables the timer.
     *
     * @return Returns the result of the retrieved background task.
     */
    @Override
    public Completable setEnabled(Boolean isEnabled) {
        final io.reactivex.subjects.CompletableSubject future = io.reactivex.subjects.CompletableSubject.create();

        UriObjectMatcher matcher;

        // Unboxes isEnabled, so a null argument throws NullPointerException.
        if (isEnabled) {
            // Each branch waits for the requested state, e.g. enabling completes only on an update
            // that reports isEnabled true.
            matcher = new UriObjectMatcher(getUri(), future, t -> ((Timer) t).isEnabled());
            this.getBridge().sendAsyncWithHandler(new EnableTimerCommand(this.deviceId), matcher);

        } else {
            matcher = new UriObjectMatcher(getUri(), future, t -> !((Timer) t).isEnabled());
            this.getBridge().sendAsyncWithHandler(new DisableTimerCommand(this.deviceId), matcher);

        }

        return future.timeout(5, TimeUnit.SECONDS);
    }

    /**
     * Returns an observable TimerConfiguration object.
     *
     * @return An observable TimerConfiguration object.
     */
    @Override
    public Observable<TimerConfiguration> observeConfiguration() {
        return configurationSubject;
    }

    /**
     * Creates a ReactiveTimer object from stored timer data.
     */
    public ReactiveTimerImpl(TimerData timerData) {
        // With no server timer at hand, the timer, offers and group ids passed to the parent are
        // null.
        super(timerData, null, null, null);
        this.data = timerData;


        // The configuration is rebuilt by reversing the mirror: type and mode names go through
        // valueOf and the days through getSeletedDaysList. A null stored time throws when
        // TimerConfiguration unboxes it.
        initSubjects2();
        // The stored time is the milliseconds that configurationSubject stored.
        this.configurationSubject
                .onNext(new TimerConfiguration(
                        timerData.getType() != null ? Timer.TYPE.valueOf(timerData.getType()) : null,
                        timerData.getPeriod(),
                        Timer.getSeletedDaysList(timerData.getSelectedDays()),
                        timerData.getTime(),
                        timerData.getMode() != null ? Timer.MODE.valueOf(timerData.getMode()) : null,
                        timerData.getOffset())
                );

        // A missing executor id or enabled flag leaves that subject empty, so it emits nothing and
        // getExecutorUri gives null until an update arrives.
        if (timerData.getExecutorId() != null) {
            this.executorIdSubject.onNext(URI.create(timerData.getExecutorId()));
        }

        if (timerData.isEnabled() != null) {
            this.enabledSubject.onNext(timerData.isEnabled());
        }
        // The device id is the text after the first semicolon of the URI, e.g. "x;abc" gives
        // "abc". With no semicolon, indexOf gives -1 and the whole URI is used.
        this.deviceId = this.getUri().toString().substring(this.getUri().toString().indexOf(";")+1);
        // The mirrors replay the values just seeded back into the same data.
        subscribeSubjects();

    }
}
