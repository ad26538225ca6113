package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;
import com.daldalix.support.BluetoothManagers;
import com.daldalix.support.ByteUtils;
import com.daldalix.ui.MainActivity_;
import com.daldalix.ui.ble.actor.ActorPlayer;
import com.daldalix.ui.session.SessionTestHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Bluetooth screen, opened from the drawer's profile settings of a client session: it asks for
 * Bluetooth to be switched on, then for the location permission (a denial is reported), then scans
 * and lists the actors (FSR, FUD, FSB) and leaves out every other device. A tapped actor is
 * connected and its device info read; its detail page shows the name it reports and a button per
 * settings group. The general page sets a PIN; a group page writes a toggle tapped on its switch
 * and a picked state, after showing the state the actor holds; the Naming page saves a typed name;
 * back on the list a new scan finds the actor, which connects again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BtDeviceListTest {

    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void fromTheDrawerAnActorIsListedConnectedSetOnItsPagesAndConnectedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothManagers.getAdapter(app);
        shadowOf(adapter).setEnabled(false);

        home.openClientSession();
        ActivityController<MainActivity_> controller = home.activityController;
        MainActivity_ activity = controller.get();
        home.drawerEntry(activity.getString(R.string.drawer_show_profile_settings));
        SessionTestHost.tap(activity.findViewById(R.id.fl_drawer), activity.getString(R.string.drawer_open_details));
        home.settle();

        ShadowActivity.IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertEquals(BluetoothManagers.REQUEST_ENABLE_BLUETOOTH, enable.requestCode);

        shadowOf(adapter).setEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(8376, location.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0]);

        activity.onRequestPermissionsResult(8376, location.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNotNull("no denied message", withText(activity.getWindow().getDecorView(), "Location Permission Denied"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().resume();
        until("no scan", () -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        List<ScanCallback> scans = new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks());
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
        // the scan is stopped on an IO thread
        until("the scan goes on", () -> shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        until("no connection", () -> !shadowOf(actor.device).getBluetoothGatts().isEmpty());
        actor.accept();
        until("no device page", () -> activity.findViewById(R.id.ll_button_group) != null);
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

        assertEquals("Name", ((TextView) activity.findViewById(R.id.tv_name_label)).getText().toString());

        // the general page: its status reads leave the detail page listening (a short answer), then a PIN is set
        actor.answer("D17FF0FEFB00", "D17FF0FEFB" + "0100").answer("D17FF0FEFB01", "D17FF0FEFB" + "01")
                .answer("D17FF0FEFE02", "D17FF0FEFE" + "01").answer("D17FF0FEFE01", "D17FF0FEFE" + "01");
        tap(activity, "General settings");
        tap(activity, "Change pin");
        View pinDialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("enter-new-pin")).getView();
        ((EditText) pinDialog.findViewById(R.id.et_name_input)).setText("1234");
        tap(pinDialog.findViewById(R.id.btn_save));
        assertTrue(actor.written.contains("D17FF0FEFE0200001234"));
        back(activity);

        // a group page: a tap on a toggle's switch writes its record, a picked state is sent
        actor.answerRecords();
        tap(activity, "Basic function (10)");
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        actor.written.clear();
        View toggleRow = row(rows, 1);
        Switch toggle = toggleRow.findViewById(R.id.sw_toggle);
        assertTrue(toggle.isChecked());
        touch(toggleRow, toggle);
        assertFalse(toggle.isChecked());
        assertEquals("D17FF0FD04" + "0000000000000000", last(actor));
        Spinner state = row(rows, 4).findViewById(R.id.bt_spinner);
        assertEquals(3, state.getSelectedItemPosition());
        state.setSelection(1);
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals("D17FF0FD08" + "0200010000010002", last(actor));
        back(activity);

        // the Naming page: a typed room name is saved
        tap(activity, "Naming (2)");
        rows = activity.findViewById(R.id.recyclerview);
        EditText room = row(rows, 0).findViewById(R.id.bt_input_field);
        assertTrue("the name field is enabled", room.isEnabled());
        room.setText("Flur");
        tap(row(rows, 0).findViewById(R.id.bt_input_field_save));
        assertTrue(actor.written.contains("D17FF0FD09" + "00000000" + hex("Flur")));
        back(activity);

        // back to the list: its dialog gone, a new scan finds the actor, which connects again
        back(activity);
        actor.written.clear();
        // the page closes its loading dialog a second after the disconnect, on a thread of Rx's
        until("a dialog stays over the list", () -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof DialogFragment));
        until("no new scan", () -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        ScanCallback again = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        again.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(actor.device, null, -50, 0));
        idle();
        list = activity.findViewById(R.id.rv_devices);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        until("no second connection", () -> shadowOf(actor.device).getBluetoothGatts().size() == 2);
        actor.accept();
        until("no device page", () -> activity.findViewById(R.id.ll_button_group) != null);
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.ll_button_group)).getChildCount());
    }

    @Test
    public void aConnectionCancelledWhileConnectingOpensNoDevicePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothManagers.getAdapter(app);
        shadowOf(adapter).setEnabled(true);

        home.openClientSession();
        MainActivity_ activity = home.activityController.get();
        home.drawerEntry(activity.getString(R.string.drawer_show_profile_settings));
        SessionTestHost.tap(activity.findViewById(R.id.fl_drawer), activity.getString(R.string.drawer_open_details));
        home.settle();
        until("no scan", () -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        ActorPlayer actor = new ActorPlayer("00:11:22:33:44:12", "FSR62NP+0A1B2C3D")
                .answer("D17FF0FE0001", "D17FF0FE0001" + "46535236324E50");
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(actor.device, null, -50, 0));
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_devices);
        RecyclerView.ViewHolder fsr = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(fsr, 0);
        fsr.itemView.performClick();
        idle();
        until("no connection", () -> !shadowOf(actor.device).getBluetoothGatts().isEmpty());

        // the user cancels the progress dialog before the actor accepts
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("no progress dialog", progress != null && progress.isShowing());
        progress.cancel();
        idle();
        actor.accept();
        for (int i = 0; i < 30; i++) {
            idle();
        }
        assertNull("the device page opened despite the cancel", activity.findViewById(R.id.ll_button_group));
    }

    /** The view showing that text on the activity's screen, tapped. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on the screen", view);
        tap(view);
    }

    private static void tap(View view) throws InterruptedException {
        assertTrue(view.performClick());
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }

    /** A finger's tap on the view's middle, given to the row that holds it as a touch screen does. */
    private static void touch(View row, View view) throws InterruptedException {
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationInWindow(rowAt);
        view.getLocationInWindow(at);
        float x = at[0] - rowAt[0] + view.getWidth() / 2f;
        float y = at[1] - rowAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }

    /** The list's row at that position, scrolled to. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void back(Activity activity) throws InterruptedException {
        activity.onBackPressed();
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String last(ActorPlayer actor) {
        return actor.written.get(actor.written.size() - 1);
    }

    private static String hex(String text) {
        return ByteUtils.bytesToHex(text.getBytes());
    }

    /** Runs the main looper until the condition holds; the connection and the scans run on threads of their own. */
    private static void until(String failure, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); idle()) {
            assertTrue(failure, System.currentTimeMillis() < end);
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
