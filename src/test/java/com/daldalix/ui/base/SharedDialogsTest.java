package com.daldalix.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.daldalix.gfa4.R;
import com.daldalix.support.DialogFactory;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.SessionNavigator;
import com.daldalix.ui.UiTestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The shared dialogs, shown through MainActivity's navigator: each opens, takes the user's input
 * and hands it back to its listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApp.class)
public class SharedDialogsTest {

    private ActivityController<MainActivity_> controller;
    private SessionNavigator navigator;
    private FragmentManager fragments;

    @Before
    public void start() {
        controller = UiTestApp.start();
        navigator = UiTestApp.navigator(controller.get());
        fragments = controller.get().getSupportFragmentManager();
    }

    @After
    public void stop() {
        controller.close();
    }

    @Test
    public void inputDialogHandsBackTheTypedTextOrTheCancel() {
        List<String> results = new ArrayList<>();
        InputDialogFragment dialog = InputDialogFragment_.builder()
                .setHeaderText("Room name").setCurrentInput("Kitchen").setInputType(InputType.TYPE_CLASS_TEXT).build();
        dialog.setResultListener(results::add);
        navigator.showDialog(dialog, "input");
        UiTestApp.idle();

        assertEquals("Room name", ((TextView) dialog.getView().findViewById(R.id.tv_header_text)).getText().toString());
        EditText input = dialog.getView().findViewById(R.id.et_name_input);
        assertEquals("Kitchen", input.getText().toString());
        input.setText("Living room");
        dialog.getView().findViewById(R.id.btn_save).performClick();
        UiTestApp.idle();

        assertEquals(Collections.singletonList("Living room"), results);
        assertNull(fragments.findFragmentByTag("input"));

        List<Boolean> cancels = new ArrayList<>();
        InputDialogFragment cancelable = InputDialogFragment_.builder().setHeaderText("PIN").build().cancelable(true);
        cancelable.setResultListener(results::add).setCancelListener(cancels::add);
        navigator.showDialog(cancelable, "pin");
        UiTestApp.idle();

        View cancel = cancelable.getView().findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        UiTestApp.idle();

        assertEquals(Collections.singletonList(true), cancels);
        assertEquals(1, results.size());
        assertNull(fragments.findFragmentByTag("pin"));
    }

    @Test
    public void renameDialogRefusesAnEmptyNameAndTrimsANewOne() {
        List<String> results = new ArrayList<>();
        for (String typed : new String[] {"   ", " Desk lamp "}) {
            RenameDialogFragment dialog = RenameDialogFragment_.builder().setOldName("Lamp").build();
            dialog.setResultListener(results::add);
            navigator.showDialog(dialog, "rename");
            UiTestApp.idle();

            EditText input = dialog.getView().findViewById(R.id.et_name_input);
            assertEquals("Lamp", input.getText().toString());
            input.setText(typed);
            dialog.getView().findViewById(R.id.btn_save).performClick();
            UiTestApp.idle();
        }

        assertEquals(Arrays.asList("Lamp", "Desk lamp"), results);
        assertNull(fragments.findFragmentByTag("rename"));
    }

    @Test
    public void confirmDialogRunsTheActionOfTheChosenButton() {
        int[] yes = {0};
        int[] no = {0};
        new DialogFactory(navigator).showConfirmDialogWithActions("Delete", "Delete the lamp?", "Yes", "No",
                () -> yes[0]++, () -> no[0]++);
        UiTestApp.idle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete the lamp?", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UiTestApp.idle();

        assertEquals(0, yes[0]);
        assertEquals(1, no[0]);
    }

    @Test
    public void datePickerHandsBackTheChosenDay() {
        List<Calendar> results = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MAY, 17);
        DatePickerDialogFragment.show(start, navigator, "date", null, results::add);
        UiTestApp.idle();

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, picker.getDatePicker().getYear());
        assertEquals(Calendar.MAY, picker.getDatePicker().getMonth());
        assertEquals(17, picker.getDatePicker().getDayOfMonth());
        picker.updateDate(2025, Calendar.JANUARY, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiTestApp.idle();

        assertEquals(1, results.size());
        assertEquals(2025, results.get(0).get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, results.get(0).get(Calendar.MONTH));
        assertEquals(2, results.get(0).get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void progressDialogsShowTheirMessageReportACancelAndClose() {
        List<Boolean> cancels = new ArrayList<>();
        ProgressDialogFragmentWithCancelListener cancelable =
                ProgressDialogFragmentWithCancelListener.show("Connecting", navigator, "connecting", cancels::add, null);
        cancelable.setCancelable(true);
        UiTestApp.idle();

        Dialog shown = cancelable.getDialog();
        assertEquals("Connecting", ((TextView) shown.findViewById(R.id.tv_progress_message)).getText().toString());
        shown.cancel();
        UiTestApp.idle();
        assertEquals(Collections.singletonList(true), cancels);

        boolean[] closed = {false};
        ProgressDialogFragment progress = new DialogFactory(navigator).showProgressDialog("Saving", "saving", null);
        UiTestApp.idle();
        progress.closeWithCallback(() -> closed[0] = true);
        UiTestApp.idle();

        assertTrue(closed[0]);
        assertNull(fragments.findFragmentByTag("saving"));
    }
}
