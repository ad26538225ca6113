/*
 * Adapts a reactive enum state sensor for the UI: it mirrors the sensor's current state and its
 * list of possible states, turns them into labels and picks a display mode. onSensorBound
 * subscribes to both streams; each emission updates stateList, stateLabels or selectedState, after
 * which refreshView recomputes the mode, syncs the spinner and notifies BR.media. Choosing a
 * spinner entry sends setState to the sensor and marks the choice pending until the sensor reports
 * it. stateList is guarded by its own monitor.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.resources.BR;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.SensorNames;

import io.reactivex.Observable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class EnumSensorViewModel<S extends Enum<S>> extends SensorViewModel {

    @NonNull
    private final Set<S> possibleStates;
    @NonNull
    private final List<S> stateList;
    private final S defaultState;
    /**
     * Recomputed by refreshView; stays VIEW_ONLY while the view model is inactive.
     */
    private volatile SelectionMode mode = SelectionMode.VIEW_ONLY;
    /**
     * State requested from the sensor but not yet reported back; onStateChanged clears it when
     * that state arrives.
     */
    private volatile S pendingState;
    private volatile S selectedState;
    private volatile String[] stateLabels;
    /**
     * Returned by getProgress; only forceState changes it after construction.
     */
    private int selectedIndex;
    private ReactiveStateSensor<S> sensorState;

    EnumSensorViewModel(@NonNull S defaultState, @NonNull S... values) {
        this.defaultState = defaultState;
        // Duplicates in values collapse here, so possibleStates.size() counts distinct states;
        // stateList stays empty until the first possible-states emission.
        this.possibleStates = new HashSet<>(Arrays.asList(values));
        this.stateList = new ArrayList<>(possibleStates.size());

        this.pendingState = null;
        this.selectedIndex = 0;
    }

    private SelectionMode computeMode() {
        if (!isActive()) {
            return SelectionMode.VIEW_ONLY;
        }
        // Example: possible states {ON, OFF, UNKNOWN} with default UNKNOWN, stateList [ON, OFF]
        // and selected ON give {ON, OFF}, size 2, so SWITCH. A null selection also differs from
        // the default, but adding null makes the set size 3, so it falls through to SPINNER.
        if (possibleStates.size() == 3 && selectedState != defaultState) {
            Set<S> toCompare = new HashSet<>(stateList);
            toCompare.add(selectedState);
            if (toCompare.size() <= 2) {
                return SelectionMode.SWITCH;
            }
        }
        return SelectionMode.SPINNER;
    }

    @Override
    public S getEnumValue(int id) {
        return stateList.get(id);
    }

    private void updateStateLabels(List<S> allValid) {
        synchronized (stateList) {
            stateList.clear();
            // The pending or current state is put first when the sensor no longer lists it, so the
            // spinner can still show it. Example: valid [ON, OFF] and current UNKNOWN give
            // stateList [UNKNOWN, ON, OFF].
            S initial = pendingState != null ? pendingState : getCurrentState();
            if (initial != null && !allValid.contains(initial)) {
                stateList.add(initial);
            }
            stateList.addAll(allValid);

            final String[] labels = new String[stateList.size()];
            for (int i = 0; i < stateList.size(); ++i) {
                // Labels are built in stateList order, so index i of stateLabels names
                // stateList.get(i).
                labels[i] = SensorNames.getSensorLabelForKey(sensorState.getClassName(), stateList.get(i).toString(), getContext());
            }
            stateLabels = labels;
        }
        // Called after the monitor is released; refreshView takes it again itself.
        refreshView();
    }

    private void onStateChanged(S newState) {
        selectedState = newState;
        // Only the awaited state clears the pending marker; any other report leaves it in place.
        if (newState.equals(pendingState)) {
            pendingState = null;
        }
        refreshView();
    }

    @Override
    public String getSubtitle() {
        if (!isActive()) {
            return null;
        }
        return getState();
    }

    private void refreshView() {
        mode = computeMode();
        synchronized (stateList) {
            // update slider position
            if (isSpinnerMode()) {
                // indexOf gives -1 when selectedState is absent from stateList, and that value is
                // passed on as is.
                super.setSpinnerSelection(stateList.indexOf(selectedState));
            }
            notifyPropertyChanged(BR.media);
        }
    }

    @Override
    boolean isSpinnerMode() {
        return mode == SelectionMode.SPINNER;
    }

    @Override
    boolean isInteractive() {
        return mode == SelectionMode.SWITCH;
    }

    @Override
    boolean hasState() {
        // hasState is true only in VIEW_ONLY mode.
        return mode == SelectionMode.VIEW_ONLY;
    }

    @Override
    public Object getValue() {
        return getCurrentState();
    }

    @Override
    public ExecutorEntry createValueModel(Object value, int toolId) {
        // value must be an Enum; the entry ties it to the sensor URI, the tool id and the
        // session's current URI.
        return new StateSensorEntry(getStateHolder().getUri(), (Enum) value, toolId, getSession().getCurrentUri());
    }

    @Override
    public String[] getSpinnerItems() {
        if (stateLabels == null) {
            // Never returns null: before the first possible-states emission this is an empty
            // array.
            stateLabels = new String[0];
        }
        return stateLabels;
    }

    @Override
    public Observable<Boolean> observeActive() {
        ReactiveStateSensor<S> stateHolder = getStateHolder();
        return stateHolder.isSensorActive();
    }

    @Override
    void onSensorBound() {
        super.onSensorBound();
        this.sensorState = (ReactiveStateSensor<S>) getSensor();
        // Both subscriptions are handed to onDisposeCascade; refreshView then runs once even if
        // neither stream has emitted yet.
        onDisposeCascade(
                sensorState.getState()
                        .subscribe(this::onStateChanged),
                sensorState.getPossibleStates()
                        .subscribe(this::updateStateLabels)
        );
        refreshView();
    }

    @Override
    void onActiveChanged(Boolean active) {
        super.onActiveChanged(active);
        refreshView();
    }

    @Override
    public void setSpinnerSelection(int id) {
        super.setSpinnerSelection(id);
        // super still receives an out-of-range id; only the sensor write is skipped.
        if (!isValidIndex(id)) {
            return;
        }

        // This local shadows the field; the field changes only when the sensor emits the new state
        // through onStateChanged.
        S selectedState = stateList.get(id);
        if (passesTrigger(selectedState)) {
            // pendingState is set only once the setState completable completes.
            LoggingCompletableObserver.subscribeWithRunnable(getStateHolder().setState(selectedState),
                    String.format("Trigger new state '%s'.", selectedState),
                    () -> pendingState = selectedState);
            activate();
        }
    }

    /**
     * Get the currently selected state.
     */
    S getCurrentState() {
        return selectedState;
    }

    @Override
    public int getStateIndex(Enum eValue) {
        return stateList.indexOf(eValue);
    }

    @Override
    public String getState() {
        if (selectedState == null) {
            return getStringOrEmpty(R.string.unknown);
        }
        return SensorNames.getSensorLabelForKey(sensorState.getClassName(), getCurrentState().toString(), getContext());
    }

    @Override
    public int getProgress() {
        return selectedIndex;
    }

    /**
     * Shows the given state and moves the slider to it.
     */
    public void forceState(S state) {
        final int foundId = stateList.indexOf(state);
        // A state not in stateList is logged and ignored, leaving the view unchanged.
        if (foundId == -1) {
            Timber.e("Can't force state '%s' -- it's not a possible state for this sensor view model (%s)!", state, this);
            return;
        }
        super.setSpinnerSelection(foundId);
        selectedIndex = foundId;
        selectedState = state;
        notifyPropertyChanged(BR.media);
    }

    ReactiveStateSensor<S> getStateHolder() {
        return sensorState;
    }

    private enum SelectionMode {
        VIEW_ONLY,
        SPINNER,
        SWITCH
    }
}
