/*
 * Drives one row of the scene overview for an executor collection. A SceneTrigger is created in
 * onTargetSet and reports state changes, and onStateChanged turns RUNNING and STOPPED into an
 * active flag, a colour, a label and an activation timestamp that data binding reads through the
 * getters. A STOPPED report is held back until DELAY_MS have passed since the last RUNNING report,
 * so even a very short run still shows as active for half a second. onStartClicked shows RUNNING
 * at once and then asks the trigger to toggle. A row click opens the scene details only when
 * isActiveState() is false.
 */
package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.modules.core.model.sensor.state.ActorContainer;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.SceneTrigger;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Cancellable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

@EBean
public class ActorContainerViewModel
        extends ItemViewModel<ExecutorCollectionModel, SessionView> {
    /**
     * Minimum time in milliseconds that the active look stays on screen after a RUNNING report.
     */
    private static final long DELAY_MS = 500;
    /**
     * Created in onTargetSet; onStartClicked toggles through it, so a target must be set before
     * the start button can work.
     */
    private SceneTrigger stateSubscription;
    /**
     * Handle of the pending scheduleDeactivate call; cancelTimer clears it.
     */
    private Cancellable timer;
    private String label;
    private boolean active;
    private int statusRes;
    /**
     * The state from the previous report, null until the first one arrives; the RUNNING branch
     * uses it to tell a change into RUNNING from a repeated report.
     */
    private Enum<ActorContainer.State> lastState;
    /**
     * Wall-clock time of the latest RUNNING report, or -1 while inactive.
     */
    private long activatedAt = -1;

    @Bean
    AppModel settings;

    private void onStateChanged(Enum<ActorContainer.State> now) {
        if (now.equals(ActorContainer.State.RUNNING)) {
            active = true;
            statusRes = R.color.active;
            label = getString(R.string.scene_label_active);
            activatedAt = System.currentTimeMillis();
            notifyPropertyChanged(BR.statusResId);
            notifyPropertyChanged(BR.statusText);
            // A move into RUNNING from a different earlier state schedules a STOPPED pass DELAY_MS
            // later. The very first report, or a repeated RUNNING, cancels any pending pass
            // instead.
            if (!now.equals(lastState) && lastState != null) {
                timer = UiThread.schedule(DELAY_MS, () -> scheduleDeactivate());
            } else {
                cancelTimer();
            }
        } else if (now.equals(ActorContainer.State.STOPPED)) {
            // Keep the active state shown for at least DELAY_MS after activation.
            long timeSinceActivation = System.currentTimeMillis() - activatedAt;
            // Example: activated at 1000 ms and STOPPED at 1200 ms gives 500 - 200 = 300 ms left
            // to wait. When activatedAt is -1 the elapsed time is huge, timeLeft goes negative,
            // and the row turns inactive at once.
            long timeLeft = DELAY_MS - timeSinceActivation;
            if (timeLeft <= 0) {
                this.setInactive();
            } else {
                // The handle of this delayed call is not stored, so cancelTimer has no effect on
                // it.
                UiThread.schedule(timeLeft, this::setInactive);
            }
        }
        // Stored only after handling, so the RUNNING branch compares against the previous report
        // rather than this one.
        this.lastState = now;
    }

    /**
     * Resets to the inactive look and sets the activation stamp back to -1, so a later STOPPED
     * report computes no wait.
     */
    private void setInactive() {
        statusRes = R.color.inactive;
        active = false;
        label = getString(R.string.scene_label_inactive);
        activatedAt = -1;
        notifyPropertyChanged(BR.statusResId);
        notifyPropertyChanged(BR.statusText);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private void setStatusRes(int statusRes) {
        this.statusRes = statusRes;
    }

    /**
     * Timer callback: it drops the handle and then takes the STOPPED path, which applies the same
     * DELAY_MS hold.
     */
    private void scheduleDeactivate() {
        cancelTimer();
        onStateChanged(ActorContainer.State.STOPPED);
    }

    /**
     * The handle is set to null only when cancel succeeds; a failing cancel is logged and the
     * handle is kept.
     */
    private void cancelTimer() {
        if (timer != null) {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception e) {
                Timber.e("Timer cleared failed");
            }
        }
    }

    @Override
    protected void onTargetSet(ExecutorCollectionModel item) {
        // The trigger is registered for disposal along with this view model and also kept in
        // stateSubscription for onStartClicked. Only state changes are forwarded; sensor and scene
        // callbacks are ignored.
        onDisposeCascade(
                stateSubscription = new SceneTrigger(item,
                        getSession(),
                        new SceneTrigger.SceneTriggerListener() {
                            @Override
                            public void onStateChanged(Enum<ActorContainer.State> now) {
                                ActorContainerViewModel.this.onStateChanged(now);
                            }

                            @Override
                            public void onSensorChanged(ReactiveStateSensor sensor) {

                            }

                            @Override
                            public void onSceneChanged(ExecutorDevice de) {

                            }
                        })
        );
    }

    @Override
    protected void onActiveChanged(boolean active) {
        // The blocked overlay's visibility comes from isActiveState, so it is refreshed whenever
        // the active flag changes.
        notifyPropertyChanged(BR.blockedFlag);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void onClick(View view) {
        if (isActiveState()) {
            return;
        }
        getSession().showDetails(getTarget().getUri(), false);
    }

    @Bindable
    public int getBlockedFlag() {
        return ViewBindings.toVisibility(isActiveState());
    }

    /**
     * RUNNING is applied before the toggle so the row reacts immediately, without waiting for the
     * trigger to report back.
     */
    public void onStartClicked(View view) {
        onStateChanged(ActorContainer.State.RUNNING);
        stateSubscription.toggle();
    }

    @Bindable
    public int getStatusResId() {
        // Each read overwrites statusRes with the colour that getColor resolves from the active
        // flag, not with the resource id that onStateChanged and setInactive store.
        setStatusRes(getColor(active
                ? R.color.active
                : R.color.inactive));
        return statusRes;
    }
}
