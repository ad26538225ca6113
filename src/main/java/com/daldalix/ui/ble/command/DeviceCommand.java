/*
 * Describes one BLE operation as an immutable value: the telegram bytes, the service,
 * characteristic and optional descriptor UUIDs that address it, and whether it is a write or a
 * read.
 */
package com.daldalix.ui.ble.command;

import com.daldalix.ui.bluetooth.telegram.HexArray;

import io.reactivex.annotations.NonNull;

import java.util.UUID;

public class DeviceCommand {
    public final HexArray telegram;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final UUID descriptorUuid;
    public final CommandType commandType;

    public DeviceCommand(@NonNull HexArray hexArray, @NonNull UUID serviceUUID, @NonNull UUID characteristicsUUID, @NonNull UUID descriptorUUID, @NonNull CommandType commandType) {
        this.telegram = hexArray;
        this.serviceUuid = serviceUUID;
        this.characteristicUuid = characteristicsUUID;
        this.descriptorUuid = descriptorUUID;
        this.commandType = commandType;
    }



    /**
     * Leaves descriptorUuid null, so the command addresses only the characteristic.
     */
    public DeviceCommand(@NonNull HexArray hexArray, @NonNull UUID serviceUUID, @NonNull UUID characteristicsUUID, @NonNull CommandType commandType) {
        this.telegram = hexArray;
        this.serviceUuid = serviceUUID;
        this.characteristicUuid = characteristicsUUID;
        this.descriptorUuid = null;
        this.commandType = commandType;
    }

    /**
     * Shortest form: there is no descriptor and the type is fixed to TYPE_WRITE, so a read must
     * use one of the other constructors.
     */
    public DeviceCommand(@NonNull HexArray hexArray, @NonNull UUID serviceUUID, @NonNull UUID characteristicsUUID) {
        this.telegram = hexArray;
        this.serviceUuid = serviceUUID;
        this.characteristicUuid = characteristicsUUID;
        this.descriptorUuid = null;
        this.commandType = CommandType.TYPE_WRITE;
    }

    @Override
    public String toString() {
        // String concatenation prints an absent descriptor as the text null instead of throwing.
        return "--- Device command ---  \n telegram: " + telegram.toString() + "\n serviceUUID: " + serviceUuid.toString() + "\n characteristicUUID: " + this.characteristicUuid + "\n descriptorUUID: " + this.descriptorUuid + "\n commandType: " + this.commandType.toString();
    }

    /**
     * Sets the direction of the operation; the three-argument constructor defaults to TYPE_WRITE.
     */
    public enum CommandType {
        TYPE_WRITE,
        TYPE_READ
    }
}
