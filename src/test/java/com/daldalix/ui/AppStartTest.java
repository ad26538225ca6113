package com.daldalix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.daldalix.gfa4.R;
import com.daldalix.tippfunk.Gfa4App_;
import com.daldalix.ui.session.welcome.WelcomeFragment_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start, as AppStart runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherIntentStartsTheAppOnTheWelcomeScreen() throws Exception {
        try (ActivityController<Activity> controller = AppStart.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            assertTrue(RuntimeEnvironment.getApplication() instanceof Gfa4App_);
            assertEquals(MainActivity_.class, activity.getClass());
            assertEquals(WelcomeFragment_.class,
                    activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
            List<String> texts = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Login"));
        }
    }
}
