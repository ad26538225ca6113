/*
 * Date picker dialog that opens on a given date and reports the picked day through the result
 * listener of DialogFragmentWithResult. show puts the initial date into the fragment arguments,
 * and the calendar field is filled from them when the fragment is created. show then attaches the
 * session and listener and displays the dialog through the navigator.
 */
package com.daldalix.ui.base;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import java.util.Calendar;

@EFragment
public class DatePickerDialogFragment
    extends DialogFragmentWithResult<Calendar, BaseScreen>
    implements DatePickerDialog.OnDateSetListener {
    
    @FragmentArg
    Calendar calendar;
    
    public static <S extends BaseScreen> DatePickerDialogFragment show(
        Calendar initialDate,
        MainNavigator navigator,
        String tag,
        S session,
        Consumer<Calendar> resultListener
    ) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment_.builder()
            .setDate(initialDate)
            .build();
        
        dialog.setSession(session);
        dialog.setResultListener(resultListener);
        navigator.showDialog(dialog, tag);
        return dialog;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // calendar must be non-null at this point, so the fragment has to be built with a date
        // argument. Its MONTH is zero-based, which matches what DatePickerDialog expects.
        final Calendar cal = calendar;
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
    
        return new DatePickerDialog(
            getActivity(), R.style.DatePicker,
            this, year, month, day
        );
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day are set on a calendar made from the current time, so the result
        // keeps the current time of day. month stays zero-based, as the picker reports it.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        forwardResult(cal);
    }
}
