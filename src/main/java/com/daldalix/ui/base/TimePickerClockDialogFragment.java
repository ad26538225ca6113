/*
 * Dialog for picking a clock time. show passes a time of day in seconds as a fragment argument,
 * sets the result consumer and hands the dialog to the navigator. onCreateDialog turns the seconds
 * into an hour and a minute for a platform TimePickerDialog that uses the app's TimePickerClock
 * style and the device's 24-hour setting. The dialog calls back onTimeSet, which converts the
 * chosen hour and minute to seconds with TimeUtils.toSeconds and forwards them as the result.
 */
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

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EFragment;

import java.util.Calendar;

@EFragment
public class TimePickerClockDialogFragment extends DialogFragmentWithResult<Integer, BaseScreen> implements TimePickerDialog.OnTimeSetListener {

    @FragmentArg
    int timeSeconds;

    public static TimePickerClockDialogFragment show(int timeSeconds, @NonNull MainNavigator navigator, @NonNull String tag, @NonNull Consumer<Integer> listener) {
        TimePickerClockDialogFragment dialog = TimePickerClockDialogFragment_.builder()
                .setTimeSeconds(timeSeconds)
                .build();
        // The consumer is set before showing, so a result produced by onTimeSet always has a
        // listener to go to.
        dialog.setResultListener(listener);
        navigator.showDialog(dialog, tag);
        return dialog;
    }

    @AfterInject
    void onInject() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = TimeUtils.toCalendar(timeSeconds*1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY)-1;
        int minute = calendar.get(Calendar.MINUTE);
        // Passing this as the listener is what routes the user's choice into onTimeSet.
        return new TimePickerDialog(getActivity(), R.style.TimePickerClock, this, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        forwardResult(TimeUtils.toSeconds(hourOfDay,minute));
    }

}
