package com.daldalix.support;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Access to the device's Bluetooth adapter.
 */
public final class BluetoothManagers {
    /** Request code of the "enable Bluetooth" activity; its result restarts the scan checks. */
    public static final int REQUEST_ENABLE_BLUETOOTH = 12234;

    private BluetoothManagers() {
    }

    /** Looks the adapter up once so that later calls find it ready. */
    public static void init(Context context) {
        getAdapter(context);
    }

    /** Null when the device has no Bluetooth. */
    public static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isSupported(Context context) {
        return getAdapter(context) != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static void requestEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
    }
}
