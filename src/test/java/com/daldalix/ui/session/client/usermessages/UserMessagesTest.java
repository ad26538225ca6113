package com.daldalix.ui.session.client.usermessages;

import static com.daldalix.ui.session.SessionTestHost.find;
import static com.daldalix.ui.session.SessionTestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.message.model.IMessage;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.AppStart;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user messages screen, opened from its deep link in the client session: the inbox lists the
 * controller's messages (the no-messages text shows only once none is left), and acknowledging and
 * deleting one reach the controller; the configurations
 * tab lists the controller's message configurations, and its add button creates one there and opens it, and the message typed
 * into it is saved there, where it stays a message configuration; the delete confirmed there removes
 * it at the controller and shows the configurations again. A configuration whose text is changed and
 * saved and which is switched inactive opens so at the next login. Its rule's edit button, tapped by
 * its word, opens the rule picker. Its headlines (type, rule, recipients, message) stand each above
 * what it heads, Delete below them all.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessagesTest {
    private final SessionTestHost home = new SessionTestHost();

    @Before
    public void open() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        assertTrue(session.navigateTo(SessionScreenBase.USER_MESSAGES_ACTION,
                SessionScreenBase.createArguments(home.client().getSessionKey(), "Admin")));
        home.idle();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void theInboxListsAMessageOfTheControllerThatIsAcknowledgedAndDeletedThere() throws Exception {
        UserMessagesOverviewFragment inbox = find(home.activity.getSupportFragmentManager(), UserMessagesOverviewFragment.class);
        assertNotNull("no inbox", inbox);
        assertTrue("no message row", ModelTestSupport.await(() -> {
            home.idle();
            return texts(inbox.recyclerView).contains("Welcome home");
        }, 20000));
        View noMessages = inbox.getView().findViewById(R.id.rl_no_use_messages);
        assertTrue(texts(noMessages).contains(home.activity.getString(R.string.usermessages_no_messages_message)));
        assertEquals("the no-messages text shows beside a message", View.GONE, noMessages.getVisibility());
        IMessage message = home.controller.getHome().getMessages().get(0);
        View row = inbox.recyclerView.getChildAt(0);

        // Tapped by their words, as a user finds them on the row.
        assertTrue("the row's buttons are off the screen", SessionTestHost.onScreen(row, "Acknowledge") && SessionTestHost.onScreen(row, "Delete message"));
        SessionTestHost.tap(row, "Acknowledge message");
        assertTrue("not acknowledged at the controller", ModelTestSupport.await(() -> { home.idle(); return message.isRead(); }, 20000));
        int read = home.activity.getColor(R.color.greyblue);
        assertTrue("the row is not shown as read", ModelTestSupport.await(() -> {
            home.idle();
            return ((TextView) inbox.recyclerView.getChildAt(0).findViewById(R.id.tv_body)).getCurrentTextColor() == read;
        }, 20000));

        SessionTestHost.tap(inbox.recyclerView.getChildAt(0), "Delete message");
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not deleted at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getMessages().isEmpty();
        }, 20000));
        assertTrue("the row stays", ModelTestSupport.await(() -> { home.idle(); return inbox.recyclerView.getAdapter().getItemCount() == 0; }, 20000));
        assertEquals(View.VISIBLE, noMessages.getVisibility());
    }

    @Test
    public void theConfigurationsTabListsTheControllersAndItsAddButtonCreatesOneThereWhereItsMessageIsSaved() throws Exception {
        showConfigurations("Doorbell message");
        UserMessagesViewPagerFragment pager = find(home.activity.getSupportFragmentManager(), UserMessagesViewPagerFragment.class);
        int connections = home.controller.getHome().getConnections().size();
        pager.getView().findViewById(R.id.fab_add).performClick();
        String name = home.activity.getString(R.string.usermessages_message_hint_default_name) + " 1";
        assertTrue("no configuration at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getConnections().stream().anyMatch(c -> name.equals(c.getName())
                    && "TFA_UserMessage".equals(c.getMetaInformation("OBJECT_TAG->TAG")));
        }, 20000));
        assertEquals(connections + 1, home.controller.getHome().getConnections().size());
        assertTrue("the configuration is not opened", ModelTestSupport.await(() -> {
            home.idle();
            return find(home.activity.getSupportFragmentManager(), UserMessageConfigDetailFragment.class) != null;
        }, 20000));
        assertTrue(texts(home.activity.getWindow().getDecorView()).contains(name));
        // The new configuration asks for its name first; the user keeps the one offered.
        ShadowDialog.getLatestDialog().cancel();
        home.idle();

        UserMessageConfigDetailFragment detail = find(home.activity.getSupportFragmentManager(), UserMessageConfigDetailFragment.class);
        ((TextView) detail.getView().findViewById(R.id.et_message)).setText("The front door is open");
        detail.getView().findViewById(R.id.btn_save).performClick();
        assertTrue("message not saved at the controller", ModelTestSupport.await(() -> {
            home.idle();
            Connection configuration = home.controller.getHome().getConnections().stream().filter(c -> name.equals(c.getName()))
                    .findFirst().get();
            return "TFA_UserMessage".equals(configuration.getMetaInformation("OBJECT_TAG->TAG"))
                    && home.controller.getHome().getExecutorCollections().stream()
                    .filter(c -> configuration.getExecutorCollectionID().equals(c.getID())
                            && "TFA_UserMessage".equals(c.getMetaInformation("OBJECT_TAG->TAG")))
                    .flatMap(c -> c.getExecutors().stream())
                    .anyMatch(e -> e instanceof MessageExecutor && "The front door is open".equals(((MessageExecutor) e).getMessage()));
        }, 20000));

        // the delete confirmed there removes it at the controller, and the configurations are shown again
        detail.getView().findViewById(R.id.btn_delete).performClick();
        home.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not deleted at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getConnections().stream().noneMatch(c -> name.equals(c.getName()));
        }, 20000));
        assertTrue("the configurations are not shown again", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return find(home.activity.getSupportFragmentManager(), UserMessageConfigDetailFragment.class) == null
                    && find(home.activity.getSupportFragmentManager(), UserMessagesConfigOverviewFragment.class) != null;
        }, 20000));
    }

    @Test
    public void aChangedConfigurationOpensWithItsNewTextAndStateAtTheNextLogin() throws Exception {
        UserMessageConfigDetailFragment detail = openConfiguration("Doorbell message");
        ((TextView) detail.getView().findViewById(R.id.et_message)).setText("Parcel at the back door");
        home.idle();
        SessionTestHost.tap(detail.getView(), "Save");
        SessionTestHost.tap(detail.getView(), "Active");
        assertTrue("not saved at the controller", ModelTestSupport.await(() -> {
            home.idle();
            return home.controller.getHome().getConnections().stream().anyMatch(c -> "Doorbell message".equals(c.getName()) && !c.isActive());
        }, 20000));

        // the next login: the drawer's Log out, then the profile's row on the picker
        home.drawerEntry("Log out");
        View[] row = new View[1];
        assertTrue("no profile row on the picker", ModelTestSupport.await(() -> {
            home.idle();
            RecyclerView list = home.activity.findViewById(R.id.rv_profiles);
            if (list == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return (row[0] = AppStart.findByText(list, "Admin @")) != null;
        }, 30000));
        ((View) row[0].getParent()).performClick();
        home.idle();
        // this host never went through the welcome flow: its licence is accepted here, as on a first start
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not logged in again", ModelTestSupport.await(() -> {
            home.idle();
            return home.activity.findViewById(R.id.rv_profiles) == null && home.client().isAdmin();
        }, 30000));
        // the session opens again on the screen it showed, the user messages
        home.settle();
        detail = openConfiguration("Doorbell message");
        List<String> shown = texts(detail.getView());
        assertTrue(shown.toString(), shown.contains("Parcel at the back door") && shown.contains(home.activity.getString(R.string.inactive)));
    }

    @Test
    public void aConfigurationsRuleButtonTappedByItsWordOpensTheRulePicker() throws Exception {
        UserMessageConfigDetailFragment detail = openConfiguration("Doorbell message");
        SessionTestHost.tap(detail.getView(), "Pick rule");
        assertTrue("the rule picker is not opened", ModelTestSupport.await(() -> {
            home.idle();
            PickUriBasedItemDialogFragment picker = find(home.activity.getSupportFragmentManager(), PickUriBasedItemDialogFragment.class);
            return picker != null && picker.getView() != null && texts(picker.getView()).contains("Motion in the kitchen");
        }, 20000));
    }

    @Test
    public void aConfigurationsHeadlinesReadAboveWhatTheyHeadAndDeleteComesLast() throws Exception {
        View screen = openConfiguration("Doorbell message").getView();
        int above = -1;
        for (String text : new String[]{"Message type", "Notification", "Sent when this rule runs", "No rule picked",
                "Sent to", "Admin", "Message", "Someone is at the door", "Delete"}) {
            View view = AppStart.findByText(screen, text);
            assertNotNull(text + " is not shown", view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(text + " is not below the text before it", at[1] > above);
            above = at[1];
        }
    }

    /** Taps the Configurations tab; returns it once it lists the configuration. */
    private UserMessagesConfigOverviewFragment showConfigurations(String name) throws InterruptedException {
        UserMessagesViewPagerFragment pager = find(home.activity.getSupportFragmentManager(), UserMessagesViewPagerFragment.class);
        assertNotNull("no user messages screen", pager);
        SessionTestHost.tap(pager.getView(), "Configurations");
        home.idle();
        UserMessagesConfigOverviewFragment configurations = find(home.activity.getSupportFragmentManager(), UserMessagesConfigOverviewFragment.class);
        assertTrue("the configuration is not listed", ModelTestSupport.await(() -> {
            home.idle();
            return texts(configurations.getView().findViewById(R.id.rv_items)).contains(name);
        }, 20000));
        return configurations;
    }

    /** Taps the Configurations tab, then the configuration's row; returns its opened screen. */
    private UserMessageConfigDetailFragment openConfiguration(String name) throws InterruptedException {
        UserMessagesConfigOverviewFragment configurations = showConfigurations(name);
        SessionTestHost.tap(configurations.getView().findViewById(R.id.rv_items), name);
        UserMessageConfigDetailFragment[] detail = new UserMessageConfigDetailFragment[1];
        assertTrue("the configuration is not opened", ModelTestSupport.await(() -> {
            home.idle();
            return (detail[0] = find(home.activity.getSupportFragmentManager(), UserMessageConfigDetailFragment.class)) != null;
        }, 20000));
        home.idle();
        return detail[0];
    }
}
