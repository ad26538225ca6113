/*
 * Bundles one Bluetooth reply into an immutable value: the channel, protocol and request type, the
 * telegram, a description text with a success flag, and the GATT characteristic and connection
 * involved. All fields are public and final and are set once by the constructor. toString prints
 * only the channel, protocol, request type and telegram.
 */
package com.daldalix.ui.bluetooth.response;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.daldalix.ui.bluetooth.telegram.SingleDigitByte;
import com.daldalix.ui.bluetooth.telegram.Telegram;
import com.daldalix.ui.ble.actor.BluetoothProtocol.Protocol;
import com.daldalix.ui.ble.actor.BluetoothProtocol.RequestType;

public class BtResponse
{
	public final Telegram telegram;
	public final SingleDigitByte channel;
	public final RequestType requestType;
	public final BluetoothGattCharacteristic characteristic;
	public final BluetoothGatt gatt;
	public final Protocol protocol;
	public final String text;
	public final boolean success;

	/**
	 * The parameter order differs from the field order: the channel comes first, and the gatt
	 * handle comes last.
	 */
	public BtResponse(final SingleDigitByte receivedChannel,
		final Protocol receivedProtocol,
		final RequestType receivedType,
		final Telegram receivedTelegram,
		final String description,
		final boolean success,
		final BluetoothGattCharacteristic characteristic,
		final BluetoothGatt gatt
	)
	{
		channel = receivedChannel;
		protocol = receivedProtocol;
		requestType = receivedType;
		telegram = receivedTelegram;
		this.text = description;
		this.success = success;
		this.characteristic = characteristic;
		this.gatt = gatt;
	}

	@Override
	public String toString()
	{
		// protocol, requestType and telegram are dereferenced here, so they must be non-null for
		// this to work; text, success, characteristic and gatt are left out.
		String text = "--- Bt Response ---  ";

		text += "\n channel: " + channel;
		text += "\n protocol: " + protocol.name();
		text += "\n requestType: " + requestType.name();
		text += "\n telegram: " + telegram.toString();

		return text;
	}
}
