package com.daldalix.ui.session.addbundle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.session.onboarding.SetupAccessPointFragment_;
import com.daldalix.ui.session.welcome.WelcomeNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Adding a bundle (issue 8) from the welcome screen's Setup: its code is scanned, confirmed, and onboarding begins. */
@RunWith(RobolectricTestRunner.class)
public class AddBundleFlowTest {

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void aScannedBundleCodeIsConfirmedAndOnboardingBegins() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            ((WelcomeNavigator) ((FullScreenFragment<?>) current(activity)).getSession()).openSetup();
            AppStart.idle();
            ScanBundleCodeFragment scanner = (ScanBundleCodeFragment) current(activity);

            scanner.onBarcodeResult("Bgateway");
            AppStart.idle();
            assertEquals(ConfirmBundleFragment_.class, current(activity).getClass());
            assertEquals("Gateway", ((AddBundleView) ((FullScreenFragment<?>) current(activity)).getSession()).getBundle().getName());

            activity.findViewById(R.id.btn_connect).performClick();
            AppStart.idle();
            assertEquals(SetupAccessPointFragment_.class, current(activity).getClass());
        }
    }
}
