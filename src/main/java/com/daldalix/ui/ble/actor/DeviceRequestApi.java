/*
 * Exposes the device operations as reactive streams: each read or write builds a telegram command
 * through RequestFactory and hands it to the GattActor, whose Flowable carries the device's
 * responses. Connection setup is a chain in which connectDevice stores the resulting GATT handle
 * in the actor, observeCharacteristic stores it again after service discovery, and
 * readDeviceSettings enables notifications. connectAndRead runs these three steps in that order.
 * The actor field is injected as a bean, or assigned directly by the subclass.
 */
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

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

@EBean(scope = EBean.Scope.Singleton)
class DeviceRequestApi {
    /**
     * Delay in milliseconds added to the emissions of connectDevice and readDeviceSettings, so a
     * chained next step starts 125 ms after each event.
     */
    private static int timeoutMillis = 125;
    private static int retryCount = 8;
    /**
     * AndroidAnnotations injects this field, but DeviceRequestService assigns it itself after
     * construction.
     */
    @Bean
    GattActor api;

    Flowable<BtResponse> readValue(String command) {
        DeviceCommand req = RequestFactory.buildCustomRequest(command);
        return api.sendCommand(req);
    }

    public Flowable<BtResponse> requestStatus(BluetoothProtocol.QueryType dataType) {
        DeviceCommand req = RequestFactory.buildStatusQuery(dataType);
        return api.sendCommand(req);
    }

