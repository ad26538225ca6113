/*
 * Holds the state behind the general Bluetooth settings page and turns taps into requests on the
 * connection monitor. Most actions send a command; where the pairing state may change, they chain
 * a pairing-status read whose telegram applyPairingStatus decodes into pairingMode, lockedMode and
 * the bindable flags. Each state change calls notifyStateChanged so the layout re-reads all
 * getters. Device notifications arrive through onTelegram, registered in initialize, which needs
 * the connection monitor and context to be set first. The PIN last set for a device is stored in
 * shared preferences and removed when storage is wiped.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.Bindable;

import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.Telegram;
import com.daldalix.ui.ble.actor.BluetoothProtocol;
import com.daldalix.ui.ble.actor.BluetoothProtocol.DataType;
import com.daldalix.ui.ble.actor.BluetoothProtocol.PinMode;
import com.daldalix.ui.ble.actor.TelegramListener;
import com.daldalix.ui.mscconfig.data.DeviceRepository;
import com.daldalix.ui.connection.ConnectionLostDialogBase;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.text.Language;
import app.link.config.LinkFunction;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

import static com.daldalix.resources.R.string.*;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

@EBean
public class BtMscGeneralPageViewModel extends ConnectionLostDialogBase implements TelegramListener
{

    /**
     * Shared-preferences file where changePin stores the last PIN per device under the deviceName
     * key; onWipeStorageClicked removes that entry.
     */
    private static final String PREFS_NAME = "com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel";

    private String deviceName;
    @Bean
    DeviceRepository deviceRepository;
    private MscConfigDialogs pairingController;

    private PairingMode pairingMode = PairingMode.MODE_UNKNOWN;

    /**
     * Locked variant behind the current mode: stays MODE_LOCKED while TF pairing is open and keeps
     * its old value on an unrecognised status; onAddIdClicked and br61ModeActive read it.
     */
    private PairingMode lockedMode = pairingMode;
    private Boolean tfModeActive = FALSE;
    private Boolean br61ModeActive = FALSE;
    private Boolean ready = TRUE;
    private Boolean pinModeSwitchOn = TRUE;
    private Boolean br61Enabled = FALSE;
    private Boolean modeKnown = TRUE;
    private Boolean enOceanPinMode = FALSE;
    private Boolean telegramLoaded = FALSE;
    private String pinModeLabel;

    private void showSeekbarDialog(View view)
    {
        AlertDialogFragment.show(getSession().getScreenContext().getNavigator(), "bt_seekbar", (fragment, dialogBuilder) -> pairingController.showDurationPicker(fragment, dialogBuilder, view));
    }

    private void disableBr61Mode()
    {
        // readPairingStatus is subscribed only after disableBr61 completes, and every response
        // from both steps goes through applyPairingStatus, which skips telegrams shorter than two
        // bytes.
        onDisposeCascade(connectionMonitor.disableBr61()
                .concatWith(connectionMonitor.readPairingStatus())
                .subscribe(response -> applyPairingStatus(response.telegram), ignored -> getSession().showSnackbar(getString(bt_disable_br61_mode_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));

    }

    private void disableTfPairing()
    {
        // Same chain as disableBr61Mode, with the pairing-disable request first.
        onDisposeCascade(connectionMonitor.disablePairing()
                .concatWith(connectionMonitor.readPairingStatus())
                .subscribe(response -> applyPairingStatus(response.telegram), e -> getSession().showSnackbar(getString(R.string.bt_failed_to_disable_pairing_modes), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    private void subscribeToEnOceanState()
    {
        long time = System.currentTimeMillis();
        while (System.currentTimeMillis() < time + 1)
        {
            // busy-wait for at least one millisecond
        }
        onDisposeCascade(connectionMonitor.getPinMode().subscribe(this::onEnOceanLoaded, this::onEnOceanLoadFailed));
    }

    private void notifyStateChanged()
    {
        // BR._all makes data binding re-read every @Bindable getter, so each change refreshes the
        // whole page.
        notifyPropertyChanged(BR._all);
    }

    private void applyPairingStatus(Telegram piggybackedResponse)
    {
        // The mode code sits in the second byte, so a telegram with fewer than two data bytes
        // leaves all state unchanged.
        if (piggybackedResponse.getData().size() < 2)
        {
            return;
        }

        // Codes are compared by their string forms: DT_00 means locked, DT_01 TF pairing open and
        // DT_02 BR61.
        String dataTypeString = piggybackedResponse.secondByte().toString();
        boolean lockedActive = dataTypeString.equals(DataType.DT_00.code.toString());
        if (lockedActive)
        {
            pairingMode = PairingMode.MODE_LOCKED;
            lockedMode = pairingMode;
        } else if (dataTypeString.equals(DataType.DT_01.code.toString()))
        {
            pairingMode = PairingMode.MODE_TF;
            // TF pairing is open on a locked device, so lockedMode stays MODE_LOCKED and
            // br61ModeActive becomes false.
            lockedMode = PairingMode.MODE_LOCKED;

            if (piggybackedResponse.getData().size() > 3 && pairingMode == PairingMode.MODE_TF)
            {
                // The third and fourth bytes are joined as text and parsed as hex; if they print
                // as "0E" and "0F", "0E0F" is 3599, and (3599 + 1) / 60 gives 60 minutes.
                int timeInMinutes = (Integer.parseInt(piggybackedResponse.thirdByte() + "" + piggybackedResponse.fourthByte(), 16) + 1) / 60;
                getSession().showSnackbar(getString(bt_pairing_message_activated_until, timeInMinutes), BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        } else if (dataTypeString.equals(DataType.DT_02.code.toString()))
        {
            pairingMode = PairingMode.MODE_BR61;
            lockedMode = pairingMode;
        } else
        {
            // lockedMode keeps its previous value here.
            pairingMode = PairingMode.MODE_UNKNOWN;
        }
        br61ModeActive = lockedMode == PairingMode.MODE_BR61;
        tfModeActive = pairingMode == PairingMode.MODE_TF;
        // Any telegram of two or more bytes marks the mode as known, even with an unrecognised
        // code.
        ready = modeKnown = true;
        notifyStateChanged();
    }

    private void onEnOceanLoaded(BtResponse response)
    {
        // A true first byte selects the Bluetooth-and-EnOcean text in getPinModeText.
        enOceanPinMode = response.telegram.firstByte().asBoolean();
        telegramLoaded = true;
        notifyStateChanged();
    }

    private void onEnOceanLoadFailed(Throwable throwable)
    {
        // enOceanPinMode keeps its last value; only telegramLoaded drops.
        telegramLoaded = false;
        notifyStateChanged();
    }

    public void triggerEepTelegram(final View view)
    {
        // Only failures are reported; a successful trigger changes no state.
        onDisposeCascade(connectionMonitor.triggerEepTelegram()
                .subscribe(ignored -> {
                    //Do nothing
                },
                        e -> getSession().showMessage(bt_error_triggering_eep_telegram, BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    void refreshPairingStatus()
    {
        // Called at start, from the refresh menu action and after an ID-inserted notification.
        onDisposeCascade(
                connectionMonitor.readPairingStatus()
                        .subscribe(
                                response -> applyPairingStatus(response.telegram),
                                e -> getSession().showSnackbar(getString(bt_pairing_status_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    public void triggerMscTelegram(View view)
    {
        onDisposeCascade(connectionMonitor.triggerMscTelegram()
                .subscribe(ignored -> {
                    //Do nothing
                },
                        e -> getSession().showMessage(bt_error_triggering_msc_telegram, BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    public void onAddIdClicked(final View view)
    {
        ((Switch) view).setChecked(false);
        // These flags change without notifyStateChanged, so the page shows them only on the next
        // full refresh.
        pinModeSwitchOn = TRUE;
        br61Enabled = false;
        // Outside BR61 mode the tap starts adding an ID; in BR61 mode it leaves BR61 instead.
        if (lockedMode != PairingMode.MODE_BR61)
        {
            onDisposeCascade(deviceRepository.loadDevice(deviceName)
                    .subscribe(result -> {
                        try
                        {
                            List<String> names = new ArrayList<>();
                            for (LinkFunction function : result.items)
                            {
                                // The picker shows the German name of each function in item order,
                                // so names index i matches result.items index i.
                                names.add(function.getName().get(Language.DE.name()));
                            }

                            pairingController.showInputPicker(view, names.toArray(new String[0]), result.items);
                        } catch (Exception e)
                        {
                            // A failure while building the list only resets ready and never
                            // reaches the error callback.
                            e.printStackTrace();
                            ready = TRUE;
                        }
                    }, e -> getSession().showSnackbar(getString(bt_add_id_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
        } else
        {
            disableBr61Mode();
        }
    }

    @Bindable
    public Boolean getBr61ModeActive()
    {
        return br61ModeActive;
    }

    @Bindable
    public Boolean getReady()
    {
        return ready;
    }

    @Bindable
    public Boolean getTfModeActive()
    {
        return tfModeActive;
    }

    @Bindable
    public Boolean getModeKnown()
    {
        return modeKnown;
    }

    @Override
    public void onTelegram(BtResponse response)
    {
        String notification = response.telegram.describe();
        // Notifications are matched by describe() text against two string resources; any other
        // telegram is ignored.
        if (notification.equals(getString(bt_id_deleted_telegram)))
        {
            getSession().showSnackbar(getString(R.string.bt_id_deleted), BaseTransientBottomBar.LENGTH_SHORT).show();
            br61Enabled = false;
            notifyStateChanged();
        } else if (notification.equals(getString(bt_id_inserted_telegram)))
        {
            getSession().showSnackbar(getString(R.string.bt_id_inserted), BaseTransientBottomBar.LENGTH_SHORT).show();
            // Re-reading the status through UiThread.run lets the new ID show in the pairing
            // state.
            UiThread.run(this::refreshPairingStatus);
        }
    }

    @Bindable
    public String getPinModeText()
    {
        // The prefix is read in initialize and the suffix is chosen by enOceanPinMode; until the
        // first read the suffix is the Bluetooth-only text, since enOceanPinMode starts FALSE.
        return pinModeLabel + (enOceanPinMode ? getString(bt_pin_mode_bluetooth_and_enocean) : getString(bt_pin_mode_only_bluetooth));
    }

    @Bindable
    public Boolean getEnOceanPinMode()
    {
        return enOceanPinMode;
    }

    @Bindable
    public Boolean getTelegramLoaded()
    {
        return telegramLoaded;
    }

    void addDevice(String type, String serialNumber, String functionId)
    {
        // The pairing status is re-read only after addId completes; both responses pass to
        // applyPairingStatus.
        onDisposeCascade(connectionMonitor.addId(type, serialNumber, functionId)
                .concatWith(connectionMonitor.readPairingStatus())
                .subscribe(response -> applyPairingStatus(response.telegram),
                        e -> getSession().showSnackbar(getString(bt_add_id_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    public void onTfPairingToggled(View view)
    {
        ((Switch) view).setChecked(false);
        // Any mode other than TF opens the duration picker first; while TF is open, the tap closes
        // it.
        if (pairingMode != PairingMode.MODE_TF)
        {
            showSeekbarDialog(view);
        } else
        {
            disableTfPairing();
        }
    }

    @Bindable
    public String getPairingStatusText()
    {
        // BR61 also counts as locked in the status text.
        switch (pairingMode)
        {
            case MODE_BR61:
            case MODE_LOCKED:
                return getString(bt_pairing_status_locked);

            case MODE_TF:
                return getString(bt_pairing_status_unlocked);

            case MODE_UNKNOWN:
            default:
                return getString(unknown);
        }
    }

    void enableTfPairing(@io.reactivex.annotations.NonNull int timeInSeconds)
    {
        // Responses from both steps pass only with at least two bytes and DT_03 as first byte; the
        // size filter comes first, so firstByte never runs on a shorter telegram.
        onDisposeCascade(connectionMonitor.enableTfPairing(timeInSeconds)
                .concatWith(connectionMonitor.readPairingStatus())
                .filter(response -> response.telegram.getData().size() >= 2)
                .filter(response -> response.telegram.firstByte().toString().equals(BluetoothProtocol.DataType.DT_03.code.toString()))
                .subscribe(response -> applyPairingStatus(response.telegram),
                        ex -> getSession().showSnackbar(getString(bt_enabling_tf_pairing_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    @Bindable
    public Boolean getBr61Enabled()
    {
        return br61Enabled;
    }

    @AfterInject
    public void initialize()
    {
        pairingController = new MscConfigDialogs(this);
        // Read here: the context is set only after construction.
        pinModeLabel = getString(bt_pin_mode);

        // The listener is registered before the first reads start.
        connectionMonitor.addTelegramListener(this);
        // Both startup reads are started here, and each refreshes the whole page when its result
        // arrives.
        refreshPairingStatus();
        subscribeToEnOceanState();
    }

    public void onBr61ToggleClicked(final View view)
    {
        // When br61Enabled is set, the tap leaves BR61 mode and re-reads the status; otherwise it
        // deletes an ID and sets br61Enabled without reading the status back.
        if (br61Enabled)
        {
            onDisposeCascade(connectionMonitor.disableBr61()
                    .concatWith(connectionMonitor.readPairingStatus())
                    .subscribe(response -> {
                                br61Enabled = false;
                                pinModeSwitchOn = true;
                                applyPairingStatus(response.telegram);
                            },
                            e -> getSession().showSnackbar(getString(bt_disable_br61_mode_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
        } else
        {
            onDisposeCascade(connectionMonitor.deleteId()
                    .subscribe(response -> {
                                br61ModeActive = false;
                                br61Enabled = pinModeSwitchOn = TRUE;
                                ready = TRUE;
                                notifyStateChanged();
                            },
                            e -> getSession().showSnackbar(getString(bt_delete_id_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
        }

    }

    public void onDeleteLastIdClicked(View view)
    {
        onDisposeCascade(connectionMonitor.deleteLastId()
                .subscribe(response -> getSession().showSnackbar(getString(bt_last_id_deleted), BaseTransientBottomBar.LENGTH_SHORT).show(),
                        e -> getSession().showSnackbar(getString(bt_delete_last_inserted_id_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));

    }

    public void onWipeStorageClicked(View view)
    {
        onDisposeCascade(connectionMonitor.wipeStorage().subscribe(response -> {
            // The stored PIN for this device is removed only after the device confirms the wipe.
            getSession().getScreenContext().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(deviceName).apply();
            getSession().showSnackbar(getString(bt_wipe_storage_complete), BaseTransientBottomBar.LENGTH_SHORT).show();
        }, ex -> getSession().showSnackbar(getString(bt_wipe_storage_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public void onLeave()
    {
        // Monitoring stops before the BR61-disable request is sent.
        connectionMonitor.stop();
        disableBr61Mode();
    }

    public void onResetPinClicked(View view)
    {
        pairingController.showPinDialog();
    }

    public void onFactoryResetClicked(View view)
    {
        // The reset runs only from the positive button; its result is moved to the Android main
        // thread before the message is shown.
        getSession().getScreenContext().getDialogs().showAlert(getContext().getString(bt_factory_reset_confirm), null,
                (fragment, dialog) -> dialog.setPositiveButton(btn_okay, (dialog1, which) -> onDisposeCascade(connectionMonitor
                                .factoryReset()
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(response -> getSession().showMessage(bt_factory_reset_success, BaseTransientBottomBar.LENGTH_SHORT).show(),
                                        (Throwable e) -> getSession().showMessage(bt_factory_reset_failed, BaseTransientBottomBar.LENGTH_SHORT).show())))

                        .setNegativeButton(btn_cancel, null));
    }

    @Bindable
    public Boolean getPinModeSwitchOn()
    {
        return pinModeSwitchOn;
    }

    void changePin(String pin)
    {
        // Non-numeric input is rejected before any conversion.
        if (!StringHelper.isDigitsOnly(pin))
        {
            getSession().showMessage(bt_pin_must_be_numeric, BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        HexArray paddedPinForView = HexArray.fromString(pin);
        // A value longer than four elements shows an error and reopens the PIN dialog.
        if (paddedPinForView.size() > 4)
        {
            getSession().showSnackbar(context.getString(bt_message_new_pin_too_long), BaseTransientBottomBar.LENGTH_SHORT).show();
            pairingController.showPinDialog();
            return;
        }
        // Shorter values are left-padded to exactly four elements before sending.
        HexArray paddedPin = HexArray.padLeft(paddedPinForView, 4);

        onDisposeCascade(connectionMonitor.changePin(paddedPin)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            getSession().showMessage(bt_pin_changed_successfully, BaseTransientBottomBar.LENGTH_SHORT).show();

                            SharedPreferences sharedPref = getSession().getScreenContext().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                            // The PIN text is stored as typed, keyed by deviceName, only after the
                            // device confirms the change.
                            sharedPref.edit().putString(deviceName, pin).apply();
                        },
                        e -> getSession().showMessage(bt_pin_changed_failed, BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    public void onPinModeToggled(View view)
    {
        boolean enOceanModeActive = ((Switch) view).isChecked();

        // Checked sends Bluetooth plus EnOcean and unchecked Bluetooth only; on success the pin
        // mode is read back, so the shown text follows the device.
        onDisposeCascade(connectionMonitor
                .setPinMode(enOceanModeActive ? PinMode.BLUETOOTH_AND_ENOCEAN : PinMode.BLUETOOTH_ONLY)
                .subscribe(
                        response -> subscribeToEnOceanState(),
                        e -> getSession().showSnackbar(getString(bt_set_pin_mode_failed), BaseTransientBottomBar.LENGTH_SHORT).show()));
    }

    @Bindable
    public String getDeviceName()
    {
        return deviceName;
    }
}
