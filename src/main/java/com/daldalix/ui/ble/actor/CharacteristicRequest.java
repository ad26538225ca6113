/*
 * Bundles one outgoing device command with the GATT characteristic it targets and the emitter that
 * receives its responses, plus flags for notify-type protocols and for position within a batch.
 * The notify flag is derived at construction by parsing the command's telegram, so a telegram that
 * cannot be parsed yields a plain, non-notify request.
 */
package com.daldalix.ui.ble.actor;

import android.bluetooth.BluetoothGattCharacteristic;

import com.daldalix.ui.ble.command.DeviceCommand;
import com.daldalix.ui.bluetooth.response.BtResponse;

import io.reactivex.FlowableEmitter;

public class CharacteristicRequest {
    final FlowableEmitter<BtResponse> callback;
    final BluetoothGattCharacteristic characteristic;
    final DeviceCommand request;
    final boolean isNotify;
    final boolean isBatch;
    final boolean isLastInBatch;

    CharacteristicRequest(BluetoothGattCharacteristic characteristic, DeviceCommand request, FlowableEmitter<BtResponse> callback) {
        this.callback = callback;
        this.characteristic = characteristic;
        this.request = request;
        // Derived from the telegram, while isBatch and isLastInBatch default to false because this
        // constructor serves standalone requests.
        this.isNotify = checkType();
        this.isBatch = false;
        this.isLastInBatch = false;
    }

    /**
     * Any exception from parsing falls back to false rather than failing construction, including
     * the NullPointerException from a null request.
     */
    private boolean checkType() {
        boolean isNotify;
        try {
            BluetoothProtocol.Protocol protocol = TelegramParser.readProtocol(this.request.telegram);
            isNotify = protocol.equals(BluetoothProtocol.Protocol.P_FD);
        } catch (Exception e) {
            isNotify = false;
        }
        return isNotify;
    }

    public boolean isValid() {
        return this.callback != null && this.request != null && this.characteristic != null;
    }

    CharacteristicRequest(BluetoothGattCharacteristic characteristic, DeviceCommand request, FlowableEmitter<BtResponse> callback, boolean isBatch, boolean isLastInBatch) {
        this.callback = callback;
        this.characteristic = characteristic;
        this.request = request;
        this.isNotify = checkType();
        this.isBatch = isBatch;
        this.isLastInBatch = isLastInBatch;
    }
}