    /**
     * Each subscription registers a new callback with the actor, and the BUFFER strategy keeps
     * every connection event even when the consumer lags.
     */
    Flowable<GattConnectionInfo> observeNotifications() {
        return Flowable.create(new FlowableOnSubscribe<GattConnectionInfo>() {
            @Override
            public void subscribe(FlowableEmitter<GattConnectionInfo> emitter) throws Exception {
                api.newGattCallback(emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<BtResponse> readDeviceInfo() {
        DeviceCommand req = RequestFactory.buildConfigRequest();
        return api.sendCommand(req);
    }

    Flowable<BtResponse> readStatus() {
        DeviceCommand req = RequestFactory.buildStatusRequest();
        return api.sendCommand(req);
    }

    public Flowable<BtResponse> readMode() {
        DeviceCommand req = RequestFactory.buildModeRequest();
        return api.sendCommand(req);
    }

    Flowable<BtResponse> readProfile() {
        DeviceCommand req = RequestFactory.buildProfileRequest();
        return api.sendCommand(req);
    }

    Flowable<BtResponse> readFirmware() {
        DeviceCommand req = RequestFactory.buildFirmwareRequest();
        return api.sendCommand(req);
    }

    /**
     * Two-step write: the sequence request is sent first, and only when it emits a response is the
     * write telegram built and sent, so the data packet never goes out before the sequence request
     * has been answered.
     */
    Flowable<BtResponse> sendDataPacket(WriteTelegram telegram) {
        DeviceCommand base = RequestFactory.buildSequenceRequest();
        return api.sendCommand(base).flatMap(resp -> {
            DeviceCommand wanted = RequestFactory.buildWriteRequest(telegram);
            return api.sendCommand(wanted);
        });
    }

    /**
     * Builds one command list whose first entry announces the telegram count, followed by one
     * write per telegram in vector order; three telegrams give four commands. An empty vector
     * yields a list holding only the count request for zero.
     */
    Flowable<BtResponse> sendBatch(Vector<WriteTelegram> values) {
        CommandList list = new CommandList();
        list.add(RequestFactory.buildCountRequest(values.size()));
        for (WriteTelegram telegram : values) {
            DeviceCommand command = RequestFactory.buildWriteRequest(telegram);
            list.add(command);
        }
        return api.sendBatch(list);
    }

    /**
     * Each subscription starts a new connection attempt, and each connection event stores its GATT
     * handle in the actor before being passed on. The whole stream is then shifted by
     * timeoutMillis.
     */
    Flowable<GattConnectionInfo> connectDevice(BluetoothDevice device) {
        return Flowable.create(new FlowableOnSubscribe<GattConnectionInfo>() {
            @Override
            public void subscribe(FlowableEmitter<GattConnectionInfo> emitter) throws Exception {
                api.connect(device, emitter);
            }
        }, BackpressureStrategy.BUFFER)
                .map(resp -> {
                    api.setGatt(resp.gatt);
                    return resp;
                }).delay(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Completes when the actor's disconnect completes.
     */
    io.reactivex.Completable getConnection() {
        return api.disconnect();
    }

    Flowable<BtResponse> sendCommand(HexArray command) {
        for (TwoDigitByte byteValue : command.getBytes()) {
            byteValue.toInt();
            byteValue.toHex();
        }
        DeviceCommand wanted = RequestFactory.buildCommandRequest(command);
        return api.sendCommand(wanted);
    }

    /**
     * The discovery result replaces the actor's GATT handle, so commands sent after discovery use
     * the handle it reports.
     */
    io.reactivex.Single<GattHandleRef> observeCharacteristic() {
        return api.discoverServices().map(resp -> {
            api.setGatt(resp.gatt);
            return resp;
        });
    }

    /**
     * Writes the settings telegram to the notify characteristic's client configuration descriptor
     * through enableNotifications, then delays the result by timeoutMillis.
     */
    Flowable<GattDescriptorInfo> readDeviceSettings() {
        DeviceCommand set = RequestFactory.buildSettingsRequest();
        return api.enableNotifications(set).delay(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public Flowable<BtResponse> readSerial() {
        DeviceCommand set = RequestFactory.buildReadSerial();
        return api.sendCommand(set);
    }

    Flowable<BtResponse> readConfig() {
        DeviceCommand set = RequestFactory.buildReadConfig();
        return api.sendCommand(set);
    }
    Flowable<BtResponse> readDeviceId() {
        DeviceCommand set = RequestFactory.buildDeviceIdRequest();
        return api.sendCommand(set);
    }

    Flowable<BtResponse> readRecord(@io.reactivex.annotations.NonNull int value) {
        DeviceCommand set = RequestFactory.buildRecordRequest(value);
        return api.sendCommand(set);
    }

    Flowable<BtResponse> readHardwareInfo() {
        DeviceCommand set = RequestFactory.buildHardwareRequest();
        return api.sendCommand(set);
    }

    Flowable<BtResponse> readFirmwareStatus() {
        DeviceCommand set = RequestFactory.buildDeviceRequest();
        return api.sendCommand(set);
    }

    Flowable<BtResponse> readBattery() {
        DeviceCommand set = RequestFactory.buildBatteryRequest();
        return api.sendCommand(set);
    }

    Flowable<BtResponse> writeThreeValues(@io.reactivex.annotations.NonNull String targetThree, @io.reactivex.annotations.NonNull String balanceThree, @io.reactivex.annotations.NonNull String startupThree) {
        DeviceCommand set = RequestFactory.buildRangeRequest(targetThree, balanceThree, startupThree);
        return api.sendCommand(set);
    }


    /**
     * Completes when the actor has cleared its queue.
     */
    io.reactivex.Completable getChannel() {
        return api.clearQueue();
    }

    Flowable<BtResponse> readAllCharacteristics() {
        DeviceCommand cmd = RequestFactory.buildResetRequest();
        return api.sendCommand(cmd);
    }

    // Connects, waits for the services and then enables the notifications
    Flowable<GattDescriptorInfo> connectAndRead(BluetoothDevice device) {
        // Each connection event triggers one discovery, and each discovery result triggers one
        // notification setup, so a second connection event on this stream repeats both steps.
        return connectDevice(device).flatMap(info -> observeCharacteristic()
                .toFlowable()).flatMap(info -> readDeviceSettings());
    }

    Flowable<BtResponse> setIntervalValue(Integer intervalValue) {
        DeviceCommand cmd = RequestFactory.buildReadRequest(intervalValue);
        return api.sendCommand(cmd);
    }

    Flowable<BtResponse> writeCommand(TwoDigitByte command) {
        DeviceCommand cmd = RequestFactory.buildWriteCommandRequest(command);
        return api.sendCommand(cmd);
    }

    Flowable<BtResponse> readConfigBlock() {
        DeviceCommand cmd = RequestFactory.buildAllRequest();
        return api.sendCommand(cmd);
    }


}
