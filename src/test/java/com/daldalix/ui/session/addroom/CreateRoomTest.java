package com.daldalix.ui.session.addroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bsc.api.modules.core.model.Group;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.SessionNavigator;
import com.daldalix.ui.session.SessionTestHost;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Creating a room: the form of CreateRoomScreen, as the session navigator shows it, creates the
 * room on the controller and hands its URI back; a name that a room already has is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {
    private final SessionTestHost home = new SessionTestHost();
    private final List<URI> created = new ArrayList<>();
    private SessionNavigator navigator;

    @Before
    public void connect() throws Exception {
        navigator = home.start();
        navigator.showScreen(new CreateRoomScreen(home.profile.getUri(), created::add));
        home.idle();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void aNamedRoomIsCreatedOnTheControllerAndHandedBack() throws Exception {
        typeAndCreate("Attic");

        assertTrue("no room came back", ModelTestSupport.await(() -> !created.isEmpty(), 20000));
        Group atController = home.group("Attic");
        assertEquals(home.client().getUriFactory().groupUri(atController.getId()), created.get(0));
    }

    @Test
    public void aNameThatARoomHasAlreadyIsRefused() throws Exception {
        int rooms = home.groupCount();
        typeAndCreate("Kitchen");

        assertTrue("no notice", shows(home.activity.getWindow().getDecorView(), home.activity.getString(R.string.name_already_taken)));
        assertTrue(created.isEmpty());
        assertEquals(rooms, home.groupCount());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void typeAndCreate(String name) {
        EditText input = home.activity.findViewById(R.id.et_name_input);
        input.setText(name);
        // The form takes a tap only a second after the last one; typing takes longer than that.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SessionTestHost.tap(home.activity.getWindow().getDecorView(), "Create room");
        home.idle();
    }
}
