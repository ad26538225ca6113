package com.daldalix.ui.ble.actor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.daldalix.support.BluetoothManagers;
import com.daldalix.ui.screen.bluetooth.device.model.scan.ScannedDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The app's BLE scanner reports the actors (names starting FSR, FUD or FSB) and leaves out
 * every other device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleScannerTest {

    private static ScanResult advertising(String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:" + (10 + name.length()));
        shadowOf(device).setName(name);
        return new ScanResult(device, null, -50, 0);
    }

    @Test
    public void onlyActorsAreReported() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothManagers.getAdapter(context);
        shadowOf(adapter).setEnabled(true);

        TestObserver<ScannedDevice> found = AndroidBleScanner.getInstance(context).startScanning().test();
        List<ScanCallback> callbacks = new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        assertEquals(1, callbacks.size());
        for (String name : new String[]{"FSR14+0A1B2C3D", "Phone", "FUD61+01020304", "XFSB", "FSB61+0F0E0D0C"}) {
            callbacks.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertising(name));
        }

        found.assertValueCount(3);
        assertEquals("FSR14+0A1B2C3D", found.values().get(0).device.getName());
        assertEquals("FUD61+01020304", found.values().get(1).device.getName());
        assertEquals("FSB61+0F0E0D0C", found.values().get(2).device.getName());
    }
}
