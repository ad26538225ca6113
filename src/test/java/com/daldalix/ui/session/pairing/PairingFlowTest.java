package com.daldalix.ui.session.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.objects.manager.GroupIdentifier;

import com.daldalix.model.ModelTestSupport;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.session.SessionTestHost;
import com.daldalix.ui.session.client.ClientSessionPresenter;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pairing from the client session, opened on a tab as the session opens it (the devices tab's add
 * button the list, the plug-and-play notice its tab): a device type that the catalogue describes and
 * the controller supports is picked from the list, put into a room, named, taught in at the
 * controller, sent its pairing signal and identified by the sender of its telegrams (played through
 * the controller stand-in's radio input); a sender heard only after the automatic identification is
 * picked by hand; a type that the controller refuses shows the error. A scanned code and a device
 * that announces itself name the device's ID; a code of a device that the controller holds is
 * refused as taught in; without rooms, a room is created first.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingFlowTest {
    private static final String DEVICE = "FSR61NP switch actor";
    private static final String REFERENCE = "enocean.telnevex.fsr61np";
    private static final String SENDER = "4278190337";
    private final SessionTestHost home = new SessionTestHost();

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void aDevicePickedFromTheListIsTaughtInWithItsNameInTheChosenRoom() throws Exception {
        pick();
        EditText field = await(R.id.et_name_input);
        field.setText("");
        home.idle();
        assertFalse("Continue is offered without a name", home.activity.findViewById(R.id.btn_continue).isEnabled());
        name("Hall switch");

        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Hall switch") != null, 20000));
        assertEquals(List.of(home.group("Kitchen").getId()), device("Hall switch").getGrpIDs());
        sendSignal();
        await(R.id.tv_auto_id_overlay);
        // The actor answers the app's triggers with its telegrams, which the controller hears.
        ScheduledExecutorService actor = Executors.newSingleThreadScheduledExecutor();
        actor.scheduleAtFixedRate(() -> home.controller.receive(SENDER, null), 0, 200, TimeUnit.MILLISECONDS);
        try {
            assertTrue("the sender is not listed", ModelTestSupport.await(() ->
                    find(home.activity.getWindow().getDecorView(), SENDER + " (ff000101)", false) != null, 20000));
            assertTrue("the sender is not heard three times", ModelTestSupport.await(() -> blinks(SENDER + " (ff000101)") >= 3, 60000));
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        } finally {
            actor.shutdownNow();
        }

        assertTrue("not identified", ModelTestSupport.await(() -> ("default=" + SENDER).equals(
                device("Hall switch").getMetaInformation("ALVAZO->ACKNOWLEDGE_ID")), 20000));
        await(R.id.btn_connect);
    }

    @Test
    public void aSenderHeardOnlyAfterTheAutomaticIdentificationIsPickedByHand() throws Exception {
        pick();
        name("Hall switch");
        sendSignal();
        await(R.id.tv_auto_id_overlay);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        await(R.id.btn_trigger);

        telegrams(SENDER);
        tap(SENDER + " (ff000101)");
        assertTrue("not identified", ModelTestSupport.await(() -> ("default=" + SENDER).equals(
                device("Hall switch").getMetaInformation("ALVAZO->ACKNOWLEDGE_ID")), 20000));
        await(R.id.btn_connect);
    }

    @Test
    public void aDeviceTypeThatTheControllerRefusesShowsTheErrorAndAddsNoDevice() throws Exception {
        pick();
        int devices = home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().size();
        home.controller.getHome().getSupportedDevices().clear();
        name("Hall switch");

        String error = error();
        assertTrue(error, error.contains("Unsupported device type " + REFERENCE));
        assertEquals(devices, home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().size());
    }

    @Test
    public void aScannedCodeTeachesInTheDeviceThatItNames() throws Exception {
        scan("{\"d\":{\"i\":\"" + SENDER + "\",\"r\":\"" + REFERENCE + "\"}}");
        tap("Kitchen");
        name("Porch switch");

        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Porch switch") != null, 20000));
        assertEquals(SENDER, device("Porch switch").getDeviceID());
        sendSignal();
        await(R.id.btn_connect);
    }

    @Test
    public void aScannedCodeOfADeviceThatTheControllerHoldsIsRefusedAsTaughtIn() throws Exception {
        scan("{\"d\":{\"i\":\"1\",\"r\":\"" + REFERENCE + "\"}}");
        tap("Kitchen");
        name("Porch switch");

        assertEquals(home.activity.getString(R.string.pairing_error_pairing_failed_device_allready_teached_in), error());
        assertEquals(null, device("Porch switch"));
    }

    @Test
    public void theScannersPermissionButtonAsksForTheCamera() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.SCANNER);
        View allow = await(R.id.btn_permissions);
        ShadowActivity.PermissionsRequest before = shadowOf(home.activity).getLastRequestedPermission();
        allow.performClick();
        home.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home.activity).getLastRequestedPermission();
        assertTrue("the camera was not asked for", asked != null && asked != before
                && List.of(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void thePagerShowsItsTabsAndATappedTabOpens() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.LIST);
        assertTrue("no title", ModelTestSupport.await(() -> onScreen(find(home.activity.getWindow().getDecorView(), "Add a device", true)), 20000));
        assertTrue("no tabs shown", onScreen(find(home.activity.getWindow().getDecorView(), "Scan code", true)));
        SessionTestHost.tap(home.activity.getWindow().getDecorView(), "Scan code");
        home.settle();
        assertTrue("the scanner tab did not open", onScreen(home.activity.findViewById(R.id.btn_permissions)));
        SessionTestHost.tap(home.activity.getWindow().getDecorView(), "Device list");
        home.settle();
        assertTrue("the list tab did not open", onScreen(find(home.activity.getWindow().getDecorView(), DEVICE, true)));
    }

    /** Whether a part of the view lies inside the window. */
    private static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Opens pairing on its scanner tab and scans the code. */
    private void scan(String code) throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.SCANNER);
        ScanDeviceCodeFragment[] scanner = new ScanDeviceCodeFragment[1];
        assertTrue("no scanner", ModelTestSupport.await(() -> (scanner[0] = find(home.activity.getSupportFragmentManager())) != null, 20000));
        // The camera's decoder hands the code's text to the scanner.
        scanner[0].onBarcodeResult(code);
        home.idle();
    }

    private static ScanDeviceCodeFragment find(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ScanDeviceCodeFragment && fragment.isResumed()) return (ScanDeviceCodeFragment) fragment;
            ScanDeviceCodeFragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void aDeviceThatAnnouncesItselfIsPickedFromThePlugAndPlayList() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.PLUG_AND_PLAY);
        home.idle();
        // Its teach-in telegram names the device's type.
        home.controller.receive(SENDER, REFERENCE);
        tap(SENDER + " (ff000101), Telnevex");
        tap("Kitchen");
        name("Porch switch");

        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Porch switch") != null, 20000));
        assertEquals(SENDER, device("Porch switch").getDeviceID());
        assertEquals(List.of(home.group("Kitchen").getId()), device("Porch switch").getGrpIDs());
    }

    @Test
    public void withoutRoomsARoomIsCreatedFirstAndTheDevicePutIntoIt() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        for (Group room : home.controller.getHome().getEnvironment().getObjectManager().getAllGroups()) {
            GroupIdentifier.createIdentifierInstance(String.valueOf(room.getId()), home.controller.getHome().getEnvironment()).deleteObject();
        }
        assertTrue("the app still has rooms", ModelTestSupport.await(() ->
                CollectionUtils.unwrap(home.client().getDeviceManager().getRooms()).isEmpty(), 20000));
        session.openPairing(PairingFlow.PairingMode.LIST);
        tap(DEVICE);
        EditText room = await(R.id.et_name_input);
        room.setText("Attic");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap("Create room");
        name("Attic light");

        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Attic light") != null, 20000));
        assertEquals(List.of(home.group("Attic").getId()), device("Attic light").getGrpIDs());
    }

    @Test
    public void theRoomPickersAddButtonCreatesTheRoomThatTakesTheDevice() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.LIST);
        tap(DEVICE);
        await(R.id.fab_add).performClick();
        home.idle();
        EditText room = await(R.id.et_name_input);
        room.setText("Attic");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap("Create room");
        name("Attic light");

        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Attic light") != null, 20000));
        assertEquals(List.of(home.group("Attic").getId()), device("Attic light").getGrpIDs());
    }

    @Test
    public void abortingBeforeTheSignalRemovesTheNewDeviceFromTheController() throws Exception {
        pick();
        name("Hall switch");
        assertTrue("the controller holds no new device", ModelTestSupport.await(() -> device("Hall switch") != null, 20000));
        View send = await(R.id.btn_send_pairing);
        assertTrue("the signal is not offered", ModelTestSupport.await(send::isEnabled, 20000));

        home.activity.onBackPressed();
        home.idle();
        assertTrue("no question", ModelTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the device is still at the controller", ModelTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return device("Hall switch") == null;
        }, 20000));
    }

    @Test
    public void nextWithTeachInDisabledSendsTheCurrentSignalOnceAndThenTheDevicesNextOffer() throws Exception {
        // A device offering the teach-in signals a and b, in a session whose strategy has teach-in
        // disabled (the sensors' fallback strategy).
        List<String> sent = new java.util.ArrayList<>();
        com.daldalix.model.device.base.Device2 device = proxy(com.daldalix.model.device.base.Device2.class, (self, method, args) -> {
            if (method.getName().equals("getCommandOffers")) {
                return io.reactivex.Observable.just(List.of(new bsc.api.modules.alvazo.commands.offer.SendAlvaZoSignalOffer(List.of("a", "b"))));
            }
            if (method.getName().equals("sendAlvaZoSignal")) {
                sent.add((String) args[0]);
                return io.reactivex.Completable.complete();
            }
            return method.isDefault() ? java.lang.reflect.InvocationHandler.invokeDefault(self, method, args) : null;
        });
        PairingStrategy disabled = new PairingStrategy(new PairingPresenter(java.net.URI.create("bsc://client")));
        PairingView session = proxy(Session.class, (self, method, args) ->
                method.getName().equals("getPresenter") ? disabled
                        : method.getName().equals("getDevice") ? device : null);
        AlvaZoPairingFragment<PairingView> model = new AlvaZoPairingFragment<>();
        model.setSession(session);

        for (int i = 0; i < 3; i++) model.onNextClicked(null);

        assertEquals(List.of("default", "b"), sent);
    }

    /** Package-private, so that its proxy lies in this package and may return the strategy. */
    interface Session extends PairingView {
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Opens pairing as the devices tab's add button does, picks the device and the kitchen. */
    private void pick() throws Exception {
        ClientSessionPresenter session = home.openClientSession();
        session.openPairing(PairingFlow.PairingMode.LIST);
        assertTrue("no " + DEVICE, ModelTestSupport.await(() -> find(home.activity.getWindow().getDecorView(), DEVICE, true) != null, 20000));
        assertFalse("the list's message shows over its devices", home.activity.findViewById(R.id.tv_no_devices).isShown());
        tap(DEVICE);
        tap("Kitchen");
    }

    /** Names the device once the naming screen shows (the create-room screen has a name field too). */
    private void name(String text) throws InterruptedException {
        View next = await(R.id.btn_continue);
        // The field that the user types into, found by its hint, lies clear of Continue.
        EditText[] name = new EditText[1];
        assertTrue("no field named Device name", ModelTestSupport.await(() ->
                (name[0] = (EditText) find(home.activity.getWindow().getDecorView(), "Device name", true)) != null, 20000));
        Rect field = new Rect(), button = new Rect();
        name[0].getGlobalVisibleRect(field);
        next.getGlobalVisibleRect(button);
        assertFalse("Continue lies over the name field", Rect.intersects(field, button));
        name[0].setText(text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next.performClick();
        home.idle();
    }

    /** Sends the teach-in signal once the device offers it, then goes on to identification. */
    private void sendSignal() throws InterruptedException {
        View send = await(R.id.btn_send_pairing);
        assertTrue("the signal is not offered", ModelTestSupport.await(send::isEnabled, 20000));
        send.performClick();
        View next = await(R.id.btn_continue);
        assertTrue("the signal was not sent", ModelTestSupport.await(next::isEnabled, 20000));
        next.performClick();
    }

    /** Three telegrams of the sender, which lists it (the tap waits until it is listed). */
    private void telegrams(String sender) {
        for (int i = 0; i < 3; i++) {
            home.controller.receive(sender, null);
            home.idle();
        }
    }

    /** How often the listed sender's row has lit up. */
    private int blinks(String text) {
        View row = find(home.activity.getWindow().getDecorView(), text, false);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row == null ? 0 : ((DeviceViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).getBlinkCount();
    }

    /** The message of the dialog that shows one. */
    private String error() throws InterruptedException {
        TextView[] message = new TextView[1];
        assertTrue("no error shown", ModelTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && (message[0] = ShadowDialog.getLatestDialog().findViewById(android.R.id.message)) != null
                && message[0].getText().length() > 0, 20000));
        return message[0].getText().toString();
    }

    private ADevice device(String name) {
        return home.controller.getHome().getEnvironment().getObjectManager().getAllDevices().stream()
                .filter(d -> name.equals(d.getName())).findFirst().orElse(null);
    }

    private <V extends View> V await(int id) throws InterruptedException {
        assertTrue("no view " + home.activity.getResources().getResourceEntryName(id),
                ModelTestSupport.await(() -> home.activity.findViewById(id) != null && home.activity.findViewById(id).isShown(), 20000));
        return home.activity.findViewById(id);
    }

    /** Taps the list row that shows the text. */
    private void tap(String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("no " + text, ModelTestSupport.await(() -> (found[0] = find(home.activity.getWindow().getDecorView(), text, true)) != null, 20000));
        View row = found[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        home.idle();
    }

    private static View find(View view, String text, boolean shown) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || text.equals(String.valueOf(((TextView) view).getHint())))
                && (view.isShown() || !shown)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) return found;
            }
        }
        return null;
    }
}
