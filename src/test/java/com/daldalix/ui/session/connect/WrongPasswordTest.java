package com.daldalix.ui.session.connect;

import static com.daldalix.ui.session.connect.LanTestSupport.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.google.firebase.provider.FirebaseInitProvider;

import discovery.api.DiscoveryApi;
import homecontroller.HomeController;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging in with a wrong password on the login form of a controller found on the LAN:
 * the controller stand-in refuses it, the refusal reaches the app, which says so, opens no session
 * and lets the form be sent again. The stand-in listens at port 2021 of a loopback address of its
 * own, as the LAN login expects.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {
    private static final String VID = "357042061363887";
    private static final String HOST = "127.0.20.22";
    private HomeController controller;
    private Process lan;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        System.clearProperty(DiscoveryApi.BASE_URL_PROPERTY);
        controller = HomeController.start(HOST, 2021, new File(HomeController.DEFAULT_HOME));
        lan = LanTestSupport.announce(VID, HOST, "Hall");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
    }

    @After
    public void stop() throws Exception {
        LanTestSupport.stop(lan);
        ModelTestSupport.resetClientRegistry();
        controller.stop();
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoSessionOpensThenTheRightOneLogsIn() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            LanTestSupport.wifi();
            assertTrue("Help shows on Wi-Fi", ModelTestSupport.await(
                    () -> AppStart.findByText(activity.getWindow().getDecorView(), "Help") != null, 30000));
            AppStart.findByText(activity.getWindow().getDecorView(), "Help").performClick();
            AppStart.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.idle();
            RecyclerView list = activity.findViewById(R.id.rv_access_points);
            View[] row = new View[1];
            assertTrue("the controller is not listed", ModelTestSupport.await(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 1000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (VID.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_vid)).getText().toString())) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }, 60000));
            row[0].performClick();
            AppStart.idle();
            LoginChallengeFragment form = (LoginChallengeFragment) current(activity);

            ((EditText) activity.findViewById(R.id.et_user)).setText("Admin");
            ((EditText) activity.findViewById(R.id.et_password)).setText("not admin");
            AppStart.idle();
            activity.findViewById(R.id.btn_ok).performClick();

            DialogFragment[] refusal = new DialogFragment[1];
            assertTrue("no refusal shown", ModelTestSupport.await(() -> {
                AppStart.idle();
                return (refusal[0] = (DialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("connection-failed")) != null;
            }, 60000));
            String shown = AppStart.texts(refusal[0].getDialog().getWindow().getDecorView()).toString();
            assertTrue(shown, shown.contains(activity.getString(R.string.client_state_not_authenticated)));
            ConnectionManager profile = DefaultAppModel.getInstance(activity).getRoomController()
                    .getProfile(UriFactory.encodeKey(VID, "Admin"));
            assertFalse(profile != null && profile.isAuthorized());
            assertEquals(form, current(activity));
            assertTrue(activity.findViewById(R.id.btn_ok).isEnabled());

            // The right password, typed next, logs in with the profile that the refused attempt saved.
            refusal[0].dismiss();
            ((EditText) activity.findViewById(R.id.et_password)).setText("admin");
            AppStart.idle();
            activity.findViewById(R.id.btn_ok).performClick();
            assertTrue("no session after the right password", ModelTestSupport.await(() -> {
                AppStart.idle();
                return current(activity) instanceof FullScreenFragment
                        && ((FullScreenFragment<?>) current(activity)).getSession() instanceof ClientSessionPresenter;
            }, 60000));
            assertTrue(profile.isAuthorized());
        }
    }
}
