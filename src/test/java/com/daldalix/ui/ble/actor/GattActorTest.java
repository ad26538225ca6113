package com.daldalix.ui.ble.actor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.ble.command.gatt.GattConnectionInfo;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;

import java.time.Duration;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The app's GATT actor against a device played through Robolectric's Bluetooth shadows: it
 * connects, writes each request to the write characteristic and takes the next notification as
 * the answer; a second request waits until the first one is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GattActorTest {

    private static DeviceCommand request(String hex) {
        return new DeviceCommand(HexArray.fromString(hex), BluetoothProtocol.serviceUuid(),
                BluetoothProtocol.writeCharacteristicUuid());
    }

    @Test
    public void aRequestIsWrittenAndAnsweredByTheNextNotification() {
        GattActor actor = GattActorImpl.getInstance(RuntimeEnvironment.getApplication());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");

        TestSubscriber<GattConnectionInfo> connected = Flowable.<GattConnectionInfo>create(
                emitter -> actor.connect(device, emitter), BackpressureStrategy.BUFFER).test();
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        connected.assertValueCount(1).assertComplete();
        actor.setGatt(connected.values().get(0).gatt);

        BluetoothGattService service = new BluetoothGattService(BluetoothProtocol.serviceUuid(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothProtocol.writeCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                BluetoothProtocol.notifyCharacteristicUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothProtocol.clientConfigDescriptorUuid(),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        actor.discoverServices().test();
        callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);

        TestSubscriber<BtResponse> deviceInfo = actor.sendCommand(request("D17FF0FE0001")).test();
        assertArrayEquals(ByteUtils.hexToBytes("D17FF0FE0001"), shadowOf(gatt).getLatestWrittenBytes());

        TestSubscriber<BtResponse> serial = actor.sendCommand(request("D17FF0FE0000")).test();
        assertArrayEquals("the second request waits for the first answer",
                ByteUtils.hexToBytes("D17FF0FE0001"), shadowOf(gatt).getLatestWrittenBytes());

        notify.setValue(ByteUtils.hexToBytes("D17FF0FE00014653522B31"));
        callback.onCharacteristicChanged(gatt, notify);
        deviceInfo.assertValueCount(1).assertComplete();
        assertEquals("014653522B31", deviceInfo.values().get(0).telegram.hexString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertArrayEquals(ByteUtils.hexToBytes("D17FF0FE0000"), shadowOf(gatt).getLatestWrittenBytes());
        serial.assertNoValues();
    }
}
