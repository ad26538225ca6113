package com.daldalix.ui;

import static com.daldalix.ui.UiTestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.daldalix.gfa4.R;
import com.daldalix.ui.base.DebuggingOptionsFragment_;
import com.daldalix.ui.base.FullScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * MainActivity's session navigator: a screen pushed through it shows its fragment in fl_content
 * on the fragment back stack, the navigator hands back the screen's title and keeps the screen
 * stack beside the back stack, and back returns to the screen before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApp.class)
public class SessionNavigatorTest {

    @Test
    public void pushesAScreenIntoTheContentAndGoesBack() {
        FullScreenFragment<?>[] shown = new FullScreenFragment<?>[2];
        try (ActivityController<MainActivity_> controller =
                     UiTestApp.start(UiTestApp.screen("Main menu", () -> shown[0] = DebuggingOptionsFragment_.builder().build()))) {
            FragmentManager fm = controller.get().getSupportFragmentManager();
            SessionNavigator navigator = UiTestApp.navigator(controller.get());

            assertEquals(1, fm.getBackStackEntryCount());
            assertSame(shown[0], fm.findFragmentById(R.id.fl_content));
            assertEquals("Main menu", navigator.getActiveSession().toString());

            String title = navigator.showScreen(UiTestApp.screen("Details", () -> shown[1] = DebuggingOptionsFragment_.builder().build()));
            idle();

            assertEquals("Details", title);
            assertEquals(2, fm.getBackStackEntryCount());
            assertSame(shown[1], fm.findFragmentById(R.id.fl_content));
            assertEquals("Details", navigator.getActiveSession().toString());

            navigator.popScreen();
            idle();

            assertEquals(1, fm.getBackStackEntryCount());
            assertSame(shown[0], fm.findFragmentById(R.id.fl_content));
            assertTrue(shown[0].isResumed());
            assertEquals("Main menu", navigator.getActiveSession().toString());
        }
    }
}
