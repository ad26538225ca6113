package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.daldalix.support.TimeUtils;
import com.daldalix.ui.screen.BaseScreen;

import e.a.x0.g_2;

import i.a.a.b0;
import i.a.a.b_2;
import i.a.a.r;

import java.util.Calendar;

@r
public class TimePickerClockDialogFragment extends DialogFragmentWithResult<Integer, BaseScreen> implements TimePickerDialog.OnTimeSetListener {

    @b0
    int timeSeconds;

    /**
     * The listener is not stored in the arguments, so a recreated dialog does not forward its
     * result.
     */
    public static TimePickerClockDialogFragment show(int timeSeconds, @NonNull MainNavigator navigator, @NonNull String tag, @NonNull g_2<Integer> listener) {
        TimePickerClockDialogFragment dialog = TimePickerClockDialogFragment_.builder()
                .setTimeSeconds(timeSeconds)
                .B();
        dialog.setResultListener(listener);
        navigator.showDialog(dialog, tag);
        return dialog;
    }

    @b_2
    void onInject() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // timeSeconds*1000 is int arithmetic, so it overflows for values above about 2,147,483
        // seconds.
        Calendar calendar = TimeUtils.toCalendar(timeSeconds*1000);
        // One hour is subtracted from the calendar hour. For example, a calendar hour of 0 gives
        // -1.
        int hour = calendar.get(Calendar.HOUR_OF_DAY)-1;
        int minute = calendar.get(Calendar.MINUTE);
        return new TimePickerDialog(getActivity(), R.style.TimePickerClock, this, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The chosen time is converted back to seconds without adding the hour removed in
        // onCreateDialog.
        forwardResult(TimeUtils.toSeconds(hourOfDay,minute));
    }

}
