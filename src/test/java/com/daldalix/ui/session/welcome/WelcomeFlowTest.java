package com.daldalix.ui.session.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.session.connect.ScanAccessPointQRCodeFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The welcome flow: the licence gates Login and Help, and its acceptance is stored. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(WelcomeScreenViewModel.class.getCanonicalName(), 0);
    }

    private static AlertDialog tapLogin(Activity activity) {
        AppStart.findByText(activity.getWindow().getDecorView(), "Login").performClick();
        AppStart.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void loginAsksForTheLicenceUntilItIsAcceptedThenOpensTheScanner() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();

            AlertDialog eula = tapLogin(activity);
            assertTrue(AppStart.texts(eula.getWindow().getDecorView()).toString().contains("End user licence agreement"));
            eula.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppStart.idle();
            assertFalse(preferences(activity).getBoolean("wasEulaAccepted", false));
            assertEquals(WelcomeFragment_.class, current(activity).getClass());

            tapLogin(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.idle();
            assertTrue(preferences(activity).getBoolean("wasEulaAccepted", false));
            assertEquals(ScanAccessPointQRCodeFragment_.class, current(activity).getClass());
        }
    }
}
