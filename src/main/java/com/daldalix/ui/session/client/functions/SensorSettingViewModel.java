/*
 * Edits the target value of one sensor within a function's settings. It wraps a SensorViewModel,
 * keeps the chosen value in a SettingValueHolder, and exposes bindable properties for a switch,
 * spinner, seek bar and up/down buttons. create looks up the sensor, returns null for unknown or
 * unsupported sensors, and seeds the value from a value or state entry. User changes notify the
 * SettingChangeListener when the value differs, and itemAt turns the held value into an
 * ExecutorEntry.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bsc.api.modules.core.model.sensor.state.UpSensor;

import com.daldalix.model.AppModel;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.executor.ValueSensorEntry;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.EnumSensorViewModel;
import com.daldalix.ui.session.client.SensorValueViewModel;
import com.daldalix.ui.session.client.SensorViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Objects;

@EBean
public class SensorSettingViewModel extends BaseViewModel<SessionView> implements ExecutorItemProvider
{
    /**
     * Stores the value as Object. Its runtime type (Boolean, Enum or Number) decides which
     * accessors return meaningful results and which binding properties get notified.
     */
    private class SettingValueHolder
    {
        private volatile Object value = null;

        boolean isTrue()
        {
            // An enum value counts as true when the sensor view model treats it as its active
            // state.
            if (isEnum())
                return sensorViewModel.isActiveState(getEnum());

            return isBoolean() && (boolean)value;
        }

        double getNumber()
        {
            return isNumber() ? ((Number)value).doubleValue() : 0.0;
        }

        Enum getEnum()
        {
            return isEnum() ? (Enum)value : null;
        }

        /**
         * Uses Math.round, so 2.5 becomes 3 and 2.4 becomes 2. A non-number becomes 0.
         */
        int getInt() { return (int)Math.round(getNumber()); }
        Object getRaw() { return value; }

        String getText()
        {
            return sensorViewModel.formatValue(value);
        }


        boolean isInstance(@NonNull Class t) { return isInstanceOf(value, t); }
        boolean isInstanceOf(@Nullable Object a, @NonNull Class t)
        {
            // Checks the runtime class, so subclasses match, for example an Integer is a Number. A
            // null value never matches.
            return a != null && Objects.requireNonNull(t)
                                       .isAssignableFrom(a.getClass());
        }

        boolean isBoolean() { return isInstance(Boolean.class); }
        boolean isEnum() { return isInstance(Enum.class); }
        boolean isInteger() { return isInstance(Integer.class); }
        boolean isNumber() { return isInstance(Number.class); }

        void set(Object value)
        {
            // Looks at the type both before and after the change. Going from Integer to Boolean
            // therefore notifies both valueIndex and on, so neither binding keeps a stale value.
            final boolean wasInteger = isInteger();
            final boolean wasBoolean = isBoolean();
            this.value = value;

            notifyPropertyChanged(BR.value);
            if (wasInteger || isInteger())
                notifyPropertyChanged(BR.valueIndex);
            if (wasBoolean || isBoolean())
                notifyPropertyChanged(BR.on);
        }

        boolean equalsValue(Object a)
        {
            // Numbers are compared with a tolerance of 0.01 and across types, so 20.004 equals
            // Integer 20 but 20.02 does not. When the held value is not a number, a must be
            // non-null.
            return isNumber()
                  ? isInstanceOf(a, Number.class) && Math.abs(getNumber() - ((Number)a).doubleValue()) < 0.01
                  : a.equals(value);
        }
    }

    @Bean
    AppModel appModel;

    public interface SettingChangeListener
    {
        void onSettingChanged();
    }

    private SensorViewModel sensorViewModel;
    private final SettingValueHolder settingValue = new SettingValueHolder();
    private SettingChangeListener settingListener;
    /**
     * Follows the repository's canAddScenes stream.
     */
    private volatile boolean enabled = false;

    public SensorSettingViewModel()
    { }

    /**
     * The listener runs before the new value is stored, so a listener that reads the holder sees
     * the old value. The result is always false.
     */
    private boolean updateSetting(Object value)
    {
        if (!settingValue.equalsValue(value))
            notifySettingChanged();

        settingValue.set(value);
        notifyPropertyChanged(BR.value);

        return false;
    }

    /**
     * Returns null when the sensor is unknown or unsupported, so callers must check for it. An
     * entry that is neither a value nor a state entry leaves the setting null, which is logged.
     */
    public static SensorSettingViewModel create(FunctionSettingsViewModel owner, Device2 device, SensorEntry entry)
    {
        URI uri = entry.getSensorUri();
        SensorInfo sensor = owner.getSession().getClient().getDeviceManager().findSensor(uri);
        if (sensor == null)
        {
            timber.log.Timber.w("No sensor found for URI %s -- skipping!", uri);

            return null;
        }

        boolean supported = SensorViewModel.isSupported(sensor);
        if (!supported)
        {
            timber.log.Timber.w("Sensor is not supported: %s (%s)", sensor, sensor.getClassName());

            return null;
        }

        SensorSettingViewModel model = ContextSensorSettingViewModel.create(owner.getContext());

        Object setting = null;
        if (entry instanceof ValueSensorEntry)
            setting = ((ValueSensorEntry)entry).getValue();
        if (entry instanceof StateSensorEntry)
            setting = ((StateSensorEntry)entry).getState();
        if (setting == null)
            timber.log.Timber.w("Got null as setting for sensor executor %s!", entry);

        model.initializeValue(owner, device, sensor, setting);

        return model;
    }

    /**
     * Exceptions from the listener are logged, not rethrown, so the UI change that triggered it
     * still completes.
     */
    private void notifySettingChanged()
    {
        SettingChangeListener listener = this.settingListener;
        if (listener == null)
            return;

        try
        {
            listener.onSettingChanged();
        }
        catch (Exception e)
        {
            timber.log.Timber.e(e, "Exception in OnSettingChangedListener!");
        }
    }

    private void setEnabledState(boolean enabled)
    {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    /**
     * Sensor triggers are routed into updateSetting. The canAddScenes subscription is released
     * together with this model.
     */
    private void bindSensor(FunctionSettingsViewModel owner, Device2 device, SensorInfo sensor)
    {
        setSession(owner.getSession());

        sensorViewModel = SensorViewModel.create(sensor, getContext());
        sensorViewModel.setTriggerInterceptor(v -> updateSetting(v));
        sensorViewModel.setSession(getSession());

        onDisposeCascade(owner.getSession().getClient().getConnectionRepository().canAddScenes()
                              .subscribe(z -> setEnabledState(z)));
    }

    @Bindable
    public void setSeekValue(int progress)
    {
        // Sets the progress first, then converts it to a value for the holder.
        sensorViewModel.setProgress(progress);
        settingValue.set(sensorViewModel.convertToValue(progress));

        notifyPropertyChanged(BR.value);
        // The listener is skipped while bindings execute, so progress pushed into the view during
        // binding is not counted as a user change.
        if (!ViewBindings.isExecutingBindings())
            notifySettingChanged();
    }

    /**
     * Seeds the holder with the sensor's current value. initializeValue seeds it with a stored
     * setting instead.
     */
    public void initialize(FunctionSettingsViewModel owner, Device2 device, SensorInfo sensor)
    {
        bindSensor(owner, device, sensor);

        onDisposeCascade();

        settingValue.set(sensorViewModel.getValue());
        notifyPropertyChanged(BR.enabled);
    }

    public void setSettingChangeListener(SettingChangeListener settingChangeListener)
    {
        this.settingListener = settingChangeListener;
    }

    void initializeValue(FunctionSettingsViewModel owner, Device2 device, SensorInfo sensor, Object setting)
    {
        bindSensor(owner, device, sensor);

        try
        {
            // Only two pairings are applied: an Enum setting to an enum view model, or a Double to
            // a value view model. Any other pairing is logged. Exceptions are caught, so the
            // holder below still receives the setting.
            if (sensorViewModel instanceof EnumSensorViewModel && setting instanceof Enum)
            {
                ((EnumSensorViewModel)sensorViewModel).forceState((Enum)setting);
            }
            else if (sensorViewModel instanceof SensorValueViewModel && setting instanceof Double)
            {
                ((SensorValueViewModel)sensorViewModel).onValueReceived((Double)setting);
            }
            else
            {
                timber.log.Timber.e("Got unknown sensor view model or setting, or a mismatch of both! Sensor view model: %s. Setting: %s",
                  sensorViewModel, setting);
            }

            notifyPropertyChanged(BR.enabled);
        }
        catch (Exception ex)
        {
            timber.log.Timber.e(ex, "Setting the sensor view model's initial state/value failed!");
        }

        // Stored whether or not the view model accepted it, so the holder always reflects the
        // stored setting.
        settingValue.set(setting);
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isEnabled() { return enabled; }

    @Bindable
    public void setDisplayValue(int position)
    {
        sensorViewModel.setSpinnerSelection(position);
    }

    @Bindable
    public boolean isOn() { return settingValue.isTrue(); }

    @Bindable
    public void setOn(boolean value) { sensorViewModel.setChecked(value); }

    @Bindable
    public int getValueIndex()
    {
        return sensorViewModel.roundToInt(settingValue.getNumber());
    }

    @Bindable
    public int getMinValue()
    {
        return sensorViewModel.getMaxValue();
    }

    @Bindable
    public int getMaxValue()
    {
        return sensorViewModel.getSeekBarVisibility();
    }

    @Override
    @Bindable
    public String[] getSpinnerItems()
    {
        // Falls back to an empty array when there is no sensor model or no items, so the binding
        // never gets null.
        return sensorViewModel != null && sensorViewModel.getSpinnerItems() != null
               ? sensorViewModel.getSpinnerItems()
               : new String[0];
    }

    @Bindable
    public int getStepCount() { return sensorViewModel.getProgress(); }

    public URI getSensorUri() { return sensorViewModel.getSensor().getUri(); }

    @Bindable
    public int getDownColor()
    {
        // The button matching the held state gets the highlight color, and the other gets the
        // dimmed color.
        boolean active = UpSensor.State.DOWN.equals(settingValue.getRaw());

        return getColorOrZero(active ? R.color.telnevex_blue : R.color.darken_less);
    }

    @Bindable
    public int getUpColor()
    {
        boolean active = UpSensor.State.UP.equals(settingValue.getRaw());

        return getColorOrZero(active ? R.color.telnevex_blue : R.color.darken_less);
    }

    @Bindable
    public String getName()
    {
        return sensorViewModel.getName();
    }

    @Bindable
    public int getSlatsVisibility() { return sensorViewModel.getSlatVisibility(); }

    public void onDownClick(View v)
    {
        // Reference comparison works here because the states are enum constants. The listener runs
        // only on a real change, and before the new state is stored.
        if (settingValue.getRaw() != UpSensor.State.DOWN)
            notifySettingChanged();

        settingValue.set(UpSensor.State.DOWN);

        notifyPropertyChanged(BR.downColor);
        notifyPropertyChanged(BR.upColor);
    }

    @Override
    public ExecutorEntry itemAt(int position)
    {
        // Builds the entry from the raw held value and the given position. A null result is logged
        // and returned unchanged.
        ExecutorEntry executorEntry = sensorViewModel.createValueModel(settingValue.getRaw(), position);
        if (executorEntry == null)
        {
            timber.log.Timber.w("Got null as executor for sensor view model %s and setting %s!",
              sensorViewModel, settingValue.getRaw());
        }

        return executorEntry;
    }


    @Bindable
    public int getSettingStep()
    {
        return sensorViewModel.getSpinnerVisibility();
    }

    @Bindable
    public String getValueLabel()
    {
        return settingValue.getText();
    }

    public void onUpClick(View v)
    {
        if (settingValue.getRaw() != UpSensor.State.UP)
            notifySettingChanged();

        settingValue.set(UpSensor.State.UP);

        notifyPropertyChanged(BR.downColor);
        notifyPropertyChanged(BR.upColor);
    }

    @Bindable
    public int getLevelCount()
    {
        return sensorViewModel.getSubtitleVisibility();
    }

    public void onSeekChanged(SeekBar seekBar)
    {
        sensorViewModel.onStopTracking(seekBar);
    }

    @Bindable
    public int getHintVisibility() {
        // The hint is shown when either of the sensor's two visibilities is VISIBLE.
        return ViewBindings.toVisibility(sensorViewModel.getVisibility() == View.VISIBLE ||
                                               sensorViewModel.getInteractiveVisibility() == View.VISIBLE);
    }
}
