package com.daldalix.tippfunk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daldalix.BaseApp;
import com.daldalix.model.ModelTestSupport;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The application class that the manifest names, started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class Gfa4AppTest {

    /** The manifest has the app send System.out and System.err to /dev/null; later tests want them. */
    @After
    public void restoreSystemStreams() {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true));
    }

    /** The position of the first log line that starts with the text, or -1. */
    private static int logged(String text) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).msg != null && logs.get(i).msg.startsWith(text)) return i;
        }
        return -1;
    }

    @Test
    public void onCreateRunsTheStartOrderAndTheLogsArchiveHoldsTheLogFile() throws Exception {
        Gfa4App_ app = (Gfa4App_) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApp.getInstance());
        assertSame(app, Gfa4App_.getInstance2());
        assertNotNull(app.getDeviceResources());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // The log level comes from the manifest's meta-data; without the flag file no file is logged to.
        // The start runs on the app's worker: logging first, its closing marker after the startup info.
        assertTrue(ModelTestSupport.await(() -> logged("=== /onCreate") > logged("=== onCreate"), 20000));
        assertTrue(logged("=== onCreate") >= 0);
        assertTrue("WARN".equals(System.getProperty("org.slf4j.simpleLogger.defaultLogLevel")));
        assertNull(app.getFileLogTree());

        File logs = new File(app.getExternalFilesDir(null), "app-logs");
        assertTrue(logs.isDirectory() || logs.mkdirs());
        assertTrue(new File(logs, "enable_debug_logging").createNewFile());
        app.onCreate();
        assertTrue(ModelTestSupport.await(() -> app.getFileLogTree() != null, 30000));

        File archive = app.createLogsArchive().blockingGet();
        try (ZipFile zip = new ZipFile(archive)) {
            assertTrue(zip.stream().anyMatch(entry -> entry.getName().endsWith("log.txt")));
        }
    }
}
