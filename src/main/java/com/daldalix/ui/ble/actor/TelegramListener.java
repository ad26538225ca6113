/*
 * Receives one parsed BtResponse; GattActor implements it to forward replies and reopen writes.
 */
package com.daldalix.ui.ble.actor;

import com.daldalix.ui.bluetooth.response.BtResponse;

public interface TelegramListener { void onTelegram(BtResponse r); }
