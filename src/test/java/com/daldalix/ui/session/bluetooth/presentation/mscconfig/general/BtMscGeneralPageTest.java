package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.daldalix.resources.R;
import com.daldalix.ui.ble.actor.ActorPlayer;
import com.daldalix.ui.session.bluetooth.presentation.ScreenRecorder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The general page of a connected actor reads its pairing status and PIN mode, and each command
 * on it goes out as its telegram; the status the actor answers is what the page shows. Input the
 * actor cannot take (a malformed EnOcean ID, a PIN with letters) is refused before anything is
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtMscGeneralPageTest {

    private static final String STATUS_QUERY = "D17FF0FEFB00";
    private static final String PIN_MODE_QUERY = "D17FF0FEFB01";

    @Test
    public void readsTheStatusAndSendsEachCommandAsItsTelegram() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D")
                .answer(STATUS_QUERY, "D17FF0FEFB" + "0100")
                .answer(PIN_MODE_QUERY, "D17FF0FEFB" + "01")
                .answer("D17FF0FE", "D17FF0FEFE" + "01");
        ScreenRecorder recorder = new ScreenRecorder(context);
        actor.written.clear();

        BtMscGeneralPageViewModel page = BtMscGeneralPageViewModelInjected.create(context);
        page.setSession(recorder.screen);
        page.setDeviceName("FSR62NP+0A1B2C3D");
        ActorPlayer.settle();
        assertEquals(Arrays.asList(STATUS_QUERY, PIN_MODE_QUERY), actor.written);
        assertEquals(context.getString(R.string.bt_pairing_status_locked), page.getPairingStatusText());
        assertTrue(page.getEnOceanPinMode());

        actor.written.clear();
        page.addDevice("5", "01", "64");
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FEFE13050164", STATUS_QUERY), actor.written);

        actor.written.clear();
        actor.answer(STATUS_QUERY, "D17FF0FEFB" + "0301012B");
        page.enableTfPairing(120);
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FE00FF00780100", STATUS_QUERY), actor.written);
        assertTrue(page.getTfModeActive());
        assertEquals(context.getString(R.string.bt_pairing_status_unlocked), page.getPairingStatusText());
        assertEquals(context.getString(R.string.bt_pairing_message_activated_until, 5), last(recorder));

        actor.written.clear();
        Switch pinMode = new Switch(context);
        page.onPinModeToggled(pinMode);
        ActorPlayer.settle();
        page.onBr61ToggleClicked(pinMode);
        page.onDeleteLastIdClicked(pinMode);
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FEFE0300", PIN_MODE_QUERY, "D17FF0FE01010014", "D17FF0FE01010015"),
                actor.written);
        assertTrue(page.getBr61Enabled());
        assertEquals(context.getString(R.string.bt_last_id_deleted), last(recorder));

        // a changed PIN is kept for the device, so that the list signs in with it; wiping drops it
        actor.written.clear();
        SharedPreferences pins = context.getSharedPreferences(
                "com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel", 0);
        page.changePin("1234");
        ActorPlayer.settle();
        assertEquals("1234", pins.getString("FSR62NP+0A1B2C3D", null));
        page.onWipeStorageClicked(pinMode);
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FEFE0200001234", "D17FF0FE01010016"), actor.written);
        assertFalse(pins.contains("FSR62NP+0A1B2C3D"));

        actor.written.clear();
        page.onFactoryResetClicked(pinMode);
        ActorPlayer.settle();
        assertTrue(actor.written.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FEFFFF"), actor.written);
    }

    @Test
    public void aTfStatusWithoutItsTimeShowsTheTfMode() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer.connected(context, "FSR62NP+0A1B2C3D")
                .answer(STATUS_QUERY, "D17FF0FEFB" + "0101")
                .answer(PIN_MODE_QUERY, "D17FF0FEFB" + "01");
        ScreenRecorder recorder = new ScreenRecorder(context);
        BtMscGeneralPageViewModel page = BtMscGeneralPageViewModelInjected.create(context);
        page.setSession(recorder.screen);
        ActorPlayer.settle();

        assertTrue(page.getTfModeActive());
        assertFalse(recorder.messages.contains(context.getString(R.string.bt_pairing_status_failed)));
    }

    @Test
    public void aMalformedIdOrPinIsRefusedAndNothingSent() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D")
                .answer(STATUS_QUERY, "D17FF0FEFB" + "0100")
                .answer(PIN_MODE_QUERY, "D17FF0FEFB" + "01");
        ScreenRecorder recorder = new ScreenRecorder(context);
        BtMscGeneralPageViewModel page = BtMscGeneralPageViewModelInjected.create(context);
        page.setSession(recorder.screen);
        ActorPlayer.settle();
        actor.written.clear();

        page.addDevice("5", "0G", "64");
        ActorPlayer.settle();
        assertEquals(context.getString(R.string.bt_add_id_failed), last(recorder));
        page.changePin("12a4");
        ActorPlayer.settle();
        assertEquals(context.getString(R.string.bt_pin_must_be_numeric), last(recorder));
        assertFalse(actor.written.stream().anyMatch(t -> t.startsWith("D17FF0FEFE")));
    }

    @Test
    public void aFunctionsChannelAndValueAreAskedOnceEach() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer.connected(context, "FSR62NP+0A1B2C3D")
                .answer(STATUS_QUERY, "D17FF0FEFB" + "0100")
                .answer(PIN_MODE_QUERY, "D17FF0FEFB" + "01");
        ScreenRecorder recorder = new ScreenRecorder(context);
        BtMscGeneralPageViewModel page = BtMscGeneralPageViewModelInjected.create(context);
        page.setSession(recorder.screen);
        page.setDeviceName("FSR62NP+0A1B2C3D");
        ActorPlayer.settle();

        // function 105 asks for its channel, then for its value
        page.onAddIdClicked(new Switch(context));
        ActorPlayer.settle();
        NumberPicker functions = picker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        functions.setValue(Arrays.asList(functions.getDisplayedValues()).indexOf("105 Szenentaste (Einzeltaste)"));
        ok();
        ListView channels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        ok();
        picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        ok();
        assertEquals("no further picker", 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPickedValueIsScaledToTheFunctionsRangeAndSentAsItsByte() {
        Context context = RuntimeEnvironment.getApplication();
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D")
                .answer(STATUS_QUERY, "D17FF0FEFB" + "0100")
                .answer(PIN_MODE_QUERY, "D17FF0FEFB" + "01");
        BtMscGeneralPageViewModel page = BtMscGeneralPageViewModelInjected.create(context);
        page.setSession(new ScreenRecorder(context).screen);
        page.setDeviceName("FSR62NP+0A1B2C3D");
        ActorPlayer.settle();
        actor.written.clear();

        // function 33 takes 0..1500 lux, stored as 0..255: 750 lux is 127 (7F)
        page.onAddIdClicked(new Switch(context));
        ActorPlayer.settle();
        NumberPicker functions = picker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        functions.setValue(Arrays.asList(functions.getDisplayedValues()).indexOf("33 FBH mit Helligkeitsauswertung"));
        ok();
        picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(750);
        ok();
        assertEquals("D17FF0FEFE1321007F", actor.written.get(0));
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActorPlayer.settle();
    }

    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String last(ScreenRecorder recorder) {
        return recorder.messages.get(recorder.messages.size() - 1);
    }
}
