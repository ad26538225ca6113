/*
 * Base view model for one sensor row in the session screen. The create factory picks a
 * context-bound subclass from the sensor's class name, or a generic value or unknown model, and
 * then binds the sensor; binding calls onSensorBound and subscribes to observeActive. Active
 * notifications set the active flag. activate and deactivate move the pressed flag and notify the
 * single listener on each change. passesTrigger lets an optional interceptor veto triggers. Most
 * bindable getters return neutral defaults for subclasses to override, and a second set re-exposes
 * them under the layout's names.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.BR;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.executor.ExecutorEntry;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.SensorNames;
import com.daldalix.support.ViewBindings;
import com.daldalix.support.ViewUtils;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.dashboard.alarm.ContextEnabledSensorAlarmType;
import com.daldalix.ui.session.client.dashboard.alarm.ContextTriggerStateOptions;
import com.daldalix.ui.session.client.functions.DetectionSensorWithContext;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import timber.log.Timber;

public abstract class SensorViewModel extends BaseViewModel<SessionView> implements Disposable {

    /**
     * Receives the new pressed state each time updatePressed actually changes it.
     */
    interface OnStateChangeListener {
        void onValueChanged(SensorInfo sensor, boolean active);
    }

    /**
     * The sensor class name recorded by bindSensor and returned by getType.
     */
    private String type;
    protected SensorInfo sensor;

    private boolean active = false;
    private boolean pressed = false;
    private OnStateChangeListener listener;

    /**
     * Optional veto consulted by passesTrigger; while null, every trigger passes.
     */
    private Function<Object, Boolean> triggerInterceptor;

    public static boolean isSupported(SensorInfo sensor) {
        // A null sensor is logged and reported as unsupported.
        if (sensor == null) {
            Timber.w("Got null sensor as parameter for SensorVieModel#isSupported!");
            return false;
        }

        // Rejects priority sensors outright, and temperature sensors only when orFalse of their
        // active flag is true.
        return !"bsc.api.modules.core.model.sensor.state.on.PrioritySensor".equals(sensor.getClassName()) &&
                !("bsc.api.modules.core.model.sensor.value.TempSensor".equals(sensor.getClassName()) &&
                        CollectionUtils.orFalse(sensor.isSensorActive()));
    }

    /**
     * Returns null for unsupported sensors, so callers must check the result.
     */
    public static SensorViewModel create(@NonNull SensorInfo sensor, @NonNull Context context) {
        if (!isSupported(sensor)) {
            Timber.e("Sensor not supported: type=%s, name=%s, sensor-id=%s", sensor.getClassName(), sensor.getName(), sensor.getSensorID());
            return null;
        } else {
            SensorViewModel model;
            String type = sensor.getClassName();
            // The String switch matches class names exactly. For example, a DimmerSensor gets the
            // same generic value model as the brightness, temperature and humidity sensors.
            switch (type) {
                case "bsc.api.modules.core.model.sensor.value.BrightnessSensor":
                case "bsc.api.modules.core.model.sensor.value.DimmerSensor":
                case "bsc.api.modules.core.model.sensor.value.TempSensor":
                case "bsc.api.modules.core.model.sensor.value.HumintySensor":
                    model = SensorValueContextViewModel.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.open.Contact":
                    model = ContextBoundOpenState.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.on.SwitchOn":
                case "bsc.api.modules.core.model.sensor.state.on.RelayOn":
                case "bsc.api.modules.core.model.sensor.state.OnSensor":
                    model = ContextBoundOnOffState.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.OperatingMode":
                    model = ContextBoundOperatingModeState.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.detection.MotionDetection":
                    model = ContextBoundMotionState.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.ActorContainer":
                    model = ContextHolder.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.up.Jalousie":
                    model = ContextBoundState.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.up.JalousieSlat":
                    model = StatePresenterSetter.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.ButtonSensor":
                    model = ContextBoundAction.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.detection.PresenceDetection":
                    model = PresenceDetectionContextHolder.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.detection.HeatingDetection":
                    model = DetectionSensorWithContext.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.detection.SmokeDetection":
                    model = ContextDetectionViewModel.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.enabled.AlarmEnabled":
                    model = ContextEnabledSensorAlarmType.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger":
                    model = ContextTriggerStateOptions.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.SunIntensitySensor":
                    model = ContextViewModel.create(context);
                    break;
                case "bsc.api.modules.core.model.sensor.state.WindowSensor":
                    model = ContextBoundWindowState.create(context);
                    break;
                default:
                    // Unknown class names are split by runtime type: a ReactiveValueSensor gets
                    // the value model, and anything else gets the unknown model.
                    if (sensor instanceof ReactiveValueSensor) {
                        Timber.w("Unknown sensor type! Creating generic value sensor view model.");
                        model = SensorValueContextViewModel.create(context);
                    } else {
                        Timber.w("Unknown sensor type! Creating generic sensor view model.");
                        model = ContextUnknownViewModel.create(context);
                    }
                    break;
            }
            // Every branch assigns a model, so binding always runs before the model is returned.
            model.bindSensor(sensor, type);
            return model;
        }
    }

    @BindingAdapter("touchListener")
    public static void bindTouchListener(View view, SensorViewModel model) {
        // Forwards press changes to onPressedChanged, a no-op here that subclasses can override.
        ViewUtils.setPressListener(view, model::onPressedChanged);
    }

    /**
     * Selection indices are rejected during binding execution or while the spinner is not
     * visible, so binding writes cannot trigger selections.
     */
    protected boolean isValidIndex(int index) {
        if (ViewBindings.isExecutingBindings() || getSpinnerVisibility() != View.VISIBLE) {
            return false;
        }
        // For example, with three items, 0 to 2 pass and -1 or 3 fail.
        return index >= 0 && index < getSpinnerItems().length;
    }

    protected void onPressedChanged(boolean pressed) {
        // ignore
    }

    @Bindable
    public String getLabel() {
        return "";
    }

    @Bindable
    public String getName() {
        return SensorNames.resolveLabel(sensor, getContext());
    }

    @Bindable
    public String getSubtitle() {
        return null;
    }

    @Bindable
    public String getState() {
        return null;
    }

    @Bindable
    public int getStateVisibility() {
        return ViewBindings.toVisibility(hasState());
    }

    /**
     * True only when getState is non-null, so the state line is visible only in subclasses that
     * override getState.
     */
    boolean hasState() {
        return getState() != null;
    }

    @Bindable
    public int getSubtitleVisibility() {
        return ViewBindings.toVisibility(hasSubtitle());
    }

    boolean hasSubtitle() {
        // The subtitle follows the same rule: it is visible only when a subclass returns a
        // non-null subtitle.
        return getSubtitle() != null;
    }

    @Bindable
    public int getInteractiveVisibility() {
        // Derived from isInteractive, which is false by default, so the interactive control is
        // visible only in subclasses that enable it.
        return ViewBindings.toVisibility(isInteractive());
    }

    @Bindable
    public int getSeekBarVisibility() {
        return View.GONE;
    }

    @Bindable
    public int getSpinnerVisibility() {
        return ViewBindings.toVisibility(isSpinnerMode());
    }

    @Bindable
    public int getVisibility() {
        return View.GONE;
    }

    @Bindable
    public int getSlatVisibility() {
        return View.GONE;
    }

    @Bindable
    public int getMinValue() {
        return 0;
    }

    @Bindable
    public int getMaxValue() {
        return 100;
    }

    @Bindable
    public int getProgress() {
        return 0;
    }

    @Bindable
    public boolean isChecked() {
        return false;
    }

    /**
     * The view's writes through these setters are dropped unless a subclass overrides them.
     */
    @Bindable
    public void setChecked(boolean checked) {
        // ignore
    }

    @Bindable
    public void setSpinnerSelection(int value) {
        // ignore
    }

    @Bindable
    public void setProgress(int value) {
        // ignore
    }

    // What the sensor row's layout binds, under its names.
    @Bindable
    public String getButtonText() {
        return getLabel();
    }

    @Bindable
    public int getButtonVisibility() {
        return getVisibility();
    }

    @Bindable
    public int getMaxProgress() {
        return getMaxValue();
    }

    @Bindable
    public int getSpinnerSelection() {
        // The spinner selection shares the progress value, so overriding getProgress moves both.
        return getProgress();
    }

    @Bindable
    public int getSwitchVisibility() {
        // The switch shows exactly when the interactive control does.
        return getInteractiveVisibility();
    }

    public abstract Observable<Boolean> observeActive();

    public abstract ExecutorEntry createValueModel(Object value, int position);

    public abstract Object getValue();

    public abstract String formatValue(Object value);

    public boolean isActiveState(Enum stateValue) {
        return false;
    }

    public int getStateIndex(Enum targetValue) {
        return 0;
    }

    public Enum getEnumValue(int index) {
        return null;
    }

    /**
     * Identity mapping by default, so 40 gives 40.0; subclasses can scale percentages into sensor
     * units.
     */
    public double convertToValue(int percentage) {
        return (double) percentage;
    }

    public int roundToInt(double d) {
        // Rounds half up: 2.5 gives 3 and -2.5 gives -2. Results beyond the int range wrap,
        // because the long from Math.round is narrowed.
        return (int) Math.round(d);
    }

    boolean isInteractive() {
        return false;
    }

    void onSensorBound() {
        // ignore
    }

    public void slatDownClicked(View view) {
        // ignore
    }

    public void slatUpClicked(View view) {
        // ignore
    }

    public void onStopTracking(SeekBar seekBar) {
        // ignore
    }

    void onActiveChanged(Boolean active) {
        // A null notification counts as inactive; BR.active is notified so bindings re-read
        // isActive.
        this.active = active != null && active;
        notifyPropertyChanged(BR.active);
    }

    void activate() {
        updatePressed(true);
    }

    void deactivate() {
        updatePressed(false);
    }

    /**
     * Synchronized so the compare and the set happen together; the listener hears only real
     * changes, so two activate calls in a row notify once. The listener runs while the lock is
     * held.
     */
    private synchronized void updatePressed(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            this.notifyListener(pressed);
        }
    }

    private void notifyListener(boolean pressed) {
        if (listener != null) {
            // A listener exception is logged and swallowed, so the pressed flag keeps its new
            // value.
            try {
                listener.onValueChanged(sensor, pressed);
            } catch (Exception e) {
                Timber.e(e, "Exception in listener.");
            }
        }
    }

    private void bindSensor(@NonNull SensorInfo sensor, @NonNull String type) {
        // sensor and type are set before onSensorBound, so subclasses can read them there.
        // observeActive is called twice, once for the null check and once to subscribe, and the
        // subscription goes to onDisposeCascade.
        this.sensor = sensor;
        this.type = type;

        onSensorBound();
        if (observeActive() != null) {
            onDisposeCascade(observeActive().subscribe(this::onActiveChanged));
        }
    }

    public void setListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setTriggerInterceptor(Function<Object, Boolean> triggerInterceptor) {
        this.triggerInterceptor = triggerInterceptor;
    }

    public String getSensorKey() {
        // The hex form of the sensor's hash code, so 255 gives "ff"; without a sensor it is the
        // literal "null".
        return sensor == null ? "null" : Integer.toHexString(sensor.hashCode());
    }

    final boolean passesTrigger(Object trigger) {
        if (this.triggerInterceptor == null) {
            return true;
        }
        // Any exception from the interceptor counts as a refusal. A null Boolean result is unboxed
        // inside the try, so it also ends as false.
        try {
            return this.triggerInterceptor.apply(trigger);
        } catch (Exception e) {
            Timber.e(e, "Exception in trigger interceptor!");
            return false;
        }
    }

    public String getType() {
        return type;
    }

    boolean isSpinnerMode() {
        return false;
    }

    public boolean isActive() {
        return active;
    }

    public SensorInfo getSensor() {
        return sensor;
    }

    boolean isPressed() {
        return pressed;
    }

}
