/*
 * Dialog that picks a duration in hours, minutes and, only in PAUSE mode, seconds, and hands the
 * total in seconds to a result listener. The show overloads build it with a mode and optional
 * initial seconds as arguments, attach the session and listener, then display it through the
 * navigator. onResume sets the picker ranges, wires each picker into its field, applies the
 * initial value once, and sets the title and seconds visibility by mode. onSaveClicked sums the
 * fields.
 */
package com.daldalix.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(resName = "dialog_time_picker")
public class TimePickerDialogFragment<S extends BaseScreen> extends DialogFragmentWithResult<Integer, S> {

    @FragmentArg
    TimePickerMode currentType;
    @FragmentArg
    Integer initialValueSeconds;

    @ViewById(resName = "tv_title")
    TextView titleView;
    @ViewById(resName = "tv_hours")
    TextView hoursView;
    @ViewById(resName = "tv_minutes")
    TextView minutesView;
    @ViewById(resName = "tv_seconds")
    TextView secondsView;
    @ViewById(resName = "np_hours")
    NumberPicker hoursPicker;
    @ViewById(resName = "np_minutes")
    NumberPicker minutesPicker;
    @ViewById(resName = "np_seconds")
    NumberPicker secondsPicker;
    @ViewById(resName = "ll_seconds")
    LinearLayout secondsLayout;

    /**
     * These fields mirror the picker values, updated by the change listeners and by the initial
     * preset. onSaveClicked reads only these fields, never the pickers.
     */
    private int hours;
    private int minutes;
    /**
     * Starts at 1 to match the seconds picker, which onResume sets to 1 when all pickers read 0.
     */
    private int seconds = 1;
    /**
     * Keeps the initial value from overwriting the user's choices when onResume runs again.
     */
    private boolean initialValueApplied;

    public TimePickerDialogFragment() {
        super(false);
    }

    // Number of whole units contained in the given amount of seconds.
    private int wholeUnits(int seconds, int unitSeconds) {
        if (seconds >= unitSeconds) {
            // For example, 3725 s with a 3600 s unit gives (3725 - 125) / 3600 = 1. Any amount
            // below the unit gives 0.
            return (seconds - (seconds % unitSeconds)) / unitSeconds;
        } else {
            return 0;
        }
    }

    private void updateTitle() {
        // TIME and OFFSET share the same title. PAUSE picks "edit" or "add" depending on whether
        // an initial value was given.
        if (this.currentType == TimePickerMode.PAUSE) {
            if (initialValueSeconds != null) {
                titleView.setText(R.string.time_btn_edit_pause);
            } else {
                titleView.setText(R.string.time_btn_add_pause);
            }
        } else if (this.currentType == TimePickerMode.INTERVAL) {
            titleView.setText(R.string.time_btn_edit_interval);
        } else if (this.currentType == TimePickerMode.TIME) {
            titleView.setText(R.string.time_btn_edit_time);
        } else if (this.currentType == TimePickerMode.OFFSET) {
            titleView.setText(R.string.time_btn_edit_time);
        }
    }

    public static <S extends BaseScreen> TimePickerDialogFragment show(MainNavigator navigator, String dialogTag, S model, TimePickerMode type, Consumer<Integer> listener) {
        // No initial seconds are stored, so the pickers start from their defaults.
        TimePickerDialogFragment dialog = TimePickerDialogFragment_.builder().mode(type).build();
        dialog.setSession(model);
        dialog.setResultListener(listener);
        navigator.showDialog(dialog, dialogTag);
        return dialog;
    }

    public static <S extends BaseScreen> TimePickerDialogFragment show(MainNavigator navigator, String dialogTag, S model, TimePickerMode type, int initialValueSeconds, Consumer<Integer> listener) {
        TimePickerDialogFragment dialog = TimePickerDialogFragment_.builder().initialSeconds(initialValueSeconds).mode(type).build();
        dialog.setSession(model);
        dialog.setResultListener(listener);
        navigator.showDialog(dialog, dialogTag);
        return dialog;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Click(resName = "btn_save")
    void onSaveClicked(View view) {
        // For example, 1 h 30 min 5 s gives 3600 + 1800 + 60 * 0 + 5 = 5405.
        int value = hours * 60 * 60 + minutes * 60 + seconds;
        if (currentType.equals(TimePickerMode.PAUSE)) {
            // A zero PAUSE is refused with a snackbar, and the dialog stays open so the user can
            // correct it.
            if (value > 0) {
                try {
                    // A listener exception is only logged, and the dialog is still dismissed.
                    forwardResult(value);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
                dismiss();
            } else {
                getSession().showMessage(R.string.alert_cannot_set_time_interval_with_value_0, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            try {
                forwardResult(value);
            } catch (Exception ex) {
                Timber.e(ex);
            }
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        hoursPicker.setMinValue(0);
        // Hours run up to 99 for INTERVAL and PAUSE, and up to 23 for TIME and OFFSET.
        hoursPicker.setMaxValue(currentType.maxValue);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(59);

        hoursPicker.setWrapSelectorWheel(true);
        minutesPicker.setWrapSelectorWheel(true);
        secondsPicker.setWrapSelectorWheel(true);

        // Avoids showing 0:00:00, matching the seconds field's default of 1.
        if (hoursPicker.getValue() == 0 && minutesPicker.getValue() == 0 && secondsPicker.getValue() == 0) {
            secondsPicker.setValue(1);
        }

        // The listeners are attached after the default is set, and NumberPicker.setValue does not
        // fire them. That is why the preset below also assigns the fields directly.
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> this.hours = newVal);
        minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> this.minutes = newVal);
        secondsPicker.setOnValueChangedListener((picker, oldVal, newVal) -> this.seconds = newVal);

        if (initialValueSeconds != null && !initialValueApplied) {
            initialValueApplied = true;
            // For example, 3725 s gives hours 1, minutes wholeUnits(125, 60) = 2 and seconds 3725
            // % 60 = 5.
            hours = wholeUnits(initialValueSeconds, 60 * 60);
            minutes = wholeUnits(initialValueSeconds % (60 * 60), 60);
            seconds = initialValueSeconds % 60;
            hoursPicker.setValue(hours);
            minutesPicker.setValue(minutes);
            secondsPicker.setValue(seconds);
        }

        updateTitle();

        // The seconds row is hidden for every mode except PAUSE, but the seconds field still
        // counts toward the saved total.
        if (currentType == TimePickerMode.TIME || currentType == TimePickerMode.INTERVAL || currentType == TimePickerMode.OFFSET) {
            secondsLayout.setVisibility(View.GONE);
        }
    }

    public enum TimePickerMode {
        /**
         * The number given to each mode is the highest value the hours picker allows.
         */
        INTERVAL(99), TIME(23), PAUSE(99), OFFSET(23);

        final int maxValue;

        TimePickerMode(int maxValue) {
            this.maxValue = maxValue;
        }
    }
}
