package com.daldalix.ui.session.client.usermanagement;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import bsc.sdk.api.user.credential.manager.IUserCredentialManager;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.session.SessionTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a user: the user management screen, reached from the drawer, opens the add-user dialog on
 * a tap of its add button; the dialog refuses an empty name, and a named user is added at the
 * controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserTest {
    private final SessionTestHost home = new SessionTestHost();

    @Before
    public void connect() throws Exception {
        home.openClientSession();
        assertTrue("not connected", ModelTestSupport.await(() -> { home.idle(); return home.client().isAdmin(); }, 20000));
        UserManagementTest.openUserManagement(home);
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void anEmptyNameIsRefusedAndANamedUserIsAddedAtTheController() throws Exception {
        UserManagementFragment screen = find(home.activity.getSupportFragmentManager(), UserManagementFragment.class);
        assertNotNull("no user management screen", screen);
        assertTrue("no user list", ModelTestSupport.await(() -> { home.idle(); return screen.viewModel.searching == false; }, 20000));
        tap(screen.getView(), home.activity.getString(R.string.usermgmt_add_user_header));
        home.idle();
        AddUserDialogFragment dialog = find(home.activity.getSupportFragmentManager(), AddUserDialogFragment.class);
        assertNotNull("no add-user dialog", dialog);

        int users = users().getUserCredentialList().size();
        save(dialog, "  ", "carol's secret");
        assertTrue("no notice", ModelTestSupport.await(() -> { home.idle(); return ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null; }, 30000));
        assertEquals(users, users().getUserCredentialList().size());
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.activity.getString(R.string.usermgmt_enter_a_name), String.valueOf(notice.getText()));

        save(dialog, "Carol", "carol's secret");
        assertTrue("Carol not added at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return users().getUserCredentialList().size() == users + 1 && users().getUserCredential("Carol") != null;
        }, 20000));
    }

    private IUserCredentialManager users() {
        return home.controller.getHome().getEnvironment().getUserCredentialManager();
    }

    private void save(AddUserDialogFragment dialog, String name, String password) {
        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.getView().findViewById(R.id.et_password)).setText(password);
        ((EditText) dialog.getView().findViewById(R.id.et_password_confirmation)).setText(password);
        tap(dialog.getView(), home.activity.getString(R.string.usermgmt_add_user_save));
        home.idle();
    }

}
