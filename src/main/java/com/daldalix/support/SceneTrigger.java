/*
 * Tracks the current scene from an executor collection model and the state sensor that drives it.
 * Each scene emitted by observeActors replaces the tracked sensor, its state subscription and its
 * ToggleTrigger. The listener is told of the scene, then the sensor, then each state change.
 * Listener exceptions are logged and swallowed so a failing listener can't end the upstream
 * subscriptions. dispose ends the scene subscription and the current state subscription, and
 * toggle forwards to the current ToggleTrigger when a state sensor is known.
 */
package com.daldalix.support;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import timber.log.Timber;

public class SceneTrigger implements Disposable {

    private final ExecutorCollectionModel environment;
    private final SceneTriggerListener listener;
    private volatile ReactiveStateSensor sensor;
    private volatile ExecutorDevice scene;
    private final DisposableBag subscriptions;
    /**
     * Starts as UNKNOWN and is overwritten by each state emission of the current sensor.
     */
    private volatile Enum<ActorContainer.State> state;

    private volatile ToggleTrigger toggle;
    private volatile Disposable stateSubscription;
    private final BaseScreen app;

    public interface SceneTriggerListener {
        void onStateChanged(Enum<ActorContainer.State> state);

        void onSensorChanged(ReactiveStateSensor sensor);

        void onSceneChanged(ExecutorDevice scene);
    }

    public SceneTrigger(@NonNull ExecutorCollectionModel pEnvironment, @NonNull BaseScreen pApp, @Nullable SceneTriggerListener pListener) {
        environment = Objects.requireNonNull(pEnvironment);
        app = Objects.requireNonNull(pApp);
        listener = pListener;
        subscriptions = new DisposableBag(this);
        state = ActorContainer.State.UNKNOWN;

        // This subscription is added to subscriptions, so dispose() ends it.
        subscriptions.add(environment.observeActors().subscribe(this::onSceneChanged));
    }

    /**
     * Looks each URI up through the session client's device manager, keeping the URIs' order.
     */
    private Collection<SensorInfo> resolveSensors(Collection<URI> sensorURIs) {
        Collection<SensorInfo> result = new ArrayList<>(sensorURIs.size());
        for(URI uri : sensorURIs) {
            result.add(app.getSessionClient().getDeviceManager().getSensor(uri));
        }
        return result;
    }

    private void onStateChanged(Object pState) {
        // The emitted state is stored as a raw Enum before the listener sees it.
        state = (Enum) pState;
        if(listener != null) {
            try {
                listener.onStateChanged(state);
            }
            catch (Exception e) {
                Timber.e(e, "Exception in scene trigger listener!");
            }
        }
    }

    private void onSceneChanged(ExecutorDevice pScene) {
        scene = pScene;
        if(listener != null) {
            try {
                listener.onSceneChanged(pScene);
            }
            catch (Exception e) {
                Timber.e(e, "Exception in scene trigger listener!");
            }
        }

        // If several sensors qualify, the last ReactiveStateSensor wins. If none qualify, no
        // sensor is set.
        if(stateSubscription != null) {
            // Disposing before the new lookup stops the previous sensor from delivering states
            // after the scene has changed.
            stateSubscription.dispose();
            stateSubscription = null;
        }
        // Cleared first, so a scene without a state sensor leaves both fields null instead of
        // keeping the previous scene's sensor.
        sensor = null;
        toggle = null;
        for(SensorInfo info : resolveSensors(CollectionUtils.unwrap(pScene.getSensorURIs()))) {
            if(info instanceof ReactiveStateSensor) {
                sensor = (ReactiveStateSensor) info;
            }
        }

        // With no state sensor, the listener gets no onSensorChanged call and state keeps its last
        // value.
        if(sensor == null) {
            return;
        }

        if(listener != null) {
            try {
                listener.onSensorChanged(sensor);
            }
            catch (Exception e) {
                Timber.e(e, "Exception in scene trigger listener!");
            }
        }

        // Each scene change replaces the previous state subscription.
        stateSubscription = sensor.getState().subscribe(this::onStateChanged);
        // The trigger treats RUNNING as on and STOPPED as off.
        toggle = new ToggleTrigger(sensor, ActorContainer.State.RUNNING, ActorContainer.State.STOPPED);
        state = ActorContainer.State.UNKNOWN;
    }

    @Nullable
    public ExecutorDevice getScene() {
        return scene;
    }

    @Nullable
    public Enum<ActorContainer.State> getState() {
        return state;
    }

    @NonNull
    public ExecutorCollectionModel getEnvironment() {
        return environment;
    }

    @Override
    public void dispose() {
        subscriptions.dispose();
        if(stateSubscription != null) {
            stateSubscription.dispose();
        }
    }

    @Nullable
    public ToggleTrigger getToggle() {
        return toggle;
    }

    @Nullable
    public ReactiveStateSensor getSensor() {
        return sensor;
    }

    @Override
    public boolean isDisposed() {
        // Reports only the bag's status; dispose ends the state subscription alongside it.
        return subscriptions.isDisposed();
    }

    /**
     * Until a scene with a state sensor has arrived, toggle only logs a warning.
     */
    public void toggle() {
        if(toggle != null) {
            toggle.toggleOn();
        }
        else {
            Timber.w("toggle was called, but the sensor trigger is (still) null! Ignoring.");
        }
    }
}
