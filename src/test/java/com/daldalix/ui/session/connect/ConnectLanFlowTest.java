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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.gfa4.R;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.google.firebase.provider.FirebaseInitProvider;

import discovery.api.DiscoveryApi;

import homecontroller.HomeController;

import java.io.File;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Connecting by picking a controller found on the LAN, from the welcome screen's Help:
 * the access point list shows what the app's UPnP search finds, a tapped one opens the login
 * form, and the password logs in and opens the client session. The app connects to a controller
 * found on the LAN at its host's port 2021: the stand-in listens there on a loopback address of its
 * own; no discovery registry is set, so the LAN is the only way to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectLanFlowTest {
    private static final String VID = "357042061363886";
    private static final String HOST = "127.0.20.21";
    private HomeController controller;
    private Process lan;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        System.clearProperty(DiscoveryApi.BASE_URL_PROPERTY);
        controller = HomeController.start(HOST, 2021, new File(HomeController.DEFAULT_HOME));
        lan = LanTestSupport.announce(VID, HOST, "Hall");
        // The client session asks Firebase, whose provider the system starts before the app.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daldalix.gfa4.firebaseinitprovider");
    }

    @After
    public void stop() throws Exception {
        LanTestSupport.stop(lan);
        ModelTestSupport.resetClientRegistry();
        controller.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppStart.idle();
    }

    /** The login form, reached as a user reaches it: Help on the welcome screen, licence accepted, the listed controller tapped. */
    private static void openLoginForm(FragmentActivity activity) throws Exception {
        LanTestSupport.wifi();
        assertTrue("Help shows on Wi-Fi", ModelTestSupport.await(
                () -> AppStart.findByText(activity.getWindow().getDecorView(), "Help") != null, 30000));
        AppStart.findByText(activity.getWindow().getDecorView(), "Help").performClick();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals(ConnectAccessPointFragment_.class, current(activity).getClass());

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
        assertEquals(LoginChallengeFragment_.class, current(activity).getClass());
    }

    @Test
    public void aControllerPickedFromTheLanLogsInWithItsPassword() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            openLoginForm(activity);

            assertFalse(activity.findViewById(R.id.btn_ok).isEnabled());
            // What is typed is trimmed before it logs in.
            type(activity, R.id.et_user, " Admin ");
            type(activity, R.id.et_password, "admin ");
            assertTrue(activity.findViewById(R.id.btn_ok).isEnabled());
            activity.findViewById(R.id.btn_ok).performClick();

            URI profile = UriFactory.encodeKey(VID, "Admin");
            assertTrue("no session", ModelTestSupport.await(() -> current(activity) instanceof FullScreenFragment
                    && ((FullScreenFragment<?>) current(activity)).getSession() instanceof ClientSessionPresenter, 60000));
            assertEquals(profile, ((FullScreenFragment<?>) current(activity)).getSession().getCurrentUri());
            assertEquals(BscClient.ClientState.AUTHORIZED, CollectionUtils.unwrap(DefaultAppModel.getInstance(activity)
                    .getRoomController().getProfile(profile).getClient().observeClientState()));
        }
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPageWhoseOkLeadsBackToTheLoginFormWhichLogsIn() throws Exception {
        try (ActivityController<Activity> app = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) app.get();
            openLoginForm(activity);

            activity.findViewById(R.id.tv_password_recovery).performClick();
            AppStart.idle();
            assertEquals(PasswordRecoveryFragment_.class, current(activity).getClass());
            current(activity).getView().findViewById(R.id.btn_ok).performClick();
            AppStart.idle();
            assertEquals(LoginChallengeFragment_.class, current(activity).getClass());

            // The form taken up again logs in.
            type(activity, R.id.et_user, "Admin");
            type(activity, R.id.et_password, "admin");
            assertTrue(activity.findViewById(R.id.btn_ok).isEnabled());
            activity.findViewById(R.id.btn_ok).performClick();
            assertTrue("no session", ModelTestSupport.await(() -> current(activity) instanceof FullScreenFragment
                    && ((FullScreenFragment<?>) current(activity)).getSession() instanceof ClientSessionPresenter, 60000));
        }
    }
}
