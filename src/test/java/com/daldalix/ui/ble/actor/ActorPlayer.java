package com.daldalix.ui.ble.actor;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.daldalix.support.BluetoothManagers;
import com.daldalix.support.ByteUtils;
import com.daldalix.ui.ble.command.gatt.GattDescriptorInfo;

import io.reactivex.subscribers.TestSubscriber;

import java.util.concurrent.TimeUnit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Plays a BLE actor through Robolectric's Bluetooth shadows: it offers the telegram service,
 * accepts the connection and answers each telegram written to it with the notifications given for
 * the telegram's start (or, when none fits, with nothing). Every written telegram is recorded.
 */
public final class ActorPlayer {

    /** The actor's reply; a record read is answered with the record, then the reply. */
    public static final String REPLY = "D17FF0FEFC0202";

    public final BluetoothDevice device;
    public final List<String> written = new ArrayList<>();
    private final Map<String, String[]> answers = new LinkedHashMap<>();
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
            BluetoothProtocol.notifyCharacteristicUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public ActorPlayer(String address, String name) {
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
    }

    /** The notifications (hex) that answer each telegram starting with the given hex. */
    public ActorPlayer answer(String requestStart, String... notifications) {
        answers.put(requestStart, notifications);
        return this;
    }

    /** Answers the reads of an FSR62NP's records (basic function, naming) and its writes. */
    public ActorPlayer answerRecords() {
        return answer("D17FF0FE03000001", "D17FF0FD01" + "0000000100000000", REPLY)
                .answer("D17FF0FE03000004", "D17FF0FD04" + "0000000000000100", REPLY)
                .answer("D17FF0FE03000008", "D17FF0FD08" + "0200030000010002", REPLY)
                .answer("D17FF0FE03000009", "D17FF0FD09" + ByteUtils.bytesToHex("Wohnzimm".getBytes()), REPLY)
                .answer("D17FF0FE0300000A", "D17FF0FD0A" + ByteUtils.bytesToHex("er Links".getBytes()), REPLY)
                .answer("D17FF0FE0300000B", "D17FF0FD0B" + ByteUtils.bytesToHex("Decke 1 ".getBytes()), REPLY)
                .answer("D17FF0FE0300000C", "D17FF0FD0C" + ByteUtils.bytesToHex("        ".getBytes()), REPLY)
                .answer("D17FF0FE0300000D", "D17FF0FD0D" + "0002141E00000000", REPLY)
                .answer("D17FF0FE02", REPLY)
                .answer("D17FF0FD", REPLY);
    }

    /**
     * An actor with the given name that the app's connection monitor has connected to and read
     * the device info of, as the device list does before it opens the device.
     */
    public static ActorPlayer connected(Context context, String name) {
        shadowOf(BluetoothManagers.getAdapter(context)).setEnabled(true);
        ConnectionMonitor monitor = ConnectionMonitorFactory.getInstance(context);
        monitor.stop();
        ActorPlayer actor = new ActorPlayer("00:11:22:33:AA:BB", name);
        TestSubscriber<GattDescriptorInfo> connection = monitor.connect(actor.device).test();
        actor.accept();
        // the connection's steps run on Rx's computation threads, which a loaded machine may hold up
        connection.awaitDone(30, TimeUnit.SECONDS).assertComplete();
        actor.answer("D17FF0FE0001", "D17FF0FE0001" + ByteUtils.bytesToHex(name.getBytes()) + "00");
        monitor.authenticate().test();
        settle();
        return actor;
    }

    /** A telegram the actor sends of its own accord. */
    public void send(String notification) {
        notify.setValue(ByteUtils.hexToBytes(notification));
        app.onCharacteristicChanged(gatt, notify);
        settle();
    }

    /** Accepts the connection the app opened last: connected, services and notifications follow. */
    public void accept() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(BluetoothProtocol.serviceUuid(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothProtocol.writeCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothProtocol.clientConfigDescriptorUuid(),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                app.onConnectionStateChange(g, status, state);
            }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                String telegram = ByteUtils.bytesToHex(c.getValue());
                written.add(telegram);
                for (Map.Entry<String, String[]> answer : answers.entrySet()) {
                    if (telegram.startsWith(answer.getKey())) {
                        // answered a moment later, as a device does
                        new Handler(Looper.getMainLooper()).post(() -> {
                            for (String notification : answer.getValue()) {
                                notify.setValue(ByteUtils.hexToBytes(notification));
                                app.onCharacteristicChanged(g, notify);
                            }
                        });
                        return;
                    }
                }
            }
        });
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        settle();
    }

    /** Lets the app's delayed steps (connection delay, write gaps) run. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
