/*
 * Creates new session entities (alarms, condition collections, connections, schedule groups,
 * scenes, timers and message configurations) behind a progress dialog. Each create method opens a
 * non-cancelable dialog through beginTask, optionally sets an interceptor, and passes execute a
 * callable that picks a name and returns a Single of the new URI. CreationTask checks the
 * connection, subscribes to that Single on the io scheduler, runs the interceptor on the emitting
 * thread and then the caller's listener on the UI thread, dismissing the dialog on every path it
 * reaches.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.alarm.recovery.AlarmConnection;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.NameDeduplicator;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.ProgressDialogFragment;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class EntityCreator {
    private final SessionView client;
    private final Context context;
    private final ConnectionRepository repository;

    /**
     * The Context and repository are read once here from the session view and reused by every
     * create method.
     */
    EntityCreator(SessionView client) {
        this.client = client;
        this.context = client.getScreenContext().getContext();
        this.repository = client.getSessionClient().getConnectionRepository();
    }

    private CreationTask beginTask(int labelId, String uid, Consumer<URI> listener) {
        // The uid becomes the dialog's tag; the configurator turns off cancelation so the dialog
        // stays until CreationTask dismisses it.
        ProgressDialogFragment dialog = client.getScreenContext().getDialogs().showProgressDialog(context.getString(labelId), uid, (d, id) -> d.setCancelable(false));
        return new CreationTask(dialog, listener);
    }


    /**
     * Runs after a condition is created. If the new condition collection has no entries, it adds
     * one AND operator and saves it at the controller, so the collection never starts out empty.
     */
    private void ensureConditionsNotEmpty(URI uri) {
        ConnectionEntry<ConditionCollection> collectionConnection = client.getSessionClient().getConnectionRepository().getConnectionConditions(uri);
        // This blocks until the repository emits a value, then pins the entry.
        ConditionCollection collection = CollectionUtils.awaitValue(collectionConnection.getObservable());
        // Pinning happens whether or not a default operator is added.
        collectionConnection.pin();
        if (collection.getConditions().size() == 0) {
            // no conditions set, add default
            ConditionOperator operator = new ConditionOperator();
            operator.setComparator(ConditionOperator.Operator.AND);
            collection.getConditions().add((bsc.api.modules.connections.model.condition.ACondition) operator);
            repository.updateConditionCollection(collection);
        }
    }

    /**
     * Takes the new scene's actor container once it is known and pins it, as initializeTimer pins
     * the new timer.
     */
    private void initializeScene(URI createdScene) {
        // subscribe pins each actor container the stream emits, not only the first one.
        repository.getExecutor(createdScene).observeActors().subscribe(DeviceActions::pin);
    }

    private void initializeTimer(URI createdUri) {
        ReactiveTimer timer = client.getSessionClient().getDeviceManager().getTimer(createdUri);
        timer.pin();
    }

    public void createAlarm(Consumer<URI> listener) {
        beginTask(R.string.alarms_progress_creating_alarm, "creating-alarm", listener)
                .execute(() -> {
                    String baseName = context.getString(R.string.alarms_field_alarm_default_name_hint);
                    AlarmConnection connection = client.getSessionClient().getAlarmConnection();
                    return connection.createAlarm(NameDeduplicator.buildNameWithSensorUris(baseName, connection.getOrderedDeviceUris(), connection::getAlarm));
                });
    }

    public void createCondition(Consumer<URI> listener) {
        // The interceptor finishes before the listener is posted, so the listener runs after
        // ensureConditionsNotEmpty has returned.
        beginTask(R.string.rules_progress_creating_condition, "creating-condition", listener)
                .setInterceptor(this::ensureConditionsNotEmpty)
                .execute(() -> {
                    String baseName = context.getString(R.string.rules_field_default_name_hint);
                    List<URI> uris = CollectionUtils.awaitValue(repository.getConditionCollectionUris());
                    List<ConnectionEntry<ConditionCollection>> models = CollectionUtil.map(uris, repository::getConnectionConditions);
                    int newNumber = NameDeduplicator.nextNumberForObservables(baseName, models, ConnectionEntry::observeUser);
                    // Example: with base name "Condition" and nextNumberForObservables returning
                    // 4, the new collection is named "Condition 4".
                    String name = baseName + " " + newNumber;
                    return repository.createConditionCollection(name);
                });
    }

    public void createConnection(ConnectionEntry<ConditionCollection> conditions, ExecutorCollectionModel executors, Consumer<URI> listener) {
        beginTask(R.string.rules_progress_creating_connection, "creating-connection", listener)
                .execute(() -> {
                    // Both awaits block until each side emits; the name reads "<condition name> ->
                    // <executor user value>".
                    String connDisplayName = CollectionUtils.awaitValue(conditions.getObservable()).getName() + " -> " + CollectionUtils.awaitValue(executors.observeUser());
                    return repository.createConnection(connDisplayName, conditions.getUri(), executors.getUri());
                });
    }

    public void createHeaterSchedule(Consumer<URI> listener) {
        beginTask(R.string.heating_schedule_progress_creating_heater_schedule, "creating-heater-schedule", listener)
                .execute(() -> repository.createScheduleGroup("Heizplan x"));
    }

    public void createScene(Consumer<URI> listener) {
        beginTask(R.string.scene_progress_creating_scene, "creating_scene", listener)
                .setInterceptor(this::initializeScene)
                .execute(() -> {
                    String baseName = context.getString(R.string.scene_field_scene_default_name_hint);

                    List<? extends BaseClient> models = new ArrayList<>(CollectionUtils.awaitValue(repository.getScenes()));
                    int newNumber = NameDeduplicator.nextNumberForObservables(baseName, models, BaseClient::observeUser);
                    String name = baseName + " " + newNumber;
                    return repository.createScene(name);
                });
    }

    public void createTimer(Consumer<URI> listener) {
        beginTask(R.string.timer_progress_creating_timer, "creating_timer", listener)
                .setInterceptor(this::initializeTimer)
                .execute(() -> {
                    String baseName = context.getString(R.string.timer_default_name);
                    List<URI> uris = new ArrayList<>(CollectionUtils.awaitValue(client.getSessionClient().getDeviceManager().observeTimerUris()));

                    List<ReactiveTimer> timers = CollectionUtil.map(uris, client.getSessionClient().getDeviceManager()::getTimer);
                    int newNumber = NameDeduplicator.nextNumberForObservables(baseName, timers, BaseClient::observeUser);
                    String name = baseName + " " + newNumber;
                    // The timer is created through the device manager rather than the connection
                    // repository, and initializeTimer then pins it by its URI.
                    return client.getSessionClient().getDeviceManager().addDeviceByName(name);
                });
    }

    public void createMessageConfiguration(Consumer<URI> listener) {
        // This dialog uses the same "creating-connection" tag as createConnection.
        beginTask(R.string.usermessages_progress_creating_message_configuration, "creating-connection", listener)
                .execute(() -> {
                    String baseName = context.getString(R.string.usermessages_message_hint_default_name);

                    // One UserMessageConnection is built per existing id so NameDeduplicator can
                    // read their observeUser streams.
                    List<URI> needCreation = CollectionUtils.awaitValue(repository.getUserMessageConnectionIds());
                    final List<UserMessageConnection> connections = new ArrayList<>(needCreation.size());
                    for (URI uri : needCreation) {
                        connections.add(repository.getUserMessageConnection(uri));
                    }
                    int newNumber = NameDeduplicator.nextNumberForObservables(baseName, connections, UserMessageConnection::observeUser);
                    String name = baseName + " " + newNumber;
                    return repository.addUserMessageConnection(name);
                });
    }

    /**
     * Carries one creation from start to finish: the dialog to close, the caller's listener and an
     * optional interceptor, which must be set before execute.
     */
    private class CreationTask {
        final ProgressDialogFragment dialog;
        final Consumer<URI> listener;
        Consumer<URI> interceptor = null;

        CreationTask(ProgressDialogFragment dialog, Consumer<URI> listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        private boolean ensureConnected() {
            // When disconnected, the dialog is closed and an alert shown; the creation callable is
            // then never called.
            if (!client.getModel().isConnected()) {
                Timber.w("Can't create function, client is not connected!");
                dismissDialog();
                client.getScreenContext().getDialogs().showAlert(context.getString(R.string.connection_not_connected), "not-connected");
                return false;
            }
            return true;
        }

        void execute(Callable<Single<URI>> call) {
            UiThread.run(() -> {
                try {
                    if (!ensureConnected()) {
                        return;
                    }
                    // call.call() itself runs inside this UI-thread block; only subscribing to the
                    // returned Single moves to the io scheduler. Errors are posted back to the UI
                    // thread before handleError runs.
                    call.call()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(this::notifyResult, e -> UiThread.run(() -> handleError(e)));
                } catch (Exception e) {
                    // Catches exceptions thrown while building the Single; this path is already on
                    // the UI thread, so handleError is called directly.
                    handleError(e);
                }
            });
        }

        void handleError(Throwable e) {
            String errorMessage = e.getMessage();
            Timber.e(e, "Creating Function failed");
            dismissDialog();
            // The exception's message, which may be null, is formatted into the internal-error
            // text.
            client.getScreenContext().getDialogs().showAlert(context.getString(R.string.error_internal_error, errorMessage), "creation-failed");
        }

        void notifyResult(URI uri) {
            // The interceptor runs on the thread that emitted the URI, before anything is posted;
            // its exceptions are logged and do not stop the listener.
            if (interceptor != null) {
                try {
                    interceptor.accept(uri);
                } catch (Exception inner) {
                    Timber.e(inner, "Exception in interceptor");
                }
            }
            // The listener and the dismissal run together on the UI thread; a failing or null
            // listener still ends with the dialog dismissed.
            UiThread.run(() -> {
                if (listener != null) {
                    try {
                        listener.accept(uri);
                    } catch (Exception inner) {
                        Timber.e(inner, "Exception in listener");
                    }
                }
                dismissDialog();
            });
        }

        CreationTask setInterceptor(Consumer<URI> onCreated) {
            this.interceptor = onCreated;
            // Returns this so the call can be chained between beginTask and execute.
            return this;
        }

        void dismissDialog() {
            try {
                // Failures while dismissing are logged and swallowed so the success and error
                // paths still finish.
                dialog.dismiss();
            } catch (Exception inner) {
                Timber.e(inner, "Exception while dismissing dialog");
            }
        }
    }
}
