/*
 * Backs one row of a rule's condition list and turns a ConditionNode into bindable labels, spinner
 * entries and indices. bindCondition first resets all display state and then branches on the
 * node's kind. Sensor nodes look up their sensor through the session client, load either state
 * labels or a value tracker, and choose a comparator list. Time nodes and groups only build a
 * label. The bound setters write the chosen index back into the node. A subscription to the
 * client's connection state drives sensorAvailable, which gates the edit and delete clicks.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.Bindable;

import bsc.api.Enumerations;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;
import bsc.api.modules.connections.model.condition.time.TimeCondition;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.condition.SensorConditionNode;
import com.daldalix.model.condition.StateConditionNode;
import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.model.condition.ValueConditionNode;
import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.MathUtil;
import com.daldalix.support.SensorNames;
import com.daldalix.support.TimeUtils;
import com.daldalix.support.ValueRangeTracker;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FormattedException;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@EBean
public class SensorConditionViewModel extends BaseViewModel<SessionView> {

    /**
     * Comparators offered for state sensors; the list order is the spinner order, so
     * comparatorIndex and comparatorLabels index straight into it.
     */
    private static final List<ComparatorOption> stateComparators = Arrays.asList(
            new ComparatorOption(StateSensorCondition.Comparator.EQUAL, R.string.comparator_equal),
            new ComparatorOption(StateSensorCondition.Comparator.NOT_EQUAL, R.string.comparator_not_equal)
    );

    /**
     * Comparators offered for value sensors, using the same index contract as the state list but
     * adding ordering comparisons.
     */
    private static final List<ComparatorOption> valueComparators = Arrays.asList(
            new ComparatorOption(ValueSensorCondition.Comparator.EQUAL, R.string.comparator_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.NOT_EQUAL, R.string.comparator_not_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.GREATER, R.string.comparator_greater),
            new ComparatorOption(ValueSensorCondition.Comparator.GREATER_EQUAL, R.string.comparator_greater_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.SMALLER, R.string.comparator_smaller),
            new ComparatorOption(ValueSensorCondition.Comparator.SMALLER_EQUAL, R.string.comparator_smaller_equal)
    );

    @Bean AppModel model;

    /**
     * Callbacks through which the row hands its node back to its owner; both are only reached
     * while sensorAvailable is true, and onDelete only after the user confirms the dialog.
     */
    public interface ConditionListener {

        void onDelete(ConditionNode node);
        void onEdit(ConditionNode node);
    }

    private ConditionNode condition;
    private ConditionListener listener;

    private String label;
    private boolean hasStates;
    private Enum[] states;
    private String[] stateLabels;
    /**
     * Index into states and stateLabels; reset to 0 by bindCondition and then set from the node's
     * stored state.
     */
    private volatile int stateIndex;
    private boolean hasSensor;
    private List<ComparatorOption> comparatorOptions;
    private String[] comparatorLabels;
    /**
     * Index into comparatorOptions and comparatorLabels; stays 0 when the node's comparator is not
     * in the list.
     */
    private volatile int comparatorIndex;
    private boolean hasValueSensor;
    private ValueRangeTracker valueSelector;
    /**
     * Index into the valueSelector's range of values, taken from the tracker's indexOf for the
     * stored value.
     */
    private volatile int valueIndex;

    /**
     * False until the connection observable emits; while false, onEditClick and onDeleteClick do
     * nothing.
     */
    private volatile boolean sensorAvailable = false;

    /**
     * Builds a sensor URI from the node's device and sensor IDs through the client's URI factory
     * and looks it up in the device manager. When no sensor is found, it throws with both IDs so
     * bindCondition fails instead of binding a null sensor.
     */
    private SensorInfo findSensor(SensorConditionNode condition) throws FormattedException {

        String sensorIdText = condition.getSensorId();
        String deviceId = condition.getDeviceId();
        BscClient client = getSession().getClient();

        URI sensorUri = client.getUriFactory().resolveSensorUri(deviceId, sensorIdText);
        SensorInfo reactiveSensor = client.getDeviceManager().getSensor(sensorUri);

        if (reactiveSensor == null) {
            throw new FormattedException("Sensor not found for device ID '%s' and sensor ID '%s'!",
                    deviceId, sensorIdText);
        }

        return reactiveSensor;
    }

    /**
     * Linear search using equals; it must run after comparatorOptions has been replaced for the
     * node's kind. With no match, comparatorIndex keeps its earlier value.
     */
    private void selectComparator(Enum comparator) {

        for (int i = 0; i < comparatorOptions.size(); ++i) {
            if (comparator.equals(comparatorOptions.get(i).comparator)) {
                comparatorIndex = i;
                break;
            }
        }
    }

    /**
     * Builds one label per option in the same order, padded with two spaces on each side, so label
     * i matches option i; an empty option list gives an empty array.
     */
    private void buildComparatorLabels() {

        comparatorLabels = new String[comparatorOptions.size()];

        for (int i = 0; i < comparatorOptions.size(); ++i) {
            int stringId = comparatorOptions.get(i).labelResId;
            comparatorLabels[i] = "  " + getString(stringId) + "  ";
        }
    }

    /**
     * Zero and one child use their own strings; for example, 3 children give the comparator's text
     * followed by rules_label_sub_conditions formatted with 3 in parentheses.
     */
    private void buildSubConditionsLabel(ConditionGroup conditionGroup) {

        int n = conditionGroup.getChildren().size();

        String countLabel = n == 0
                ?   getString(R.string.rules_label_no_sub_conditions)
                :   n == 1
                        ? getString(R.string.rules_label_one_sub_condition)
                        : getString(R.string.rules_label_sub_conditions, n);

        label = conditionGroup.getComparator().toString() + " (" + countLabel + ")";
    }

    /**
     * The found sensor is cast to ReactiveStateSensor, so a sensor of another kind throws
     * ClassCastException here. Each state label is resolved from the sensor's class name and the
     * state's text.
     */
    private void loadStateCondition(StateConditionNode stateCondition) throws FormattedException {

        hasStates = true;
        comparatorOptions = stateComparators;

        ReactiveStateSensor stateSensor = (ReactiveStateSensor) findSensor(stateCondition);
        label = buildSensorLabel(stateSensor);
        Collection states = stateSensor.getAllStates();
        this.states = (Enum[]) states.toArray(new Enum[states.size()]);

        stateLabels = new String[this.states.length];

        Enum selectedValue = stateCondition.getState();

        for (int i = 0; i < this.states.length; ++i) {
            stateLabels[i] = SensorNames.getSensorLabelForKey(stateSensor.getClassName(), this.states[i].toString(),
                    getContext());

            // If several states match, the last one wins; if none match, stateIndex stays 0.
            if (selectedValue.equals(this.states[i])) {
                stateIndex = i;
            }
        }
    }

    /**
     * Start and end are first passed through TimeUtils.timeOfDay and then formatted according to
     * the type. Any type not listed leaves label as the empty string set by bindCondition.
     */
    private void buildTimeLabel(TimeConditionNode timeCondition) {

        timeCondition.getComparator().equals(TimeCondition.Comparator.NOT_EQUAL);

        long start = TimeUtils.timeOfDay(timeCondition.getStartTime()).getTimeInMillis();
        long end = TimeUtils.timeOfDay(timeCondition.getEndTime()).getTimeInMillis();

        switch (timeCondition.getType()) {
            case DATE:
                label = formatDateRange(timeCondition, start, end);
                break;
            case DAYS:
                label = formatDays(timeCondition);
                break;
            case DAYS_TIME:
                // formatDays is called twice here; a null result is replaced by the no-days string
                // before the time range is appended after a comma.
                label = (formatDays(timeCondition) == null
                        ? getString(R.string.rules_label_no_days)
                        : formatDays(timeCondition))
                        + ", " + formatTimeRange(timeCondition, start, end);
                break;
            case TIME:
                label = formatTimeRange(timeCondition, start, end);
                break;
        }
    }

    /**
     * The cast fails for a sensor that is not a value sensor. The tracker's callback re-notifies
     * sensorAvailable, and onDisposeCascade ties the tracker's lifetime to this view model.
     */
    private void loadValueCondition(ValueConditionNode valueCondition) throws FormattedException {

        ReactiveValueSensor valueSensor = (ReactiveValueSensor) findSensor(valueCondition);
        onDisposeCascade(valueSelector = new ValueRangeTracker(valueSensor, () ->
                notifyPropertyChanged(BR.sensorAvailable)));
        valueIndex = valueSelector.indexOf(valueCondition.getValue());
        hasValueSensor = true;
        comparatorOptions = valueComparators;
        label = buildSensorLabel(valueSensor);
    }

    /**
     * Builds the row through ContextSettingsHolder using the screen's context. The session is set
     * before bindCondition because sensor lookup and the connection subscription both call
     * getSession(). Lookup failures propagate as FormattedException.
     */
    public static SensorConditionViewModel create(ConditionNode condition, SessionView session)
            throws FormattedException {

        ContextSettingsHolder holder =
                ContextSettingsHolder.create(session.getScreenContext().getContext());

        holder.setSession(session);
        holder.bindCondition(condition);

        return holder;
    }

    private String formatDateRange(TimeConditionNode timeCondition, long startMillis, long endMillis) {
        return getString(R.string.rules_label_date_time_interval,
                TimeUtils.formatDateLocal(startMillis),
                TimeUtils.formatTime(startMillis),
                TimeUtils.formatDateLocal(endMillis),
                TimeUtils.formatTime(endMillis));
    }

    /**
     * The day enum's name is used as a string resource name and looked up at runtime, so every day
     * needs a matching string resource.
     */
    private String getDayLabel(Enumerations.DAYS day) {
        String resName = day.toString();
        int id = getContext().getResources().getIdentifier(resName, "string", getContext().getPackageName());
        return getString(id);
    }

    /**
     * Expands the stored selected-days value into a list of days, maps each day to its label and
     * joins them with ", "; for example, two days give "first, second".
     */
    private String formatDays(TimeConditionNode timeCondition) {
        return CollectionUtil.mapAndReduce(Timer.getSeletedDaysList(timeCondition.getSelectedDays()),
                this::getDayLabel, (s1, s2) -> s1 + ", " + s2);
    }

    private String formatTimeRange(TimeConditionNode timeCondition, long startMillis, long endMillis) {
        if (timeCondition.getComparator().equals(TimeCondition.Comparator.NOT_EQUAL)
                && timeCondition.getType().equals(TimeCondition.TYPE.TIME)) {
            return getString(R.string.rules_label_time_interval,
                    TimeUtils.formatTime(startMillis),
                    TimeUtils.formatTime(endMillis));
        } else {
            return getString(R.string.rules_label_time_interval,
                    TimeUtils.formatTime(startMillis),
                    TimeUtils.formatTime(endMillis));
        }
    }

    /**
     * Subscriber for the connection observable: each emission updates the flag and notifies the
     * sensorAvailable binding.
     */
    private void setSensorAvailable(boolean available) {
        sensorAvailable = available;
        notifyPropertyChanged(BR.sensorAvailable);
    }

    /**
     * Finds the device client by the sensor's device URI and combines the sensor's resolved
     * display name with the joined result of that client's observeUser.
     */
    private String buildSensorLabel(SensorInfo sensorInfo) {

        URI deviceUri = sensorInfo.getDeviceUri();
        BaseClient client = getSession().getClient().getDeviceManager().getDevice(deviceUri);

        return getString(R.string.rules_condition_sensor_label,
                SensorNames.resolveLabel(sensorInfo, getContext()),
                CollectionUtils.join(client.observeUser()));
    }

    /**
     * Returns 0 until a value sensor has been bound, because valueSelector is only created in
     * loadValueCondition.
     */
    @Bindable
    public int getSelectorPosition() {

        if (valueSelector == null) {
            return 0;
        }

        return valueSelector.getIndex();
    }

    @Bindable
    public int getValueIndex() {
        return valueIndex;
    }

    @Bindable
    public int getComparatorIndex() {
        return comparatorIndex;
    }

    @Bindable
    public int getStateIndex() {
        return stateIndex;
    }

    /**
     * Clears the node's changed markers down its tree, passing true.
     */
    void applyChanges() {
        condition.clearChangedTree(true);
    }

    /**
     * Ignored while disconnected; with no listener, the click has no effect.
     */
    public void onEditClick(View view) {
        if (!sensorAvailable) {
            return;
        }
        if (listener != null) {
            listener.onEdit(condition);
        }
    }

    public void setListener(ConditionListener listener) {
        this.listener = listener;
    }

    /**
     * Resets every per-kind field first so that a reused row keeps no labels, states, comparators
     * or indices from the previous node. Only the branches that match the node's type then fill
     * them in.
     */
    void bindCondition(ConditionNode condition) throws FormattedException {

        this.condition = condition;
        label = "";

        hasValueSensor = false;
        valueIndex = 0;

        hasStates = false;
        stateLabels = new String[0];
        stateIndex = 0;

        hasSensor = false;
        comparatorLabels = new String[0];
        comparatorOptions = Collections.emptyList();
        comparatorIndex = 0;

        if (condition instanceof SensorConditionNode) {

            hasSensor = true;
            SensorConditionNode sensorCondition = (SensorConditionNode) condition;

            // The state and value checks are independent, and both run before selectComparator,
            // which needs the comparatorOptions they set.
            if (sensorCondition instanceof StateConditionNode) {
                loadStateCondition((StateConditionNode) sensorCondition);
            }

            if (sensorCondition instanceof ValueConditionNode) {
                loadValueCondition((ValueConditionNode) sensorCondition);
            }
            selectComparator(sensorCondition.getComparator());
        }

        if (condition instanceof TimeConditionNode) {
            buildTimeLabel((TimeConditionNode) condition);
        }

        if (condition instanceof ConditionGroup) {
            buildSubConditionsLabel((ConditionGroup) condition);
        }

        // Every bindCondition call adds another connection subscription; each one is disposed with
        // the view model.
        onDisposeCascade(getSession().getClient().observeConnected().subscribe(this::setSensorAvailable));

        // Must follow the branches, because loadStateCondition and loadValueCondition replace
        // comparatorOptions.
        buildComparatorLabels();
        notifyPropertyChanged(BR.sensorAvailable);
    }

    /**
     * Notifies valueText so the rounded display refreshes, then writes the tracker value at the
     * new index into the node. For nodes that are not value conditions, only the index changes.
     */
    @Bindable
    public void setValueIndex(int valueIndex) {
        this.valueIndex = valueIndex;
        notifyPropertyChanged(BR.valueText);

        if (condition instanceof ValueConditionNode) {
            ((ValueConditionNode) condition).setValue(valueSelector.valueAt(valueIndex));
        }
    }

    /**
     * The index must lie within comparatorOptions; for time and group nodes that list is empty, so
     * any index throws.
     */
    @Bindable
    public void setComparatorIndex(int comparatorIndex) {
        this.comparatorIndex = comparatorIndex;
        condition.setComparator(comparatorOptions.get(comparatorIndex).comparator);
    }

    /**
     * For nodes that are not state conditions, the index is stored but only an error is logged;
     * states must hold an entry at the index.
     */
    @Bindable
    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        if (condition instanceof StateConditionNode) {
            ((StateConditionNode) condition).setState(states[stateIndex]);
        } else {
            Timber.e("Can't set state on condition node %s!", condition);
        }
    }

    /**
     * Same effect as applyChanges: clears the node's changed tree with true.
     */
    void commitChanges() {
        condition.clearChangedTree(true);
    }

    /**
     * Text is the tracker value at valueIndex passed through MathUtil.roundTo with 1 and
     * String.valueOf; it is empty when no value sensor is bound.
     */
    @Bindable
    public String getValueText() {
        if (valueSelector == null) {
            return "";
        }
        return String.valueOf(MathUtil.roundTo(valueSelector.valueAt(valueIndex), 1));
    }

    @Bindable
    public String[] getStates() {
        return stateLabels;
    }

    @Bindable
    public int getStateVisibility() {
        return ViewBindings.toVisibility(hasStates);
    }

    @Bindable
    public int getValueVisibility() {
        return ViewBindings.toVisibility(hasValueSensor);
    }

    @Bindable
    public int getSensorAvailableVisibility() {
        return ViewBindings.toVisibility(sensorAvailable);
    }

    @Bindable
    public boolean isSensorAvailable() {
        return sensorAvailable;
    }

    @Bindable
    public String[] getComparatorLabels() {
        return comparatorLabels;
    }

    @Bindable
    public int getDeviceVisibility() {
        return ViewBindings.toVisibility(hasSensor);
    }

    /**
     * Does nothing while disconnected. The confirmation message embeds the current label, and the
     * listener is checked only when the user confirms, not when the dialog opens.
     */
    public void onDeleteClick(View view) {

        if (!sensorAvailable) {
            return;
        }

        Resources resources = getContext().getResources();

        getSession().getScreenContext().getDialogs().showConfirmDialog(
                resources.getString(R.string.rules_delete_condition_title),
                resources.getString(R.string.rules_confirm_delete_condition, label),
                resources.getString(android.R.string.yes),
                resources.getString(android.R.string.no),
                () -> {
                    if (listener != null) {
                        listener.onDelete(condition);
                    }
                });
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    /**
     * Pairs a comparator enum constant with the string resource used for its spinner label.
     */
    private static class ComparatorOption {

        final Enum comparator;
        final int labelResId;

        ComparatorOption(Enum comparator, int labelResId) {
            this.comparator = comparator;
            this.labelResId = labelResId;
        }
    }
}
