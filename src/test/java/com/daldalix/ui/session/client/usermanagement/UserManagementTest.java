package com.daldalix.ui.session.client.usermanagement;

import static com.daldalix.ui.session.SessionTestHost.tap;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static com.daldalix.ui.session.SessionTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bsc.api.modules.alexa.model.AuthToken;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.resources.R;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ChangePasswordDialogFragment;
import com.daldalix.ui.session.client.ShowQRCodeDialogFragment;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user management screen of the client session, on the users of the controller stand-in
 * (Admin and Guest): deleting a user, changing a user's password, the Alexa token and the login
 * QR code, each from the user's row as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagementTest {
    private final SessionTestHost home = new SessionTestHost();
    private UserManagementFragment screen;

    @Before
    public void open() throws Exception {
        home.openClientSession();
        assertTrue("not connected", ModelTestSupport.await(() -> { home.idle(); return home.client().isAdmin(); }, 20000));
        openUserManagement(home);
        screen = find(home.activity.getSupportFragmentManager(), UserManagementFragment.class);
        assertNotNull("no user management screen", screen);
        assertTrue("no users listed", ModelTestSupport.await(() -> { home.idle(); return row("Guest") != null; }, 20000));
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void guestIsDeletedAtTheControllerAndTheAdminIsNot() throws Exception {
        tap(row("Admin"), home.activity.getString(R.string.usermgmt_btn_delete_user));
        home.idle();
        assertTrue(texts(home.activity.getWindow().getDecorView()).contains(home.activity.getString(R.string.usermgmt_notification_delete_admin_not_allowed)));
        assertNotNull(credential("Admin"));

        tap(row("Guest"), home.activity.getString(R.string.usermgmt_btn_delete_user));
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("Guest not deleted at the controller", ModelTestSupport.await(() -> { home.idle(); return credential("Guest") == null; }, 20000));
        assertTrue("Guest still listed", ModelTestSupport.await(() -> { home.idle(); return row("Guest") == null; }, 20000));
        assertNotNull(row("Admin"));
    }

    @Test
    public void guestsNewPasswordReachesTheControllerOnlyWhenConfirmed() throws Exception {
        String old = credential("Guest").getObjectInstance().getPassword();
        option("Guest", R.id.btn_change_password);
        ChangePasswordDialogFragment dialog = find(home.activity.getSupportFragmentManager(), ChangePasswordDialogFragment.class);
        assertNotNull("no password dialog", dialog);

        enter(dialog.getView(), "guest's new secret", "guest's other secret");
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getView(), fields, new ArrayList<>());
        assertTrue("the mismatch is not shown", ModelTestSupport.await(() -> { home.idle(); return home.activity.getString(
                R.string.profiles_notification_passwords_no_match).equals(String.valueOf(fields.get(1).getError())); }, 30000));
        assertEquals(old, credential("Guest").getObjectInstance().getPassword());

        enter(dialog.getView(), "guest's new secret", "guest's new secret");
        assertTrue("password not changed at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return CommandUtils.sha256Hex("guest's new secret").equals(credential("Guest").getObjectInstance().getPassword());
        }, 20000));
    }

    @Test
    public void theAlexaTokenThatTheControllerIssuesForGuestIsShownAndCopied() throws Exception {
        option("Guest", R.id.btn_get_alexa_code);
        assertTrue("no token issued", ModelTestSupport.await(() -> { home.idle(); return home.controller.getHome().getAlexaTokens().get("Guest") != null; }, 20000));
        String token = home.controller.getHome().getAlexaTokens().get("Guest").getAuthToken();
        assertTrue("token not shown", ModelTestSupport.await(() -> {
            home.idle();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().anyMatch(text -> text.contains(token));
        }, 20000));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        home.idle();
        ClipboardManager clipboard = (ClipboardManager) home.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(token, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void guestsAlexaCacheIsUpdatedAndTheRevokedTokenIsRefusedAtTheController() throws Exception {
        String token = alexaToken();
        option("Guest", R.id.btn_update_alexa_cache);
        assertTrue("the update is not shown", ModelTestSupport.await(() -> { home.idle(); return shows(R.string.usermgmt_notification_alexa_cache_refreshed); }, 20000));
        ShadowDialog.getLatestDialog().dismiss();

        option("Guest", R.id.btn_kill_alexa_code);
        assertTrue("the revoke is not shown", ModelTestSupport.await(() -> { home.idle(); return shows(R.string.usermgmt_notification_alexa_revoked); }, 20000));
        assertNull("the revoked token is still taken", home.controller.getHome().alexaUser(token));
    }

    @Test
    public void aRevokeThatTheControllerRefusesIsShownAsFailed() throws Exception {
        alexaToken();
        // the token is gone at the controller already (revoked elsewhere)
        home.controller.getHome().getAlexaTokens().clear();
        option("Guest", R.id.btn_kill_alexa_code);
        assertTrue("the refusal is not shown", ModelTestSupport.await(() -> { home.idle(); return shows(R.string.usermgmt_error_alexa_revoke_failed); }, 20000));
    }

    /** Guest's Alexa code, taken from the user options as a user takes it; the code's dialog is closed. */
    private String alexaToken() throws InterruptedException {
        option("Guest", R.id.btn_get_alexa_code);
        assertTrue("no token issued", ModelTestSupport.await(() -> { home.idle(); return home.controller.getHome().getAlexaTokens().get("Guest") != null; }, 20000));
        String token = home.controller.getHome().getAlexaTokens().get("Guest").getAuthToken();
        assertEquals("Guest", home.controller.getHome().alexaUser(token));
        assertTrue("token not shown", ModelTestSupport.await(() -> { home.idle(); return ShadowDialog.getLatestDialog() instanceof AlertDialog; }, 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        home.idle();
        return token;
    }

    /** Whether the latest dialog shows the string. */
    private boolean shows(int string) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(home.activity.getString(string));
    }

    @Test
    public void guestsLoginQrCodeHoldsTheControllerAndGuestsPasswordAsTheScannerReadsThem() throws Exception {
        option("Guest", R.id.btn_get_qr_code);
        ShowQRCodeDialogFragment dialog = find(home.activity.getSupportFragmentManager(), ShowQRCodeDialogFragment.class);
        assertNotNull("no QR code dialog", dialog);
        Bitmap image = ((BitmapDrawable) ((ImageView) dialog.getView().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();

        String vid = home.client().getSessionKey();
        String login = new JsonParser().parse(code).getAsJsonObject().getAsJsonObject("d").get("v").getAsString();
        assertEquals(vid.substring(0, 4) + "Guest:" + credential("Guest").getObjectInstance().getPassword() + "@" + vid.substring(4), login);
    }

    /** Opens the drawer by the app bar's button, turns it to the profile settings and taps User management. */
    static void openUserManagement(SessionTestHost home) {
        home.drawerEntry(home.activity.getString(R.string.drawer_show_profile_settings));
        tap(home.activity.findViewById(R.id.fl_drawer), home.activity.getString(R.string.drawer_user_management));
        home.settle();
    }

    /** Opens the options of the user's row and taps the option. */
    private void option(String user, int button) {
        row(user).findViewById(R.id.click_overlay).performClick();
        home.idle();
        UserOptionsDialogFragment options = find(home.activity.getSupportFragmentManager(), UserOptionsDialogFragment.class);
        assertNotNull("no user options", options);
        options.getView().findViewById(button).performClick();
        home.idle();
    }

    private void enter(View dialog, String password, String confirmation) {
        List<EditText> fields = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect(dialog, fields, buttons);
        fields.get(0).setText(password);
        fields.get(1).setText(confirmation);
        buttons.stream().filter(b -> home.activity.getString(R.string.btn_okay).equals(String.valueOf(b.getText())))
                .findFirst().get().performClick();
        home.idle();
    }

    private static void collect(View view, List<EditText> fields, List<Button> buttons) {
        if (view instanceof EditText) fields.add((EditText) view);
        else if (view instanceof Button) buttons.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields, buttons);
            }
        }
    }

    /** The row of the list that shows the user, or null. */
    private View row(String user) {
        for (int i = 0; i < screen.userList.getChildCount(); i++) {
            View row = screen.userList.getChildAt(i);
            if (user.equals(String.valueOf(((TextView) row.findViewById(R.id.tv_name)).getText()))) return row;
        }
        return null;
    }

    private UserCredentialIdentifier credential(String user) {
        return home.controller.getHome().getEnvironment().getUserCredentialManager().getUserCredential(user);
    }

}
