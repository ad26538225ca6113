package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothDevice;

import com.daldalix.ui.ble.command.CommandList;
import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.ble.command.gatt.GattConnectionInfo;
import com.daldalix.ui.ble.command.gatt.GattDescriptorInfo;
import com.daldalix.ui.ble.command.gatt.GattHandleRef;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;

import e.a.b_2;
import e.a.l;
import e.a.n;
import e.a.o;

import i.a.a.h_2;
import i.a.a.q;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

@q(scope = q.a_2.Singleton)
class DeviceRequestApi {
    /**
     * Used as the timeout for both connecting and enabling notifications, so a connection callback
     * arriving later than 125 ms ends the stream with a timeout error.
     */
    private static int timeoutMillis = 125;
    private static int retryCount = 8;
    @h_2
    GattActor api;

    l<BtResponse> readValue(String command) {
        DeviceCommand req = RequestFactory.buildCustomRequest(command);
        return api.sendCommand(req);
    }

    public l<BtResponse> requestStatus(BluetoothProtocol.QueryType dataType) {
        DeviceCommand req = RequestFactory.buildStatusQuery(dataType);
        return api.sendCommand(req);
    }

    l<GattConnectionInfo> observeNotifications() {
        return l.U3(new o<GattConnectionInfo>() {
            @Override
            public void a(n<GattConnectionInfo> emitter) throws Exception {
                api.newGattCallback(emitter);
            }
        }, b_2.BUFFER);
    }

    public l<BtResponse> readDeviceInfo() {
        DeviceCommand req = RequestFactory.buildConfigRequest();
        return api.sendCommand(req);
    }

    l<BtResponse> readStatus() {
        DeviceCommand req = RequestFactory.buildStatusRequest();
        return api.sendCommand(req);
    }

    public l<BtResponse> readMode() {
        DeviceCommand req = RequestFactory.buildModeRequest();
        return api.sendCommand(req);
    }

    l<BtResponse> readProfile() {
        DeviceCommand req = RequestFactory.buildProfileRequest();
        return api.sendCommand(req);
    }

    l<BtResponse> readFirmware() {
        DeviceCommand req = RequestFactory.buildFirmwareRequest();
        return api.sendCommand(req);
    }

    l<BtResponse> sendDataPacket(WriteTelegram telegram) {
        DeviceCommand base = RequestFactory.buildSequenceRequest();
        // The write telegram is sent only after the sequence request has produced a response; if
        // the first request errors, the write is never built or sent.
        return api.sendCommand(base).P4(resp -> {
            DeviceCommand wanted = RequestFactory.buildWriteRequest(telegram);
            return api.sendCommand(wanted);
        });
    }

    /**
     * The first entry announces values.size() packets, and the writes follow in the same order as
     * the vector; an empty vector still sends a count request of zero.
     */
    l<BtResponse> sendBatch(Vector<WriteTelegram> values) {
        CommandList list = new CommandList();
        list.add(RequestFactory.buildCountRequest(values.size()));
        for (WriteTelegram telegram : values) {
            DeviceCommand command = RequestFactory.buildWriteRequest(telegram);
            list.add(command);
        }
        return api.sendBatch(list);
    }

    /**
     * Only the first step of connectAndRead; the gatt from each emitted connection info is stored
     * on the actor before it reaches subscribers.
     */
    l<GattConnectionInfo> connectDevice(BluetoothDevice device) {
        return l.U3(new o<GattConnectionInfo>() {
            @Override
            public void a(n<GattConnectionInfo> emitter) throws Exception {
                api.connect(device, emitter);
            }
        }, b_2.BUFFER)
                .i6(resp -> {
                    api.setGatt(resp.gatt);
                    return resp;
                }).a4(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    e.a.c_2 getConnection() {
        return api.disconnect();
    }

    l<BtResponse> sendCommand(HexArray command) {
        // The results of toInt and toHex are discarded, so this loop changes neither the command
        // nor the request.
        for (TwoDigitByte byteValue : command.getBytes()) {
            byteValue.toInt();
            byteValue.toHex();
        }
        DeviceCommand wanted = RequestFactory.buildCommandRequest(command);
        return api.sendCommand(wanted);
    }

    e.a.k0<GattHandleRef> observeCharacteristic() {
        // The discovered gatt replaces the one stored at connect time before the handle is passed
        // on.
        return api.discoverServices().v0(resp -> {
            api.setGatt(resp.gatt);
            return resp;
        });
    }

    l<GattDescriptorInfo> readDeviceSettings() {
        DeviceCommand set = RequestFactory.buildSettingsRequest();
        // Sent to the notify characteristic's client configuration descriptor, and it uses the
        // same 125 ms limit as connecting.
        return api.enableNotifications(set).a4(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public l<BtResponse> readSerial() {
        DeviceCommand set = RequestFactory.buildReadSerial();
        return api.sendCommand(set);
    }

    l<BtResponse> readConfig() {
        DeviceCommand set = RequestFactory.buildReadConfig();
        return api.sendCommand(set);
    }
    l<BtResponse> readDeviceId() {
        DeviceCommand set = RequestFactory.buildDeviceIdRequest();
        return api.sendCommand(set);
    }

    l<BtResponse> readRecord(@e.a.t0.f_2 int value) {
        DeviceCommand set = RequestFactory.buildRecordRequest(value);
        return api.sendCommand(set);
    }

    l<BtResponse> readHardwareInfo() {
        DeviceCommand set = RequestFactory.buildHardwareRequest();
        return api.sendCommand(set);
    }

    l<BtResponse> readFirmwareStatus() {
        DeviceCommand set = RequestFactory.buildDeviceRequest();
        return api.sendCommand(set);
    }

    l<BtResponse> readBattery() {
        DeviceCommand set = RequestFactory.buildBatteryRequest();
        return api.sendCommand(set);
    }

    l<BtResponse> writeThreeValues(@e.a.t0.f_2 String targetThree, @e.a.t0.f_2 String balanceThree, @e.a.t0.f_2 String startupThree) {
        DeviceCommand set = RequestFactory.buildRangeRequest(targetThree, balanceThree, startupThree);
        return api.sendCommand(set);
    }


    e.a.c_2 getChannel() {
        return api.clearQueue();
    }

    l<BtResponse> readAllCharacteristics() {
        DeviceCommand cmd = RequestFactory.buildResetRequest();
        return api.sendCommand(cmd);
    }

    // Connects, waits for the services and then enables the notifications
    l<GattDescriptorInfo> connectAndRead(BluetoothDevice device) {
        // The order matters: services must be discovered before the descriptor write can find the
        // notify characteristic, so each step starts only after the previous one emits.
        return connectDevice(device).P4(info -> observeCharacteristic()
                .v1()).P4(info -> readDeviceSettings());
    }

    l<BtResponse> setIntervalValue(Integer intervalValue) {
        DeviceCommand cmd = RequestFactory.buildReadRequest(intervalValue);
        return api.sendCommand(cmd);
    }

    l<BtResponse> writeCommand(TwoDigitByte command) {
        DeviceCommand cmd = RequestFactory.buildWriteCommandRequest(command);
        return api.sendCommand(cmd);
    }

    l<BtResponse> readConfigBlock() {
        DeviceCommand cmd = RequestFactory.buildAllRequest();
        return api.sendCommand(cmd);
    }


}
