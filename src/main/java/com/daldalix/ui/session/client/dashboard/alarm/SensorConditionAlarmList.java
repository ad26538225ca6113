/*
 * Alarm condition list whose items are sensor conditions, each edited through a
 * SensorConditionEditor bound to an item row. New sensors become EQUAL conditions on their current
 * state or value. After every list change the owning editor republishes its condition properties,
 * and the alarm is disabled once no condition is left. Binding also hands each row binding to the
 * editor's optional conditionsListener and commits typed values on an editor action.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;

import com.daldalix.core.databinding.AlarmConditionItemBinding;
import com.daldalix.support.CollectionUtils;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.ui.base.FormattedException;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class SensorConditionAlarmList extends AbstractAlarmItemList<AlarmConditionItemBinding, SensorConditionEditor, ASensorCondition>
{
    private AlarmEditor editor;

    SensorConditionAlarmList(AlarmEditor owner, List<ASensorCondition> conditions)
    {
        super(owner, conditions, R.layout.item_alarm_details_condition);
        // Picking starts disabled; the three-argument constructor then applies the requested mode.
        owner.setPickingEnabled(false);
        this.editor = owner;
    }

    @Override
    void onItemsChanged()
    {
        // An alarm left without conditions is switched off and its enabled property republished.
        if (!editor.hasAnyCondition())
        {
            editor.alarm.setEnabled(false);
            editor.notifyPropertyChanged(BR.enabled);
        }
        editor.notifyPropertyChanged(BR.conditions);
        editor.notifyPropertyChanged(BR.conditionCount);
    }

    @Override
    protected void bindItem(AlarmConditionItemBinding alarmConditionItemBinding, SensorConditionEditor viewModel)
    {
        alarmConditionItemBinding.setModel(viewModel);
        final Consumer<AlarmConditionItemBinding> listener = editor.conditionsListener;
        if (listener != null)
        {
            try
            {
                listener.accept(alarmConditionItemBinding);
            }
            catch (Exception e)
            {
                // A failing listener is only logged, so the row still gets its editor-action
                // handler.
                Timber.e(e, "Exception in interceptor");
            }
        }
        alarmConditionItemBinding.etSensorValue.setOnEditorActionListener((v, actionId, event) ->
        {
            viewModel.setValueFromText(v.getText().toString());
            // Returning false leaves the keyboard action unconsumed, so its default handling still
            // runs.
            return false;
        });
    }

    /**
     * Reaches only rows bound at least once; later view models take the editor's enabled flag in
     * buildViewModel.
     */
    void setAllEnabled(boolean enabled)
    {
        for (SensorConditionEditor vm : viewModels.values())
        {
            vm.updateRuleState(enabled);
        }
    }

    @Override
    ASensorCondition toItem(SensorInfo sensor, int index)
    {
        // Stays null for a sensor that is neither a state nor a value sensor; if a sensor is both,
        // the value branch runs last and wins.
        ASensorCondition condition = null;
        if (sensor instanceof ReactiveStateSensor)
        {
            StateSensorCondition stateCondition = new StateSensorCondition<>();
            condition = stateCondition;
            stateCondition.setState((Enum) CollectionUtils.requireNonNull(
                    ((ReactiveStateSensor) sensor).getState())
            );
        }
        if (sensor instanceof ReactiveValueSensor)
        {
            ValueSensorCondition valueCondition = new ValueSensorCondition();
            condition = valueCondition;
            valueCondition.setValue(CollectionUtils.requireNonNull(
                    ((ReactiveValueSensor) sensor).getValue2()).doubleValue()
            );
        }
        if (condition != null)
        {
            condition.setPosition(index);
            condition.setDeviceID(sensor.getDeviceID());
            condition.setSensorID(sensor.getSensorID());
            // Both kinds of condition start with the EQUAL comparator taken from
            // StateSensorCondition.
            condition.setComparator(StateSensorCondition.Comparator.EQUAL);
        }
        return condition;
    }

    @Override
    SensorConditionEditor buildViewModel(ASensorCondition condition) throws FormattedException
    {
        // Picking mode and enabled flag are read from the editor when the view model is created.
        SensorConditionEditor viewModel = SensorConditionEditor.create(condition, getScreen(), editor.isPickingEnabled());
        viewModel.updateRuleState(editor.isEnabled());
        return viewModel;
    }

    public List<ASensorCondition> getConditions()
    {
        return getItems();
    }

    SensorConditionAlarmList(AlarmEditor owner, List<ASensorCondition> conditions, boolean pickingEnabled)
    {
        // Delegating first means picking is disabled, then set to the requested value.
        this(owner, conditions);
        editor.setPickingEnabled(pickingEnabled);
    }
}
