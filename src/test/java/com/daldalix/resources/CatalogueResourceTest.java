package com.daldalix.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.daldalix.model.LocalModel;

import java.io.File;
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
public class CatalogueResourceTest {

    /** The first start unpacks raw/catalogue into the device and bundle folders and stores its version. */
    @Test
    public void firstStartInstallsTheBundledCatalogue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalModel catalogue = LocalModel.getInstance(context);
        assertTrue(catalogue.getReadiness().blockingAwait(10, TimeUnit.SECONDS));
        assertTrue(new File(catalogue.getDevicesDir(), "_unknown/metadata.json").isFile());
        assertTrue(new File(catalogue.getBundlesDir(), "gateway/metadata.json").isFile());
        File version = new File(context.getFilesDir(), "catalogue/current-catalogue-version.txt");
        assertEquals("1", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8).trim());
    }
}
