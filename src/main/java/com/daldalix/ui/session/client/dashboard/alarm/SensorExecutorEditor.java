/*
 * Edits one sensor executor of an alarm, meaning the setting an alarm applies to a sensor, and
 * exposes it to data binding. create looks up the entry's sensor, and returns null when the sensor
 * is missing or unsupported. Otherwise it builds the contextual subclass and calls initSensor.
 * initSensor binds a SensorViewModel whose trigger interceptor routes changes into SettingHolder,
 * then seeds both from the entry's stored state or value. The spinner, seek bar, toggle and
 * up/down handlers update the holder and the view model and notify the owner. applyToCondition
 * hands the current setting to the setting listener, and itemAt turns it into an ExecutorEntry.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.api.modules.core.model.sensor.state.UpSensor;

import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.model.executor.SensorEntry;
import com.daldalix.model.executor.StateSensorEntry;
import com.daldalix.model.executor.ValueSensorEntry;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.session.client.EnumSensorViewModel;
import com.daldalix.ui.session.client.SensorValueViewModel;
import com.daldalix.ui.session.client.SensorViewModel;
import com.daldalix.ui.session.client.functions.ExecutorItemProvider;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.net.URI;
import java.util.Objects;

@EBean
public class SensorExecutorEditor extends AlarmEditorBase implements ExecutorItemProvider {

    @Bean
    AppModel dataModel;

    /**
     * Created in bindSensor. Most bound getters read it, so they require initSensor to have run.
     */
    private SensorViewModel viewModel;
    private String sensorLabel;
    /**
     * Receives the current setting when applyToCondition is called.
     */
    private Consumer<Object> settingListener;
    /**
     * When true, every visibility getter here returns GONE.
     */
    private boolean hidden;
    /**
     * Single source of the current setting. The getters for text, boolean, position, button colors
     * and itemAt all read from it.
     */
    private final SettingHolder settingHolder = new SettingHolder();
    private volatile boolean active = false;

    public SensorExecutorEditor() { }

    /**
     * Holds an executor's setting, which may be an enum, a boolean, a number or null.
     */
    private class SettingHolder {

        /**
         * Volatile because it is written from UI handlers and the view model's interceptor, while
         * the worker thread may read it during callbacks.
         */
        private volatile Object value = null;

        /**
         * Returns 0 for any non-number, null included.
         */
        double getDouble() {
            return isNumberValue() ? ((Number)value).doubleValue() : 0;
        }

        /**
         * Rounds half up, so 2.5 becomes 3 and 2.4 becomes 2.
         */
        int getRoundedInt() {
            return (int)Math.round(getDouble());
        }

        Object getValue() {
            return value;
        }

        String getText() {
            return viewModel.formatValue(value);
        }

        /**
         * Numbers match within a tolerance of 0.01, so a stored 20.0 matches 20.005 but not 20.02.
         * Other values are compared with equals.
         */
        boolean matchesValue(Object value) {

            if (isNumberValue()) {
                return isAssignable(value, Number.class) && Math.abs(getDouble() - ((Number)value).doubleValue()) < .01;
            } else
                return value.equals(this.value);

        }

        /**
         * Enum settings ask the view model whether the state counts as active. Booleans are
         * returned as they are, and anything else gives false.
         */
        boolean getBoolean() {

            if (isEnumValue())
                return viewModel.isActiveState((Enum)value);

            return isBooleanValue() ? (boolean)value : false;

        }

        Enum getEnum() {
            return isEnumValue() ? (Enum)value : null;
        }

        boolean isInstanceOf(@NonNull  Class clazz) {
            return isAssignable(value, clazz);
        }

        /**
         * A null value never matches any class.
         */
        boolean isAssignable(@Nullable Object value, @NonNull Class clazz) {
            return value != null && Objects.requireNonNull(clazz).isAssignableFrom(value.getClass());
        }

        boolean isBooleanValue() {
            return isInstanceOf(Boolean.class);
        }

        boolean isEnumValue() {
            return isInstanceOf(Enum.class);
        }

        boolean isIntegerValue() {
            return isInstanceOf(Integer.class);
        }

        boolean isNumberValue() {
            return isInstanceOf(Number.class);
        }

        void setValue(Object value) {

            // The type flags are read before the store, so the dependent bindings are refreshed
            // when either the old or the new value has that type. Switching from an Integer to a
            // Double still refreshes integerSetting.
            final boolean isInt = isIntegerValue();
            final boolean isBool = isBooleanValue();

            // Store the new setting.
            this.value = value;

            notifyPropertyChanged(BR.setting);

            // Integer-ness changed? Refresh the bindings that depend on it.
            if (isInt || isIntegerValue())
                notifyPropertyChanged(BR.integerSetting);

            if (isBool || isBooleanValue())
                notifyPropertyChanged(BR.settingEnabled);

        }

    }

    /**
     * Exceptions from the listener are logged and swallowed.
     */
    private void notifySettingChanged() {

        if (settingListener != null) {

            try {
                settingListener.accept(settingHolder.getValue());
            } catch (Exception e) {
                Timber.e(e, "Exception in OnSettingChangedListener!");
            }

        }

    }

    private void onActiveChanged(boolean active) {

        this.active = active;

        notifyPropertyChanged(BR._all);

    }

    /**
     * The session comes from the owning editor. It must be set before the view model is created
     * and given the session.
     */
    private void bindSensor(AlarmEditor editor, SensorInfo sensor) {

        setSession(editor.getSession());

        viewModel = SensorViewModel.create(sensor, getContext());
        // Setting changes coming from the view model are routed into the setting holder.
        viewModel.setTriggerInterceptor(this::onSettingChanged);

        viewModel.setSession(getSession());

        // Subscribes to the alarm connection's ready stream; the subscription is disposed with
        // this editor.
        onDisposeCascade(editor.getSession().getClient().getAlarmConnection().getReady().subscribe(z -> onActiveChanged((boolean) z)));

    }

    /**
     * Stores the value and refreshes the setting binding, then always returns false to the view
     * model.
     */
    private boolean onSettingChanged(Object value) {

        settingHolder.setValue(value);

        notifyPropertyChanged(BR.setting);

        return false;

    }

    /**
     * Returns null when no sensor exists for the entry's URI or when the view model doesn't
     * support the sensor.
     */
    @NonNull
    public static SensorExecutorEditor create(AlarmEditor editor, SensorEntry entry, boolean hideEditor) {

        URI sensorUri = entry.getSensorUri();
        SensorInfo sensor = editor.getSession().getClient().getDeviceManager().getSensor(sensorUri);

        // Runs before the sensor checks, so picking is set on the editor even when null is
        // returned.
        editor.setPickingEnabled(hideEditor);

        if (sensor == null) {

            Timber.w("No sensor found for URI %s -- skipping!", sensorUri);
            return null;

        }

        if (!SensorViewModel.isSupported(sensor)) {

            Timber.w("Sensor is not supported: %s (%s)", sensor, sensor.getClassName());

            return null;

        }

        // Holds the contextual subclass.
        SensorExecutorEditor frag = ContextualSensorExecutorEditor.create(editor.getContext());

        frag.setHidden(hideEditor);

        Object currentState = null;

        // A state entry is checked second, so it overrides a value entry. An entry of neither type
        // leaves the setting null, which is logged.
        if (entry instanceof ValueSensorEntry)
            currentState = ((ValueSensorEntry)entry).getValue();

        if (entry instanceof StateSensorEntry)
            currentState = ((StateSensorEntry)entry).getState();

        if (currentState == null)
            Timber.w("Got null as setting for sensor executor %s!", entry);

        frag.initSensor(editor, sensor, currentState);

        return frag;

    }

    /**
     * Binds the sensor, seeds the view model, sets the label and then sets the setting. A failure
     * while seeding is logged, so the label and setting are still set.
     */
    void initSensor(AlarmEditor editor, SensorInfo sensor, Object value) {

        bindSensor(editor, sensor);

        try {

            // Enum models take the stored enum state. Value models take a Double through
            // onValueReceived. Any other pairing is only logged.
            if (viewModel instanceof EnumSensorViewModel && value instanceof Enum) {

                // Actor container sensors are always forced to RUNNING, whatever state was stored.
                if (sensor.getClassName().equals(ActorContainer.class.getName()))
                    ((EnumSensorViewModel)viewModel).forceState(ActorContainer.State.RUNNING);
                else
                    ((EnumSensorViewModel)viewModel).forceState((Enum) value);

            } else if (viewModel instanceof SensorValueViewModel && value instanceof Double)
                ((SensorValueViewModel)viewModel).onValueReceived((Double) value);
            else
                Timber.e("Got unknown sensor view model or setting, or a mismatch of both! Sensor view model: %s. Setting: %s",
                        viewModel, value);

            notifyPropertyChanged(BR._all);

        } catch (Exception e) {
            Timber.e(e, "Setting the sensor view model's initial state/value failed!");
        }

        BaseClient device = getSession().getClient().getDeviceManager().getDevice(sensor.getDeviceUri());

        sensorLabel = CollectionUtils.toDisplayString(device.observeUser());

        // For actor containers the setting is RUNNING, matching the forced view model state.
        if (!sensor.getClassName().equals(ActorContainer.class.getName()))
            settingHolder.setValue(value);
        else
            settingHolder.setValue(ActorContainer.State.RUNNING);

        notifyPropertyChanged(BR._all);

    }

    /**
     * Requires initSensor to have run.
     */
    URI getSensorUri() {
        return viewModel.getSensor().getUri();
    }

    /**
     * Each visibility getter returns GONE while hidden. Otherwise it delegates to a view model
     * visibility whose name may differ from the getter's: this one uses the slat visibility.
     */
    @Bindable
    public int getSensorVisibility() {
        return ViewBindings.toVisibility(!hidden) != View.GONE ? viewModel.getSlatVisibility() : View.GONE;
    }

    @Bindable
    public int getEditorVisibility() {
        // Uses the view model's seek bar visibility.
        return ViewBindings.toVisibility(!hidden) != View.GONE ? viewModel.getSeekBarVisibility() : View.GONE;
    }

    /**
     * Also GONE for actor container sensors, whose setting is fixed to RUNNING.
     */
    @Bindable
    public int getExecutorVisibility() {

        if (ViewBindings.toVisibility(!hidden) == View.GONE)
            return View.GONE;

        if (viewModel.getSensor().getClassName().equals(ActorContainer.class.getName()))
            return View.GONE;

        return viewModel.getSpinnerVisibility();

    }

    @Bindable
    public int getSeekVisibility() {
        // Uses the view model's subtitle visibility.
        return ViewBindings.toVisibility(!hidden) != View.GONE ? viewModel.getSubtitleVisibility() : View.GONE;
    }

    @Bindable
    public int getHiddenVisibility() {
        return ViewBindings.toVisibility(!hidden);
    }

    /**
     * Uses the view model's interactive visibility.
     */
    @Bindable
    public int getMaxValueVisibility() {
        return ViewBindings.toVisibility(!hidden) != View.GONE ? viewModel.getInteractiveVisibility() : View.GONE;
    }

    @Bindable
    public String getName() {
        return viewModel.getName() + ": " + sensorLabel;
    }

    @Bindable
    public String getSettingText() {
        return settingHolder.getText();
    }

    @Bindable
    public boolean isSettingEnabled() {
        return settingHolder.getBoolean();
    }

    /**
     * Passes null to the view model when the setting is not an enum.
     */
    @Bindable
    public int getPosition() {
        return viewModel.getStateIndex(settingHolder.getEnum());
    }

    public void onSeekBarChanged(SeekBar seekBar) {
        viewModel.onStopTracking(seekBar);
    }

    @Override
    @Bindable
    public String[] getSpinnerItems() {
        // Returns an empty array when there is no view model yet or it has no spinner items.
        return viewModel != null && viewModel.getSpinnerItems() != null ? viewModel.getSpinnerItems() : new String[]{};
    }

    /**
     * The view model's maximum value.
     */
    @Bindable
    public int getStateCount() {
        return viewModel.getMaxValue();
    }

    /**
     * For executors, applying means handing the current setting to the setting listener.
     */
    @Override
    void applyToCondition() {
        notifySettingChanged();
    }

    @Bindable
    public void setSettingIndex(int settingIndex) {

        // Only acts when the index differs from the view model's progress. The view model is cast
        // to EnumSensorViewModel, so this path requires an enum sensor. The spinner, the forced
        // state and the holder are updated before the asynchronous owner callback.
        if (viewModel.getProgress() != settingIndex) {

            viewModel.setSpinnerSelection(settingIndex);

            ((EnumSensorViewModel)viewModel).forceState(viewModel.getEnumValue(settingIndex));

            settingHolder.setValue(viewModel.getEnumValue(settingIndex));

            notifyPropertyChanged(BR.setting);

            notifyCallback(true);

        }

    }

    @Bindable
    public boolean isActiveState() {
        return active;
    }

    /**
     * Each button is highlighted while its own direction is selected: Up is highlighted while UP is
     * set.
     */
    @Bindable
    public int getUpButtonColor() {
        // Only one of UP or DOWN can equal the setting, so at most one button is highlighted.
        return getColorOrZero(UpSensor.State.UP.equals(settingHolder.getValue()) ? R.color.telnevex_blue : R.color.darken_less);
    }

    @Bindable
    public int getDownButtonColor() {
        return getColorOrZero(UpSensor.State.DOWN.equals(settingHolder.getValue()) ? R.color.telnevex_blue : R.color.darken_less);
    }

    /**
     * Builds the executor entry from the current setting and the given position. A null result is
     * logged and returned.
     */
    @Override
    public ExecutorEntry itemAt(int position) {

        final ExecutorEntry result = viewModel.createValueModel(settingHolder.getValue(), position);

        if (result == null)
            Timber.w("Got null as executor for sensor view model %s and setting %s!", viewModel, settingHolder.getValue());

        return result;

    }

    /**
     * The view model does the rounding of the numeric setting, which is 0 for non-numbers.
     */
    @Bindable
    public int roundToInt() {
        return viewModel.roundToInt(settingHolder.getDouble());
    }

    /**
     * Notifies the owner synchronously after the view model's checked state changes.
     */
    @Bindable
    public void setInverted(boolean checked) {

        viewModel.setChecked(checked);

        notifyCallback(false);

    }

    void setSettingListener(Consumer<Object> listener) {
        settingListener = listener;
    }

    /**
     * Updates the setting without notifying the owner. Both colors are refreshed because the
     * highlight moves from one button to the other.
     */
    public void onUpClicked(View view) {

        settingHolder.setValue(UpSensor.State.UP);

        notifyPropertyChanged(BR.upButtonColor);
        notifyPropertyChanged(BR.downButtonColor);

    }

    public void onDownClicked(View view) {

        settingHolder.setValue(UpSensor.State.DOWN);

        notifyPropertyChanged(BR.upButtonColor);
        notifyPropertyChanged(BR.downButtonColor);

    }

    /**
     * The dialog shows the same "name: device" text that getName binds. notifyListener is passed
     * as the dialog's action.
     */
    public void onDeleteClicked(View view) {

        Resources r = getContext().getResources();

        getSession().getScreenContext().getDialogs().showConfirmDialog(r.getString(R.string.alarms_delete_executor_title),
                r.getString(R.string.alarms_confirm_delete_executor, viewModel.getName() + ": " + sensorLabel),
                r.getString(android.R.string.yes),
                r.getString(android.R.string.no),
                this::notifyListener);

    }

    /**
     * Converts the seek progress to a setting value through the view model, then notifies the
     * owner asynchronously.
     */
    @Bindable
    public void onIntValueChanged(int progress) {

        viewModel.setProgress(progress);

        settingHolder.setValue(viewModel.convertToValue(progress));

        notifyPropertyChanged(BR.setting);
        notifyCallback(true);

    }

    /**
     * Read by the visibility getters. create sets it before initSensor refreshes all bindings.
     */
    private void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

}
