package com.daldalix.ui.session.client.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.ui.base.DebuggingOptionsFragment;
import com.daldalix.ui.session.SessionTestHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer's About entry of the client session: the imprint, and from it the changelog, the
 * privacy policy and the terms, each showing the app's own text; and the debug options behind five
 * taps on the drawer's title, which mail the archive of the app's logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    private DialogFragment dialog(String tag) {
        home.idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home.activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog;
    }

    /** The html that the text box dialog on top shows, as its web view was given it. */
    private String textBox() {
        WebView view = dialog("scrollable-text-box").getView().findViewById(R.id.wv_text_container);
        String data = shadowOf(view).getLastLoadData().data;
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private void tap(DialogFragment dialog, int button) {
        dialog.getView().findViewById(button).performClick();
        home.idle();
    }

    @Test
    public void aboutShowsTheImprintAndFromItTheChangelogPrivacyPolicyAndTerms() throws Exception {
        home.openClientSession();
        home.drawerEntry(home.activity.getString(R.string.drawer_imprint));

        DialogFragment imprint = dialog("imprint");
        String text = String.valueOf(((TextView) imprint.getView().findViewById(R.id.tv_text_container)).getText());
        assertTrue(text, text.contains("the publisher of this app"));

        tap(imprint, R.id.btn_changelog);
        assertTrue(textBox().contains("1.0: first version"));
        tap(imprint, R.id.btn_privacy_policy);
        assertTrue(textBox().contains("which data the app stores"));
        tap(imprint, R.id.btn_terms);
        assertTrue(textBox().contains("the licence terms"));
    }

    @Test
    public void fiveTapsOnTheTitleOpenTheDebugOptionsWhichMailTheLogsArchive() throws Exception {
        home.openClientSession();
        home.drawerEntry(home.activity.getString(R.string.drawer_show_profile_settings));
        View title = home.activity.findViewById(R.id.fl_drawer_back_holder).findViewById(R.id.tv_title);
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        home.idle();
        Fragment shown = home.shown();
        assertTrue(String.valueOf(shown), shown instanceof DebuggingOptionsFragment);

        shown.getView().findViewById(R.id.btn_debug_logging).performClick();
        Timber.i("a line for the log files");
        shown.getView().findViewById(R.id.btn_compress_logs).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue("no mail", ModelTestSupport.await(() -> {
            home.idle();
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null;
        }, 20000));
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent mail = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/zip", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("Admin"));
        Uri archive = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.daldalix.gfa4.fileprovider", archive.getAuthority());
        File file = new File(app.getExternalFilesDir(null), "export/" + archive.getLastPathSegment());
        try (ZipFile zip = new ZipFile(file)) {
            assertTrue(String.valueOf(zip.stream().map(ZipEntry::getName).collect(java.util.stream.Collectors.toList())), zip.stream().anyMatch(entry -> entry.getName().contains("app-logs")));
        }
    }
}
