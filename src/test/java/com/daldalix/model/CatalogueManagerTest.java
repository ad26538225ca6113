package com.daldalix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueManagerTest {

    private static CatalogueManager start() {
        CatalogueManager manager = new CatalogueManager();
        manager.context = RuntimeEnvironment.getApplication();
        manager.init();
        return manager;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    /** The version that the app ships (raw/catalogue_version). */
    private static String bundledVersion() throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getResources()
                .openRawResource(com.daldalix.gfa4.R.raw.catalogue_version)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void unpacksTheBundledCatalogueAndKeepsItsVersion() throws Exception {
        CatalogueManager manager = start();

        assertTrue(manager.getReadiness().blockingAwait(30, TimeUnit.SECONDS));
        assertTrue(new File(manager.getDevicesDir(), "_unknown/metadata.json").isFile());
        assertTrue(new File(manager.getBundlesDir(), "gateway/metadata.json").isFile());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(bundledVersion(), read(new File(context.getFilesDir(), "catalogue/current-catalogue-version.txt")));
    }

    @Test
    public void aCurrentCatalogueStaysAndAnOutdatedOneIsReplaced() throws Exception {
        CatalogueManager first = start();
        File stray = new File(first.getDevicesDir(), "stray.json");
        write(stray, "{}");

        assertTrue(start().getReadiness().blockingAwait(30, TimeUnit.SECONDS));
        assertTrue(stray.exists());

        Context context = RuntimeEnvironment.getApplication();
        File version = new File(context.getFilesDir(), "catalogue/current-catalogue-version.txt");
        write(version, "0");
        CatalogueManager second = start();
        assertTrue(second.getReadiness().blockingAwait(30, TimeUnit.SECONDS));
        assertFalse(stray.exists());
        assertEquals(bundledVersion(), read(version));
    }
}
