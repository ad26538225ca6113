package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;
import com.daldalix.support.BluetoothManagers;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.ble.actor.ActorPlayer;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.BtMscConfigPageFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The Bluetooth screen, opened from the welcome page of the started app: it asks for Bluetooth to
 * be switched on, then for the location permission, then scans and lists the actors (FSR, FUD,
 * FSB) and leaves out every other device. A tapped actor is connected and its device info read;
 * its detail page shows the name it reports and a button per settings group, which opens the
 * group's page.
 */
@RunWith(RobolectricTestRunner.class)
public class BtDeviceListTest {

    @Test
    public void asksForBluetoothAndLocationListsOnlyActorsAndOpensATappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothManagers.getAdapter(app);
        shadowOf(adapter).setEnabled(false);

        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mbound_view6).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertEquals(BluetoothManagers.REQUEST_ENABLE_BLUETOOTH, enable.requestCode);

        shadowOf(adapter).setEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(8376, location.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().resume();
        List<ScanCallback> scans = new ArrayList<>();
        for (int i = 0; i < 300 && scans.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            scans.addAll(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
        }
        assertEquals("one scan runs", 1, scans.size());
        ActorPlayer actor = new ActorPlayer("00:11:22:33:44:12", "FSR62NP+0A1B2C3D")
                .answer("D17FF0FE0001", "D17FF0FE0001" + "46535236324E50");
        String[] names = {"FUD62NPN+01020304", "Phone", "FSR62NP+0A1B2C3D", "XFSB", "FSB62NP+0F0E0D0C"};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            BluetoothDevice device = i == 2 ? actor.device : ShadowBluetoothDevice.newInstance("00:11:22:33:44:1" + i);
            shadowOf(device).setName(name);
            scans.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_devices);
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertTrue(((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString().startsWith("FSB62NP"));

        RecyclerView.ViewHolder fsr = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(fsr, 1);
        fsr.itemView.performClick();
        for (int i = 0; i < 300 && shadowOf(actor.device).getBluetoothGatts().isEmpty(); i++) {
            idle();
        }
        actor.accept();
        for (int i = 0; i < 300 && activity.findViewById(R.id.ll_button_group) == null; i++) {
            idle();
        }
        assertEquals(Arrays.asList("D17FF0FE0001"), actor.written);
        ViewGroup groups = activity.findViewById(R.id.ll_button_group);
        // fsr62np fills eight visible groups; its INVISIBLE settings get no button
        assertEquals(8, groups.getChildCount());
        assertEquals("Duration and delay (9)", ((Button) groups.getChildAt(0)).getText().toString());
        actor.send("D17FF0FE0001" + "4B69746368656E");
        idle();
        assertEquals("Kitchen", ((TextView) activity.findViewById(R.id.tv_name_holder)).getText().toString());
        assertEquals("FSR62NP+0A1B2C3D", ((TextView) activity.findViewById(R.id.tv_enocean_id_holder)).getText().toString());
        assertEquals("00:11:22:33:44:12", ((TextView) activity.findViewById(R.id.tv_address_holder)).getText().toString());

        groups.getChildAt(0).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof BtMscConfigPageFragment);
        controller.pause().stop().destroy();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
