package com.daldalix.ui.session.client;

import static com.daldalix.ui.session.SessionTestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import bsc.sdk.api.user.credential.IUserCredential;

import com.daldalix.core.databinding.IncludeDrawerFrontBinding;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.GeoLocationDevice;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.RenameDialogFragment;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.welcome.ProfilePickerFragment;
import com.daldalix.ui.session.welcome.WelcomeNavigator;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import homecontroller.Home;

import java.net.URI;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile settings of the client session, from the session shell's drawer: rename,
 * location, password, the login QR code, log out and delete the profile. The drawer's profile
 * settings are reached as a user reaches them: the app bar's button opens the drawer, a tap on its
 * header turns it to the profile settings, and the setting is tapped; the dialogs are typed into and
 * their buttons tapped. Nothing in the drawer offers the delete of the profile, so its test calls the
 * drawer's model.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private final SessionTestHost home = new SessionTestHost();
    private URI uri;

    @Before
    public void connect() throws Exception {
        home.openClientSession();
        uri = home.profile.getUri();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /** The binding of that type in the drawer, as the session's drawer controller bound it. */
    private <T extends ViewDataBinding> T drawer(Class<T> type) {
        T found = find(home.activity.getWindow().getDecorView(), type);
        assertNotNull("no " + type.getSimpleName() + " in the drawer", found);
        return found;
    }

    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) return type.cast(binding);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = find(((ViewGroup) view).getChildAt(i), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Opens the drawer by the app bar's button, turns it to the profile settings and taps the setting. */
    private void setting(int label) {
        home.drawerEntry(home.activity.getString(R.string.drawer_show_profile_settings));
        tap(home.activity.findViewById(R.id.fl_drawer), home.activity.getString(label));
        home.idle();
    }

    private Fragment dialog(String tag) {
        home.idle();
        Fragment dialog = home.activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog;
    }

    private static ClientConfig stored(URI uri) {
        for (ClientConfig config : ClientManager.getConnectionHandler().listAll()) {
            if (uri.toString().equals(config.getUri())) return config;
        }
        return null;
    }

    @Test
    public void aRenamedProfileKeepsItsNameAfterTheNextStart() throws Exception {
        setting(R.string.drawer_rename_profile);
        RenameDialogFragment rename = (RenameDialogFragment) dialog("rename-profile");
        ((EditText) rename.getView().findViewById(R.id.et_name_input)).setText("Holiday home");
        tap(rename.getView(), home.activity.getString(R.string.save));
        home.idle();
        assertEquals("Holiday home", CollectionUtils.unwrap(home.client().observeUser()));
        assertTrue(ModelTestSupport.await(() -> "Holiday home".equals(stored(uri).getName()), 30000));
        home.idle();
        assertTrue("the drawer's header keeps the old name", SessionTestHost.texts(home.activity.findViewById(R.id.fl_drawer)).contains("Holiday home"));

        ModelTestSupport.resetClientRegistry();
        BscClient restarted = DefaultAppModel.getInstance(home.activity).getRoomController().getProfile(uri).getClient();
        assertEquals("Holiday home", CollectionUtils.unwrap(restarted.observeUser()));
    }

    @Test
    public void aLocationTypedInReachesTheControllerAndAMalformedOneIsRefused() throws Exception {
        GeoLocationDevice serverInterface = ((ServerClient) home.client()).getLocationDevice();
        assertTrue("no location offered", ModelTestSupport.await(() -> serverInterface.getLocation().getLatitude() != 0, 30000));
        setting(R.string.drawer_set_location);
        SetLocationDialogFragment dialog = (SetLocationDialogFragment) dialog("set-location");
        assertEquals("48.137°", String.valueOf(dialog.oldLatitudeView.getText()));

        dialog.newLatitudeInput.setText("north");
        dialog.newLongitudeInput.setText("13.405");
        tap(dialog.getView(), home.activity.getString(R.string.save));
        home.idle();
        assertTrue(dialog.isAdded());
        assertEquals("48.137", home.controller.getHome().getLocation().get(0).value);

        dialog.newLatitudeInput.setText("52.52");
        tap(dialog.getView(), home.activity.getString(R.string.save));
        assertTrue("the location did not reach the controller", ModelTestSupport.await(() ->
                "52.52".equals(home.controller.getHome().getLocation().get(0).value)
                        && "13.405".equals(home.controller.getHome().getLocation().get(1).value), 30000));
        home.idle();
        assertNull("the dialog stays open: " + home.activity.getSupportFragmentManager().getFragments(), home.activity.getSupportFragmentManager().findFragmentByTag("set-location"));
    }

    @Test
    public void aNewPasswordIsSetAtTheControllerAndKeptForTheNextLoginAndAMismatchIsRefused() throws Exception {
        IUserCredential admin = home.controller.getHome().credential("Admin").getObjectInstance();
        String old = admin.getPassword();
        assertTrue("password change not offered", ModelTestSupport.await(() ->
                Boolean.TRUE.equals(CollectionUtils.unwrap(home.client().observeConnected())), 30000));
        setting(R.string.drawer_change_password);
        ChangePasswordDialogFragment dialog = (ChangePasswordDialogFragment) dialog("change-password");

        dialog.passwordInput.setText("new secret");
        dialog.passwordConfirmationInput.setText("new secrets");
        tap(dialog.getView(), home.activity.getString(R.string.btn_okay));
        home.idle();
        assertNotNull(dialog.passwordConfirmationInput.getError());
        assertEquals(old, admin.getPassword());

        dialog.passwordConfirmationInput.setText("new secret");
        tap(dialog.getView(), home.activity.getString(R.string.btn_okay));
        assertTrue("the password did not reach the controller", ModelTestSupport.await(() ->
                Home.passwordHash("new secret").equals(home.controller.getHome().credential("Admin").getObjectInstance().getPassword()), 30000));
        assertTrue("the profile keeps the old password", ModelTestSupport.await(() -> CommandUtils.sha256Hex("new secret")
                .equals(ClientManager.getConnectionHandler().getCache().getLabel(stored(uri))), 30000));
    }

    @Test
    public void theQrCodeCarriesTheLoginInTheFormTheScannerReads() throws Exception {
        setting(R.string.drawer_show_qr_code);
        Bitmap image = ((ShowQRCodeDialogFragment) dialog("show-qrcode")).getImage();
        assertNotNull("no QR code", image);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();

        // The scanner's layout: {"t":1,"v":3,"d":{"a":name,"v":<4 VID chars><user>:<password>@<rest of the VID>}}
        JSONObject code = new JSONObject(text);
        assertEquals(1, code.getInt("t"));
        assertEquals(3, code.getInt("v"));
        String vid = home.client().getSessionKey();
        assertEquals(vid.substring(0, 4) + "Admin:" + CommandUtils.sha256Hex("admin") + "@" + vid.substring(4),
                code.getJSONObject("d").getString("v"));
    }

    @Test
    public void logOutDisconnectsAndReturnsToTheWelcomeScreenWithoutReconnecting() throws Exception {
        home.drawerEntry(home.activity.getString(R.string.drawer_log_out));
        assertTrue("not back on the welcome screen", ModelTestSupport.await(() -> home.shown() instanceof ProfilePickerFragment, 30000));
        assertTrue(ModelTestSupport.await(() ->
                CollectionUtils.unwrap(home.client().observeClientState()) == BscClient.ClientState.DISCONNECTED, 30000));
        assertEquals(BscClient.ClientMode.MANUAL, CollectionUtils.unwrap(home.client().getMode()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.shown() instanceof ProfilePickerFragment);
        assertEquals(BscClient.ClientState.DISCONNECTED, CollectionUtils.unwrap(home.client().observeClientState()));
    }

    @Test
    public void aDeletedProfileIsGoneFromTheRegistryAndTheWelcomeFlowShows() throws Exception {
        drawer(IncludeDrawerFrontBinding.class).getModel().onDeleteClicked(null);
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not back in the welcome flow", ModelTestSupport.await(() -> home.shown() instanceof FullScreenFragment
                && ((FullScreenFragment<?>) home.shown()).getSession() instanceof WelcomeNavigator, 30000));
        assertFalse(DefaultAppModel.getInstance(home.activity).getRoomController().hasProfile(uri));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(stored(uri));
    }
}
