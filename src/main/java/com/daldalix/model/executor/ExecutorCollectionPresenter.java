/*
 * Presents one server-side ExecutorCollection as reactive state held in RxJava subjects. The
 * constructor seeds the name and step list, registers the scene URI for live updates on each
 * sensor device, then wires subscriptions. When scenes are reported loaded, the actor device is
 * found among ActorContainer devices or created by command, and its URI resolves actorUri; the
 * actor's enabled flag, status and device URIs then feed active, label and actorUris. rename and
 * updateExecutors send the whole collection and change local state only on completion; close
 * undoes the live-update links and resets the actor.
 */
package com.daldalix.model.executor;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.connections.commands.AddExecutorDeviceCommand;
import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.DelayExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;
import bsc.api.transport.result.ObjectResult;

import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device3.DeviceRepositoryImpl;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ExecutorBackedDevice;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveDevice;
import com.daldalix.model.timer.ReactiveTimerImpl;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExecutorCollectionPresenter implements ExecutorCollectionModel {
    /**
     * Starts false and becomes true only from the actor device's enabled stream, so a true value
     * implies actorUri already has a value.
     */
    private BehaviorSubject<Boolean> active;
    /**
     * Emits at most once; hasValue tells whether the actor device is known yet.
     */
    private SingleSubject<URI> actorUri;
    private BehaviorSubject<Collection<URI>> actorUris;
    private ServerClient context;
    /**
     * Set while an AddExecutorDeviceCommand is pending so that repeated scenes-loaded events do
     * not create a second actor.
     */
    private boolean creating;
    private BehaviorSubject<Collection<ExecutorEntry>> executors;
    private String id;
    private BehaviorSubject<String> label;
    private BehaviorSubject<String> name;
    private List<Disposable> subscriptions;
    /**
     * Entity URI of this collection: added as a live-update URI on sensor devices, returned by
     * getUri and matched against each timer's scene URI.
     */
    private URI sceneUri;

    /**
     * Diffs the sensor device URIs of the old and new step lists: devices only in the old set drop
     * sceneUri, and every device in the new set gets it added. For old {A, B} and new {B, C}, A is
     * unlinked while B and C both get addLiveUpdateUri. Delay steps are ignored.
     */
    private void updateSceneLinks(Collection<ExecutorEntry> collection, Collection<ExecutorEntry> collection2) {
        Set<URI> hashSet = new HashSet<URI>();
        Set<URI> hashSet2 = new HashSet<URI>();
        for (ExecutorEntry executorEntry : collection) {
            if (!(executorEntry instanceof SensorEntry)) continue;
            hashSet.add(((SensorEntry) executorEntry).getDeviceUri());
        }
        for (ExecutorEntry executorEntry : collection2) {
            if (!(executorEntry instanceof SensorEntry)) continue;
            hashSet2.add(((SensorEntry) executorEntry).getDeviceUri());
        }
        for (URI uri : hashSet) {
            if (hashSet2.contains(uri)) continue;
            // Devices missing from the device manager are skipped.
            ReactiveDevice reactiveDevice = (ReactiveDevice) this.context.getDeviceManager().getDevice(uri);
            if (reactiveDevice == null) continue;
            reactiveDevice.removeLiveUpdateUri(this.sceneUri);
        }
        for (URI uri : hashSet2) {
            ReactiveDevice reactiveDevice = (ReactiveDevice) this.context.getDeviceManager().getDevice(uri);
            if (reactiveDevice == null) continue;
            reactiveDevice.addLiveUpdateUri(this.sceneUri);
        }
    }

    // Looks up the actor device of this collection; orphaned actor devices are reset, a missing one gets created.
    private void onActiveChanged(boolean bl) {
        // A false emission, or any emission after the actor is known, does nothing.
        if (bl && !this.actorUri.hasValue()) {
            for (Device2 device2 : ((DeviceRepositoryImpl) this.context.getDeviceManager()).getDevicesByType(Enumerations.DeviceType.ActorContainer)) {
                ExecutorBackedDevice executorBackedDevice = (ExecutorBackedDevice) device2;
                if (executorBackedDevice.getExecutor() == null) {
                    executorBackedDevice.resetDevice();
                    continue;
                }
                if (!executorBackedDevice.getExecutor().equals(this)) continue;
                // A SingleSubject keeps only its first value, so if several devices match, the
                // first one found wins.
                this.actorUri.onSuccess(executorBackedDevice.getUri());
            }
            if (!this.actorUri.hasValue() && !this.creating) {
                this.creating = true;
                this.createActor();
            }
        }
    }

    /**
     * Asks the server to create the actor device for this collection id, named with the current
     * name. creating is cleared on success and on error, so after a failure the next scenes-loaded
     * true tries again.
     */
    private void createActor() {
        AddExecutorDeviceCommand command = new AddExecutorDeviceCommand();
        command.setExecutorCollectionID(this.id);
        command.setName(this.name.getValue());
        this.context.sendCommandWithResult(command, (subject, object) -> this.handleCreateResult(subject, object))
                .subscribe(uri -> {
                    this.creating = false;
                    this.actorUri.onSuccess((URI) uri);
                }, throwable -> {
                    this.creating = false;
                    timber.log.Timber.e(throwable);
                });
    }

    /**
     * Result handler for the add command: an ObjectResult carries the new device, which is put
     * into the repository before its URI is emitted so that getDevice can resolve it when
     * observeActors maps the URI. Any other result goes to CommandUtils.handleFailure.
     */
    private boolean handleCreateResult(Object subject, Object object) {
        SingleSubject optionalSubject = (SingleSubject) subject;
        if (object instanceof ObjectResult) {
            ADevice aDevice = (ADevice) ((ObjectResult) object).getObject();
            ((DeviceRepositoryImpl) this.context.getDeviceManager()).updateDevice(aDevice);
            optionalSubject.onSuccess(this.context.getUriFactory().getEntityUri(aDevice.getDeviceID()));
        } else {
            CommandUtils.handleFailure(object, optionalSubject, "createActor"); //NON-NLS
        }
        return true;
    }

    private List<AExecutor> toAExecutors(Collection<ExecutorEntry> collection) {
        ArrayList<AExecutor> arrayList = new ArrayList<AExecutor>();
        for (ExecutorEntry executorEntry : collection) {
            arrayList.add(executorEntry.createExecutor());
        }
        return arrayList;
    }

    private List<AExecutor> currentExecutors() {
        return this.toAExecutors(this.executors.getValue());
    }

    private void initSubjects() {
        this.name = BehaviorSubject.create();
        this.executors = BehaviorSubject.create();
        this.actorUri = SingleSubject.create();
        // active and actorUris have defaults so new subscribers get a value at once; the other
        // subjects wait for their first emission.
        this.active = BehaviorSubject.createDefault(Boolean.FALSE);
        this.label = BehaviorSubject.create();
        this.actorUris = BehaviorSubject.createDefault(new ArrayList<>());
    }

    private void subscribeAll() {
        // Each name emission waits for the actor URI and then renames the actor device, so the
        // device name follows the collection name.
        this.subscriptions.add(this.name.subscribe(newName -> this.actorUri.subscribe(uri -> this.context.getDeviceManager().getDevice(uri).rename(newName))));
        this.subscriptions.add(this.context.getConnectionRepository().observeScenesLoaded().subscribe(bl -> this.onActiveChanged(bl)));
        // Each of these waits for the actor device, then forwards one of its streams into a
        // subject; the inner disposables are stored for close.
        this.observeActors().subscribe(device -> this.subscriptions.add(device.observeEnabled().subscribe(bl -> this.active.onNext(bl))));
        this.observeActors().subscribe(device -> this.subscriptions.add(device.observeStatus().subscribe(status -> this.label.onNext(status))));
        this.observeActors().subscribe(device -> this.subscriptions.add(device.observeDeviceUris().subscribe(uris -> this.actorUris.onNext(uris))));
    }

    public ExecutorCollectionPresenter(ExecutorCollection executorCollection, ServerClient serverClient) {
        this.subscriptions = new ArrayList<Disposable>();
        this.creating = false;
        // Subjects come first because loadExecutors and subscribeAll push into them; sceneUri is
        // set before loadExecutors because that method registers it on sensor devices.
        this.initSubjects();
        this.context = serverClient;
        this.sceneUri = serverClient.getUriFactory().getEntityUri(executorCollection.getID());
        this.id = executorCollection.getID();
        if (executorCollection.getName() != null) {
            this.name.onNext(executorCollection.getName());
        }
        this.loadExecutors(executorCollection);
        // Wired last, so the name is already present when the rename subscription starts.
        this.subscribeAll();
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Observable<Collection<URI>> observeDevices() {
        // Re-filters on each timer URI emission, keeping timers whose scene URI equals this
        // collection's; every listed timer must be a ReactiveTimerImpl.
        return this.context.getDeviceManager().observeTimerUris().map(collection -> {
            Collection<URI> arrayList = new ArrayList<URI>();
            for (URI uri : collection) {
                if (!((ReactiveTimerImpl) this.context.getDeviceManager().getTimer(uri)).getSceneUri().equals(this.sceneUri))
                    continue;
                arrayList.add(uri);
            }
            return arrayList;
        });
    }

    public void loadExecutors(ExecutorCollection executorCollection) {
        ArrayList<ExecutorEntry> arrayList = new ArrayList<ExecutorEntry>();
        // Only delay, value sensor and state sensor executors become entries; any other executor
        // type is dropped from the local list.
        for (AExecutor aExecutor : executorCollection.getExecutors()) {
            if (aExecutor instanceof DelayExecutor) {
                arrayList.add(new DelayEntry((DelayExecutor) aExecutor));
                continue;
            }
            if (aExecutor instanceof ValueSensorExecutor) {
                arrayList.add(new ValueSensorEntry((ValueSensorExecutor) aExecutor, this.context));
                continue;
            }
            if (!(aExecutor instanceof StateSensorExecutor)) continue;
            arrayList.add(new StateSensorEntry((StateSensorExecutor) aExecutor, this.context));
        }
        this.executors.onNext(arrayList);
        // Registers this collection for live updates on each sensor's device; devices not in the
        // device manager are skipped.
        for (ExecutorEntry executorEntry : this.executors.getValue()) {
            if (!(executorEntry instanceof SensorEntry)) continue;
            ReactiveDevice reactiveDevice = (ReactiveDevice) this.context.getDeviceManager().getDevice(((SensorEntry) executorEntry).getDeviceUri());
            if (reactiveDevice == null) continue;
            reactiveDevice.addLiveUpdateUri(this.sceneUri);
        }
    }

    @Override
    public Observable<Boolean> observeActive() {
        return this.active;
    }

    @Override
    public Single<ExecutorDevice> observeActors() {
        // Resolves once actorUri has a value; the device is looked up each time the Single is
        // subscribed.
        return this.actorUri.map(uri -> (ExecutorDevice) this.context.getDeviceManager().getDevice(uri));
    }

    @Override
    public io.reactivex.Completable rename(String string) {
        ExecutorCollection executorCollection = new ExecutorCollection();
        executorCollection.setName(string);
        executorCollection.setID(this.id);
        // Sends the whole collection with the current steps; the local name changes only after the
        // command completes, and errors are logged.
        executorCollection.setExecutors(this.currentExecutors());
        UpdateExecutorCollectionCommand updateExecutorCollectionCommand = new UpdateExecutorCollectionCommand();
        updateExecutorCollectionCommand.setExecutorCollection(executorCollection);
        io.reactivex.Completable backgroundTasks = this.context.sendCommand(updateExecutorCollectionCommand);
        backgroundTasks.subscribe(() -> this.name.onNext(string), timber.log.Timber::e);
        return backgroundTasks;
    }

    @Override
    public Observable<String> observeStatus() {
        return this.label;
    }

    @Override
    public URI getUri() {
        return this.sceneUri;
    }

    @Override
    public io.reactivex.Completable setStatus(String string) {
        // Forwarded to the actor device once it is known; the returned Completable completes at
        // once either way.
        this.observeActors().subscribe(device -> device.setStatus(string));
        return io.reactivex.Completable.complete();
    }

    @Override
    public Observable<Collection<ExecutorEntry>> observeExecutors() {
        return this.executors;
    }

    @Override
    public Observable<Collection<URI>> observeActorUris() {
        return this.actorUris;
    }

    @Override
    public io.reactivex.Completable close() {
        // Disposes the stored subscriptions first, then removes sceneUri from each sensor device,
        // then resets the actor device if its URI is known and the device still exists in the
        // manager.
        for (Disposable rxSubscription : this.subscriptions) {
            rxSubscription.dispose();
        }
        for (ExecutorEntry executorEntry : this.executors.getValue()) {
            if (!(executorEntry instanceof SensorEntry)) continue;
            ReactiveDevice reactiveDevice = (ReactiveDevice) this.context.getDeviceManager().getDevice(((SensorEntry) executorEntry).getDeviceUri());
            if (reactiveDevice == null) continue;
            reactiveDevice.removeLiveUpdateUri(this.sceneUri);
        }
        if (this.actorUri.getValue() != null && this.context.getDeviceManager().getDevice(this.actorUri.getValue()) != null) {
            return this.context.getDeviceManager().getDeviceByUri(this.actorUri.getValue()).resetDevice();
        }
        return io.reactivex.Completable.complete();
    }

    @Override
    public Observable<String> observeUser() {
        return this.name;
    }

    @Override
    public io.reactivex.Completable moveDevice(URI uri) {
        // Allowed only while active is true, which implies the actor URI is set.
        if (this.active.getValue().booleanValue()) {
            return this.context.getDeviceManager().getDeviceByUri(this.actorUri.getValue()).moveToGroup(uri);
        }
        return io.reactivex.Completable.error(new Exception("MOVE SCENE NOT ALLOWED ## either Pairing is inactive or MoveDeviceCommandOffer is missing."));
    }

    @Override
    public io.reactivex.Completable updateExecutors(Collection<ExecutorEntry> collection) {
        ExecutorCollection executorCollection = new ExecutorCollection();
        executorCollection.setName(this.name.getValue());
        executorCollection.setID(this.id);
        executorCollection.setExecutors(this.toAExecutors(collection));
        UpdateExecutorCollectionCommand updateExecutorCollectionCommand = new UpdateExecutorCollectionCommand();
        updateExecutorCollectionCommand.setExecutorCollection(executorCollection);
        io.reactivex.Completable backgroundTasks = this.context.sendCommand(updateExecutorCollectionCommand);
        backgroundTasks.subscribe(() -> {
            // Must run before onNext, because it reads the old list from executors to find devices
            // that lost their link.
            this.updateSceneLinks(this.executors.getValue(), collection);
            this.executors.onNext(collection);
        }, timber.log.Timber::e);
        return backgroundTasks;
    }
}
