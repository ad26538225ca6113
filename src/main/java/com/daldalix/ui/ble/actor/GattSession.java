package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.ble.command.gatt.GattConnectionInfo;
import com.daldalix.ui.ble.command.gatt.GattDescriptorInfo;
import com.daldalix.ui.ble.command.gatt.GattHandleRef;
import com.daldalix.ui.bluetooth.response.BtResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.FlowableEmitter;
import io.reactivex.SingleEmitter;
import timber.log.Timber;

/**
 * The GATT callback of the one connection: hands each event to the emitter that waits for it.
 * A connection observer gets the next connection change (connected: the info, then completion;
 * lost or failed: an error). A notification of the notify characteristic is parsed as the answer
 * to the pending request and also goes to the telegram listener; the request ends with the
 * actor's reply, so a data telegram that comes before it is handed on too.
 */
class GattSession extends BluetoothGattCallback {

    private final List<FlowableEmitter<GattConnectionInfo>> connectionObservers = new ArrayList<>();
    private FlowableEmitter<BtResponse> responseObserver;
    private FlowableEmitter<GattDescriptorInfo> descriptorObserver;
    private SingleEmitter<GattHandleRef> discoveryObserver;
    private DeviceCommand request;
    private TelegramListener telegramListener;
    private int mtu = 23;

    synchronized GattSession withConnectionObserver(FlowableEmitter<GattConnectionInfo> observer) {
        connectionObservers.add(observer);
        return this;
    }

    synchronized void setResponseObserver(FlowableEmitter<BtResponse> observer) {
        this.responseObserver = observer;
    }

    synchronized void setRequest(DeviceCommand request) {
        this.request = request;
    }

    synchronized void setTelegramListener(TelegramListener listener) {
        this.telegramListener = listener;
    }

    synchronized void setDiscoveryObserver(SingleEmitter<GattHandleRef> observer) {
        this.discoveryObserver = observer;
    }

    synchronized void setDescriptorObserver(FlowableEmitter<GattDescriptorInfo> observer) {
        this.descriptorObserver = observer;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        List<FlowableEmitter<GattConnectionInfo>> observers;
        synchronized (this) {
            observers = new ArrayList<>(connectionObservers);
            connectionObservers.clear();
        }
        boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
        for (FlowableEmitter<GattConnectionInfo> observer : observers) {
            if (connected) {
                observer.onNext(new GattConnectionInfo(gatt, status, mtu));
                observer.onComplete();
            } else {
                observer.tryOnError(new IOException("Bluetooth connection lost (status " + status + ")"));
            }
        }
        if (!connected) {
            FlowableEmitter<BtResponse> pending;
            synchronized (this) {
                pending = responseObserver;
                responseObserver = null;
            }
            if (pending != null) {
                pending.tryOnError(new IOException("Bluetooth connection lost"));
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.mtu = mtu;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        SingleEmitter<GattHandleRef> observer;
        synchronized (this) {
            observer = discoveryObserver;
            discoveryObserver = null;
        }
        if (observer == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            observer.onSuccess(new GattHandleRef(gatt, status));
        } else {
            observer.tryOnError(new IOException("Service discovery failed (status " + status + ")"));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        FlowableEmitter<GattDescriptorInfo> observer;
        synchronized (this) {
            observer = descriptorObserver;
            descriptorObserver = null;
        }
        if (observer == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            observer.onNext(new GattDescriptorInfo(gatt, descriptor, status));
            observer.onComplete();
        } else {
            observer.tryOnError(new IOException("Enabling notifications failed (status " + status + ")"));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (!BluetoothProtocol.notifyCharacteristicUuid().equals(characteristic.getUuid())) {
            return;
        }
        FlowableEmitter<BtResponse> observer;
        DeviceCommand pendingRequest;
        TelegramListener listener;
        synchronized (this) {
            observer = responseObserver;
            pendingRequest = request;
            listener = telegramListener;
        }
        BtResponse response;
        try {
            response = TelegramParser.parse(characteristic, gatt, pendingRequest);
        } catch (Exception e) {
            Timber.w(e, "Telegram refused");
            if (observer != null) {
                endRequest(observer);
                observer.tryOnError(e);
            }
            return;
        }
        if (listener != null) {
            listener.onTelegram(response);
        }
        if (observer != null) {
            observer.onNext(response);
            // The actor's reply ends the request; a data telegram (no reply) comes before it.
            if (response.success) {
                endRequest(observer);
                observer.onComplete();
            }
        }
    }

    private synchronized void endRequest(FlowableEmitter<BtResponse> observer) {
        if (responseObserver == observer) {
            responseObserver = null;
            request = null;
        }
    }
}
