package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothDevice;

import com.daldalix.ui.ble.actor.BluetoothProtocol.Command;
import com.daldalix.ui.ble.actor.BluetoothProtocol.EnabledState;
import com.daldalix.ui.ble.actor.BluetoothProtocol.OffState;
import com.daldalix.ui.ble.actor.BluetoothProtocol.PinMode;
import com.daldalix.ui.ble.actor.BluetoothProtocol.QueryType;
import com.daldalix.ui.ble.actor.BluetoothProtocol.SendFlag;
import com.daldalix.ui.ble.command.gatt.GattConnectionInfo;
import com.daldalix.ui.ble.command.gatt.GattDescriptorInfo;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.screen.bluetooth.device.model.scan.ScannedDevice;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

/**
 * The app's side of the one Bluetooth connection: scanning, connecting and the commands of the
 * device pages, each sent as one telegram through the actor's queue. Telegrams the device sends
 * go to the registered listeners and to {@link #observeTelegrams()}.
 */
public class ConnectionMonitor implements TelegramListener {

    DeviceRequestApi api;
    BleScanner scanner;
    GattActor actor;

    private final PublishProcessor<BtResponse> telegrams = PublishProcessor.create();
    private final List<TelegramListener> listeners = new CopyOnWriteArrayList<>();

    void attach(DeviceRequestApi api, BleScanner scanner, GattActor actor) {
        this.api = api;
        this.scanner = scanner;
        this.actor = actor;
        actor.setListener(this);
    }

    @Override
    public void onTelegram(BtResponse response) {
        telegrams.onNext(response);
        for (TelegramListener listener : listeners) {
            listener.onTelegram(response);
        }
    }

    public void addTelegramListener(TelegramListener listener) {
        listeners.add(listener);
    }

    public Flowable<BtResponse> observeTelegrams() {
        return telegrams;
    }

    /** Errors when the connection is lost. */
    public Flowable<GattConnectionInfo> observeConnectionState() {
        return api.observeNotifications();
    }

    /*  scanning  */

    public Completable startScan() {
        return Completable.complete();
    }

    /** Scans while subscribed; only actors (FSR, FUD, FSB) are reported. */
    public Observable<ScannedDevice> scanResults() {
        return scanner.startScanning();
    }

    public Completable stopScan() {
        return scanner.stopScanning();
    }

    /*  connection  */

    /** Connects, discovers the services and switches the notifications on. */
    public Flowable<GattDescriptorInfo> connect(BluetoothDevice device) {
        return api.connectAndRead(device);
    }

    public Completable disconnect() {
        return api.getChannel().andThen(api.getConnection());
    }

    /** Drops the listeners and the commands not yet sent. */
    public void stop() {
        listeners.clear();
        api.getChannel().subscribe();
    }

    /** Asks for the device info; a device that wants a PIN refuses. */
    public Flowable<BtResponse> authenticate() {
        return api.readDeviceInfo();
    }

    /** The PIN as eight decimal digits, sent as four bytes. */
    public Flowable<BtResponse> authenticateWithPin(String pin) {
        return command(Command.AUTHENTICATE, pin);
    }

    /*  general page  */

    public Flowable<BtResponse> readPairingStatus() {
        return api.requestStatus(QueryType.PAIRING_STATUS);
    }

    public Flowable<BtResponse> getPinMode() {
        return api.requestStatus(QueryType.PIN_MODE);
    }

    public Flowable<BtResponse> setPinMode(PinMode mode) {
        return command(Command.SET_PIN_MODE, mode.code.toString());
    }

    public Flowable<BtResponse> changePin(HexArray pin) {
        return command(Command.CHANGE_PIN, pin.toHexString());
    }

    public Flowable<BtResponse> enableTfPairing(int timeInSeconds) {
        return api.api.sendCommand(RequestFactory.buildTimedRequest(timeInSeconds, EnabledState.ENABLED, OffState.ON));
    }

    public Flowable<BtResponse> disablePairing() {
        return api.api.sendCommand(RequestFactory.buildTimedRequest(0, EnabledState.DISABLED, OffState.OFF));
    }

    public Flowable<BtResponse> disableBr61() {
        return api.writeCommand(Command.DISABLE_BR61.code);
    }

    public Flowable<BtResponse> triggerEepTelegram() {
        return api.api.sendCommand(RequestFactory.buildFlagRequest(SendFlag.EEP_TELEGRAM));
    }

    public Flowable<BtResponse> triggerMscTelegram() {
        return api.api.sendCommand(RequestFactory.buildFlagRequest(SendFlag.MSC_TELEGRAM));
    }

    /**
     * Teaches in an ID: the function number (decimal, one byte), then channel and value (one hex
     * byte each). A malformed part fails the returned stream and nothing is sent.
     */
    public Flowable<BtResponse> addId(String functionNumber, String channel, String value) {
        return Flowable.defer(() -> api.sendCommand(HexArray.of(
                Command.ADD_ID.code,
                TwoDigitByte.fromInt(Integer.parseInt(functionNumber)),
                new TwoDigitByte(channel),
                new TwoDigitByte(value))));
    }

    public Flowable<BtResponse> deleteId() {
        return api.writeCommand(Command.DELETE_ID.code);
    }

    public Flowable<BtResponse> deleteLastId() {
        return api.writeCommand(Command.DELETE_LAST_ID.code);
    }

    public Flowable<BtResponse> wipeStorage() {
        return api.writeCommand(Command.WIPE_STORAGE.code);
    }

    public Flowable<BtResponse> factoryReset() {
        return api.readAllCharacteristics();
    }

    /*  settings pages  */

    /** Reads the record (a write telegram) at the given index. */
    public Flowable<BtResponse> request(TwoDigitByte index) {
        return api.readRecord(index.toInt());
    }

    public Flowable<BtResponse> send(WriteTelegram telegram) {
        return api.sendDataPacket(telegram);
    }

    public Flowable<BtResponse> send(Vector<WriteTelegram> telegrams) {
        return api.sendBatch(telegrams);
    }

    private Flowable<BtResponse> command(Command command, String hexArguments) {
        return Flowable.defer(() -> {
            HexArray payload = HexArray.fromString(hexArguments);
            payload.insertAt(0, command.code);
            return api.sendCommand(payload);
        });
    }
}
