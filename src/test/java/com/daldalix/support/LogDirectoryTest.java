package com.daldalix.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogDirectoryTest {

    @Test
    public void eachStartArchivesThePreviousLatestFolderUnderTheNextNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getFilesDir(), "app-logs");
        assertTrue(new File(root, "0007").mkdirs());
        new LogDirectory(root);
        new LogDirectory(root);
        String[] names = root.list();
        Arrays.sort(names);
        assertArrayEquals(new String[] {"0007", "0008", "latest"}, names);
    }
}
