package com.daldalix.ui.session.addbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.session.onboarding.SetupAccessPointFragment_;
import com.daldalix.ui.session.welcome.ProfilePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Adding a bundle from the profile picker's Setup: its list opens from Select, its code is
 * scanned, confirmed, and onboarding begins. A new user without profiles finds Setup on the welcome
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBundleFlowTest {

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static void tap(Activity activity, String text) {
        AppStart.findByText(activity.getWindow().getDecorView(), text).performClick();
        AppStart.idle();
    }

    @Test
    public void setupOnThePickerScansABundleCodeWhichIsConfirmedAndOnboardingBegins() throws Exception {
        // A logged-out profile saved by an earlier start, so that the next start shows the picker.
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        System.setProperty("discovery.api.url", "http://127.0.0.1:1/");
        try (ActivityController<Activity> first = AppStart.launch()) {
            ConnectionManager profile = DefaultAppModel.getInstance(first.get()).getRoomController()
                    .createProfile("357042061363884", "Admin", "admin", false);
            profile.disconnectAsync();
            assertTrue(ModelTestSupport.await(() -> ClientManager.getConnectionHandler().listAll().stream()
                    .anyMatch(config -> "MANUAL".equals(config.getMode())), 30000));
        }
        ModelTestSupport.resetClientRegistry();
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            assertEquals(ProfilePickerFragment.class, current(activity).getClass().getSuperclass());
            activity.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button).performClick();
            tap(activity, "Setup");
            assertTrue(current(activity) instanceof ScanBundleCodeFragment);

            tap(activity, "Select");
            assertEquals(BundleListFragment_.class, current(activity).getClass());
            assertTrue("the gateway's row is off the screen", com.daldalix.ui.session.SessionTestHost.onScreen(activity.getWindow().getDecorView(), "Gateway"));
            activity.onBackPressed();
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

    @Test
    public void aNewUserWithoutProfilesReachesSetupFromTheWelcomeScreen() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            assertTrue(AppStart.texts(activity.getWindow().getDecorView()).contains("Login"));
            activity.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button).performClick();
            tap(activity, "Setup");
            assertTrue(current(activity) instanceof ScanBundleCodeFragment);
        }
    }
}
