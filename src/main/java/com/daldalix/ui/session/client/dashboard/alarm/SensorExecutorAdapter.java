/*
 * The adapter behind an alarm's executor list. It turns picked sensors into executor entries,
 * wraps each entry in a SensorExecutorEditor for its row, and reports list changes to the owning
 * AlarmEditor. toItem builds a state or value executor from the sensor's current reading and the
 * editor's client. buildViewModel attaches a listener so edits made in a row are written back into
 * the entry. Each bound row is also passed to the editor's devicesListener, and item changes
 * refresh the editor's two visibility properties.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;

import com.daldalix.core.databinding.AlarmExecutorItemBinding;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.executor.ValueSensorEntry;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.FormattedException;

import java.util.List;

import timber.log.Timber;

public class SensorExecutorAdapter extends AbstractAlarmItemList<AlarmExecutorItemBinding, SensorExecutorEditor, SensorEntry>
{
    /**
     * The owning editor, which provides the client, the picking flag and the row listener.
     */
    private AlarmEditor viewModel;

    SensorExecutorAdapter(AlarmEditor parent, List<SensorEntry> entries)
    {
        super(parent, entries, R.layout.item_alarm_details_executor);

        // Side effect on the parent: picking is turned off every time this constructor runs.
        parent.setPickingEnabled(false);

        viewModel = parent;
    }

    SensorExecutorAdapter(AlarmEditor parent, List<SensorEntry> entries, boolean isParentPicking)
    {
        this(parent, entries);

        // This runs after the other constructor has set picking to false, so the final value is
        // isParentPicking.
        parent.setPickingEnabled(isParentPicking);
    }

    @Override
    void onItemsChanged()
    {
        // Both visibility properties are notified so the bound layout re-reads them after the
        // items change.
        viewModel.notifyPropertyChanged(BR.executorsVisibility);
        viewModel.notifyPropertyChanged(BR.noExecutorsMessageVisibility);
    }

    @Override
    protected void bindItem(AlarmExecutorItemBinding binding, SensorExecutorEditor item)
    {
        binding.setModel(item);
        // The listener is optional. Any exception it throws is logged and swallowed, so binding
        // still completes.
        if (viewModel.devicesListener != null)
        {
            try
            {
                viewModel.devicesListener.accept(binding);
            }
            catch (Exception e)
            {
                Timber.e(e, "Exception in interceptor");
            }
        }
    }

    @Override
    SensorEntry toItem(SensorInfo sensor, int index)
    {
        SensorEntry entry = null;

        // The two type checks are independent. A sensor matching both ends up with the value
        // entry, and one matching neither returns null.
        if (sensor instanceof ReactiveStateSensor)
        {
            StateSensorExecutor executor = new StateSensorExecutor();
            executor.setDeviceID(sensor.getDeviceID());
            executor.setSensorID(sensor.getSensorID());
            // The executor starts from the sensor's current state, passed through checkNotNull.
            executor.setState((Enum) CollectionUtils.checkNotNull(((ReactiveStateSensor) sensor).getState()));

            // The editor's client is cast to ServerClient for the entry.
            entry = new StateSensorEntry(executor, (ServerClient) viewModel.getClient());
        }
        if (sensor instanceof ReactiveValueSensor)
        {
            ValueSensorExecutor executor = new ValueSensorExecutor();
            executor.setDeviceID(sensor.getDeviceID());
            executor.setSensorID(sensor.getSensorID());
            executor.setValue(CollectionUtils.checkNotNull(((ReactiveValueSensor) sensor).getValue2()));

            entry = new ValueSensorEntry(executor, (ServerClient) viewModel.getClient());
        }

        if (entry != null)
        {
            // Records the index at which the item was added.
            entry.setPosition(index);
        }

        return entry;
    }

    @Override
    SensorExecutorEditor buildViewModel(SensorEntry entry) throws FormattedException
    {
        // create can return null. In that case no listener is attached and null is returned.
        SensorExecutorEditor editor = SensorExecutorEditor.create(viewModel, entry, viewModel.isPickingEnabled());
        if (editor != null)
        {
            // Row edits flow back into the entry: a state entry takes the value as an Enum and a
            // value entry takes it as a Double, matching the executor built in toItem.
            editor.setSettingListener(value -> {
                if (entry instanceof StateSensorEntry)
                {
                    ((StateSensorEntry) entry).setState((Enum) value);
                }
                if (entry instanceof ValueSensorEntry)
                {
                    ((ValueSensorEntry) entry).setValue((Double) value);
                }
            });
        }
        return editor;
    }

    public List<SensorEntry> getEntries()
    {
        // Returns the base class's item list directly.
        return getItems();
    }
}
