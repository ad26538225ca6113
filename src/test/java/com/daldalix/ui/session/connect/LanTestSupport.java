package com.daldalix.ui.session.connect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.daldalix.gfa4.R;

import homecontroller.LanController;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the LAN flows need: the phone on Wi-Fi (the app searches the LAN only there), and a
 * controller announced on the LAN by the controller stand-in's announcer
 * ({@link LanController}, the app's own UPnP device client), as a controller announces itself.
 */
public final class LanTestSupport {
    private LanTestSupport() {
    }

    /** Puts the phone on Wi-Fi and tells the app, as the system's connectivity broadcast does. */
    public static void wifi() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Announces a controller on the LAN from a process of its own ({@link LanController}) and
     * returns once it is announced. The process runs on the test's class path without Android's
     * classes: jUPnP takes itself for Android's when it finds them.
     */
    public static Process announce(String vid, String host, String name) throws IOException {
        String classPath = Arrays.stream(System.getProperty("surefire.test.class.path",
                        System.getProperty("java.class.path")).split(File.pathSeparator))
                .filter(entry -> !entry.contains("android-all")).collect(Collectors.joining(File.pathSeparator));
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, LanController.class.getName(), vid, host, name).redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line = output.readLine(); !"announced".equals(line); line = output.readLine()) {
            if (line == null) throw new IOException("the LAN controller ended");
        }
        return process;
    }

    /** Ends the announcement: the process says bye-bye on the LAN when its input ends. */
    public static void stop(Process lan) throws Exception {
        lan.getOutputStream().close();
        if (!lan.waitFor(10, TimeUnit.SECONDS)) lan.destroy();
    }

    public static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}
