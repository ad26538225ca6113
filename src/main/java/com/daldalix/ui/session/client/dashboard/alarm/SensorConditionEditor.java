/*
 * Edits one sensor condition of an alarm and exposes it to data binding. create builds the
 * contextual subclass, sets the session, loads the condition and then sets the disabled flag.
 * setCondition resets every field and loads either a state condition or a value condition. A state
 * condition gets a list of states with labels and a selected index; a value condition gets a
 * ValueRangeTracker index. setCondition then selects the comparator, subscribes to the alarm
 * connection's ready stream and builds the comparator labels. The UI setters change the indices
 * and notify the owner. applyToCondition writes the chosen comparator, state or value back into
 * the condition.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.Bindable;

import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.MathUtil;
import com.daldalix.support.SensorConditionUtils;
import com.daldalix.support.SensorNames;
import com.daldalix.support.ValueRangeTracker;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.FormattedException;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@EBean
public class SensorConditionEditor extends AlarmEditorBase {

    @Bean
    AppModel dataModel;

    private ASensorCondition condition;
    private String label;
    private boolean isStateCondition;
    private Enum[] states;
    private String[] stateLabels;
    private volatile int stateIndex;
    /**
     * Two comparators for state conditions; comparatorIndex indexes whichever of the two lists is
     * in use.
     */
    private static final List<ComparatorOption> STATE_COMPARATORS = Arrays.asList(new ComparatorOption(StateSensorCondition.Comparator.EQUAL, R.string.comparator_equal),
            new ComparatorOption(StateSensorCondition.Comparator.NOT_EQUAL, R.string.comparator_not_equal));
    /**
     * Six comparators for value conditions, in the order their labels appear.
     */
    private static final List<ComparatorOption> VALUE_COMPARATORS = Arrays.asList(new ComparatorOption(ValueSensorCondition.Comparator.EQUAL, R.string.comparator_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.NOT_EQUAL, R.string.comparator_not_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.GREATER, R.string.comparator_greater),
            new ComparatorOption(ValueSensorCondition.Comparator.GREATER_EQUAL, R.string.comparator_greater_equal),
            new ComparatorOption(ValueSensorCondition.Comparator.SMALLER, R.string.comparator_smaller),
            new ComparatorOption(ValueSensorCondition.Comparator.SMALLER_EQUAL, R.string.comparator_smaller_equal));
    private List<ComparatorOption> comparators;
    private String[] comparatorLabels;
    /**
     * Index into comparators, kept in step with comparatorLabels by updateComparatorLabels.
     */
    private volatile int comparatorIndex;
    private boolean hasValue;
    private ValueRangeTracker valueModel;
    /**
     * Index into the value tracker's steps; valueAt(valueIndex) gives the numeric value.
     */
    private volatile int valueIndex;
    private boolean disabled;
    /**
     * Mirrors the alarm connection's ready stream and drives getActiveVisibility.
     */
    private volatile boolean active = false;
    /**
     * True only when the rule is marked active and the condition is currently met. It selects the
     * rule color.
     */
    private volatile boolean ruleActive = false;

    private static class ComparatorOption {

        final Enum comparator;
        final int labelResId;

        ComparatorOption(Enum comparator, int labelResId) {

            this.comparator = comparator;
            this.labelResId = labelResId;

        }
    }

    /**
     * The session must be set before setCondition, because loading looks up sensors and devices
     * through getSession(). setDisabled is private to this class, so it is called through a cast
     * to this class. Throws FormattedException when the condition's sensor can't be found.
     */
    public static SensorConditionEditor create(ASensorCondition condition, SessionView session, boolean disabled) throws FormattedException {

        ContextualSensorConditionEditor editor = ContextualSensorConditionEditor.create(session.getScreenContext().getContext());

        editor.setSession(session);
        editor.setCondition(condition);
        ((SensorConditionEditor) editor).setDisabled(disabled);

        return editor;

    }

    /**
     * Shows a yes/no confirmation and hands notifyListener to the dialog as its action, so the
     * listener receives this editor's value.
     */
    public void onDeleteClicked(View view) {

        Resources r = getContext().getResources();

        getSession().getScreenContext().getDialogs().showConfirmDialog(r.getString(R.string.alarms_delete_condition_title),
                r.getString(R.string.alarms_confirm_delete_rule, label),
                r.getString(android.R.string.yes),
                r.getString(android.R.string.no),
                this::notifyListener);

    }

    /**
     * Builds the label from the sensor's resolved label and the display string of the owning
     * device's user.
     */
    private String describeSensor(SensorInfo sensor) {

        URI deviceUri = sensor.getDeviceUri();
        BaseClient device = getSession().getClient().getDeviceManager().getDevice(deviceUri);

        String sensorLabel = SensorNames.resolveLabel(sensor, getContext());
        String deviceName = CollectionUtils.toDisplayString(device.observeUser());

        return getStringOrEmpty(R.string.rules_condition_sensor_label, sensorLabel, deviceName);

    }

    /**
     * Resolves a sensor URI from the condition's device and sensor IDs. A missing sensor raises
     * FormattedException, which aborts setCondition and create.
     */
    private SensorInfo findSensor(ASensorCondition condition) throws FormattedException {

        String sensorId = condition.getSensorID();
        String moduleId = condition.getDeviceID();
        BscClient client = getSession().getClient();

        URI sensor = client.getUriFactory().resolveSensorUri(moduleId, sensorId);
        SensorInfo result = client.getDeviceManager().getSensor(sensor);

        if (result == null)
            throw new FormattedException("Sensor not found for device ID '%s' and sensor ID '%s'!", moduleId, sensorId);

        return result;

    }

    /**
     * The sensor is cast to ReactiveStateSensor, so a state condition must point at a state
     * sensor.
     */
    private void loadStateCondition(StateSensorCondition condition) throws FormattedException {

        isStateCondition = true;
        comparators = STATE_COMPARATORS;

        ReactiveStateSensor sensor = (ReactiveStateSensor)findSensor(condition);
        label = describeSensor(sensor);

        Collection states = sensor.getAllStates();
        this.states = (Enum[]) states.toArray(new Enum[states.size()]);
        stateLabels = new String[this.states.length];

        Enum currentState = condition.getState();

        // Builds one label per state and records the condition's current state as the selection.
        // For example, with states [OFF, ON] and a current state of ON, stateIndex becomes 1. If
        // no state matches, stateIndex keeps the 0 set by setCondition.
        for (int i = 0; i < this.states.length; i++) {

            stateLabels[i] = SensorNames.getSensorLabelForKey(sensor.getClassName(), this.states[i].toString(), getContext());

            if (currentState.equals(this.states[i]))
                stateIndex = i;

        }

    }

    private void loadValueCondition(ValueSensorCondition condition) throws FormattedException {

        ReactiveValueSensor sensor = (ReactiveValueSensor)findSensor(condition);
        // The tracker refreshes every binding whenever it changes.
        valueModel = new ValueRangeTracker(sensor, () -> notifyPropertyChanged(BR._all));

        // Ties the tracker's disposal to this editor.
        onDisposeCascade(valueModel);

        // Converts the stored numeric value into a step index of the tracker.
        valueIndex = valueModel.indexOf(condition.getValue());
        hasValue = true;
        comparators = VALUE_COMPARATORS;
        label = describeSensor(sensor);

    }

    @Bindable
    public int getEnabledVisibility() {
        return ViewBindings.toVisibility(!disabled);
    }

    @Bindable
    public int getEditVisibility() {
        return ViewBindings.toVisibility(!disabled);
    }

    @Bindable
    public int getSaveVisibility() {
        return ViewBindings.toVisibility(!disabled);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public String[] getStateLabels() {
        return stateLabels;
    }

    @Bindable
    public String[] getComparatorLabels() {
        return comparatorLabels;
    }

    /**
     * Despite its name, this adapter is filled with the comparator labels, not the state labels.
     */
    @Bindable
    public SpinnerAdapter getStateAdapterSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, getComparatorLabels());
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        return adapter;

    }

    @Bindable
    public SpinnerAdapter getStateAdapter() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, stateLabels);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        return adapter;

    }

    @Bindable
    public int getValueIndex() {
        return valueIndex;
    }

    @Bindable
    public int getStateIndexValue() {
        return stateIndex;
    }

    @Bindable
    public int getStateVisibility() {
        return ViewBindings.toVisibility(isStateCondition);
    }

    @Bindable
    public int getValueVisibility() {
        return ViewBindings.toVisibility(hasValue);
    }

    @Bindable
    public int getComparatorIndex() {
        return comparatorIndex;
    }

    /**
     * Returns 0 when there is no tracker, as with state conditions.
     */
    @Bindable
    public int getValueProgress() {
        return valueModel == null ? 0 : valueModel.getIndex();
    }

    @Bindable
    public int getActiveVisibility() {
        return ViewBindings.toVisibility(active);
    }

    /**
     * Uses the alarm color while the rule is active and met, and the dark blue color otherwise.
     */
    @Bindable
    public int getRuleColor() {
        return getColorOrZero(ruleActive ? R.color.alarm : R.color.telnevex_blue_dark);
    }

    @Bindable
    public boolean isActive() {
        return active;
    }

    /**
     * Returns an empty string for state conditions. Otherwise it returns the value at the current
     * index, rounded by MathUtil.roundTo with precision 1.
     */
    @Bindable
    public String getValueText() {
        return valueModel == null ? "" : String.valueOf(MathUtil.roundTo(valueModel.valueAt(valueIndex), 1));
    }

    /**
     * Empty text is ignored. Text that doesn't parse as a double is only logged. Accepted text
     * moves valueIndex to the matching tracker step and refreshes the two dependent bindings,
     * without calling notifyCallback.
     */
    void setValueFromText(String text) {

        if (TextUtils.isEmpty(text))
            return;

        try {

            double value = Double.parseDouble(text);

            // The bounds are the sensor's minimum and maximum (valueModel.getValue()). Values outside
            // the accepted range are ignored without feedback.
            if (value <= valueModel.getValue() && value >= valueModel.getMin()) {

                valueIndex = valueModel.indexOf(value);

                notifyPropertyChanged(BR.valueText);
                notifyPropertyChanged(BR.valueIndex);

            }

        } catch (NumberFormatException e) {
            Timber.e(e);
        }

    }

    /**
     * Selects the first option whose comparator equals the given one. If none matches,
     * comparatorIndex is left unchanged.
     */
    private void selectComparator(Enum comparator) {

        int current = comparatorIndex;

        for (int i = 0; i < comparators.size(); i++) {

            if (comparator.equals(comparators.get(i).comparator)) {

                comparatorIndex = i;
                break;

            }

        }

        // Notifies the owner synchronously only on a real change. For example, during setCondition
        // the index was reset to 0, so a value condition using GREATER moves it to 2 and fires the
        // callback, unless the owner list is updating.
        if (current != comparatorIndex)
            notifyCallback(false);

    }

    /**
     * Can be called again on the same editor. Each call also adds another subscription to the
     * ready stream.
     */
    void setCondition(ASensorCondition condition) throws FormattedException {

        this.condition = condition;

        // Resets all derived state first, so nothing from a previous condition survives a reload.
        label = "";
        hasValue = false;
        valueIndex = 0;

        isStateCondition = false;
        stateLabels = new String[0];
        stateIndex = 0;

        comparatorLabels = new String[0];
        comparators = Collections.emptyList();
        comparatorIndex = 0;

        // Exactly one loader runs for a known condition type. For any other type, comparators
        // stays empty and the comparator index stays 0.
        if (condition instanceof StateSensorCondition)
            loadStateCondition((StateSensorCondition)condition);

        if (condition instanceof ValueSensorCondition)
            loadValueCondition((ValueSensorCondition)condition);

        // Must come after a loader has chosen the comparator list, because the match is searched
        // in that list.
        selectComparator(condition.getComparator());

        onDisposeCascade(getSession().getClient().getAlarmConnection().getReady().subscribe(z -> onActiveChanged((boolean) z)));

        // Built after the comparator list is known, then every binding is refreshed at once.
        updateComparatorLabels();

        notifyPropertyChanged(BR._all);

    }

    private void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * When active is false, the rule is shown as inactive without checking the condition.
     */
    public void updateRuleState(boolean active) {

        if (active)
            ruleActive = SensorConditionUtils.isConditionMet(condition, getSession().getClient());
        else
            ruleActive = false;

        notifyPropertyChanged(BR.ruleColor);

    }

    private void updateComparatorLabels() {

        comparatorLabels = new String[comparators.size()];

        // Each label is padded with two spaces on both sides.
        for (int j = 0; j < comparators.size(); j++)
            comparatorLabels[j] = "  " + getStringOrEmpty(comparators.get(j).labelResId) + "  ";

    }

    @Bindable
    public void setValueIndex(int valueIndex) {

        // Notifies the owner asynchronously only when the index changes. The callback is queued
        // before the new index is stored.
        if (this.valueIndex != valueIndex)
            notifyCallback(true);

        this.valueIndex = valueIndex;

        notifyPropertyChanged(BR.valueIndex);

    }

    @Bindable
    public void setComparatorIndex(int comparatorIndex) {

        // The callback runs synchronously before the field is written, so it still sees the
        // previous comparator index.
        if (comparatorIndex != this.comparatorIndex)
            notifyCallback(false);

        this.comparatorIndex = comparatorIndex;

    }

    @Bindable
    public void setStateIndex(int stateIndex) {

        // Like setComparatorIndex, this notifies synchronously and before the new state index is
        // stored.
        if (stateIndex != this.stateIndex)
            notifyCallback(false);

        this.stateIndex = stateIndex;

    }

    /**
     * Readiness affects several bindings, so all of them are refreshed.
     */
    private void onActiveChanged(boolean go) {

        active = go;

        notifyPropertyChanged(BR._all);

    }

    /**
     * Requires a non-empty comparator list. comparatorIndex must be valid for it, and for state
     * conditions stateIndex must be valid for states.
     */
    @Override
    void applyToCondition() {

        condition.setComparator(comparators.get(comparatorIndex).comparator);

        // Only state conditions take a state. Every other condition, value conditions included,
        // logs this error line.
        if (condition instanceof StateSensorCondition)
            ((StateSensorCondition)condition).setState(states[stateIndex]);
        else
            Timber.e("Can't set state on condition node %s!", condition);

        // Value conditions take the numeric value of the selected tracker step.
        if (condition instanceof ValueSensorCondition)
            ((ValueSensorCondition)condition).setValue(valueModel.valueAt(valueIndex));

    }

}
