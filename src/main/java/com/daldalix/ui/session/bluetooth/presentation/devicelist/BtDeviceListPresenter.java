/*
 * Drives scanning and the connection flow for the device list. Each scan result becomes a list
 * item, marked paired when a PIN is stored under its sanitized name in private preferences. A
 * click starts a chain: load the device from the repository, disconnect any current link, connect,
 * then authenticate with the stored PIN or without one, prompting for a PIN when authentication
 * fails. Success opens the device detail, while failures show alerts and return to scanning. The
 * connecting and canStartConnect flags stop duplicate progress dialogs and overlapping attempts.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import com.daldalix.resources.R;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.InputDialogFragment_;
import com.daldalix.ui.screen.bluetooth.BluetoothScreenImpl;
import com.daldalix.ui.ble.actor.BluetoothProtocol;
import com.daldalix.ui.ble.actor.ConnectionMonitor;
import com.daldalix.ui.mscconfig.data.DeviceRepository;
import com.daldalix.ui.screen.bluetooth.hex.HexConversionException;
import com.daldalix.ui.screen.bluetooth.hex.HexLengthException;
import com.daldalix.ui.screen.bluetooth.hex.HexValueException;
import com.daldalix.ui.bluetooth.response.BtResponse;
import com.daldalix.ui.screen.bluetooth.device.model.scan.ScannedDevice;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BtDeviceListPresenter extends BaseViewModel<BluetoothScreenImpl> {
    /**
     * Name of the preferences file; keys are sanitized device names and values are the PINs read
     * back for them.
     */
    private static final String PREFERENCES_NAME
            = "com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel";

    private BtDeviceListAdapter adapter;

    @Bean
    ConnectionMonitor generalViewModel;

    @Bean
    DeviceRepository connectionViewModel;

    /**
     * connecting is true while a connection progress dialog is showing. canStartConnect is false
     * from a click until startScan or a repository error re-enables clicks.
     */
    private boolean connecting = false;
    private boolean canStartConnect = true;

    /**
     * Kept so a cancel from the progress dialog can dispose the running connect chain.
     */
    private Disposable pendingConnection;

    private BtDeviceListAdapter ensureAdapter() {
        if (adapter == null) {
            // Created once with the session as row listener; every later call returns this same
            // instance.
            adapter = new BtDeviceListAdapter(getContext(), getSession());
        }

        return adapter;
    }

    private void loadDevices() {
        // Results are delivered on the main thread because the adapter notifies RecyclerView. The
        // subscription is not kept.
        generalViewModel
                .scanResults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScannedDevice>() {
                    @Override
                    public void onNext(ScannedDevice response) {
                        response.device.getName();
                        SharedPreferences preferences = getSession().getScreenContext().getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                        String storedPin = preferences.getString(BluetoothProtocol.sanitize(response.device.getName()), "");

                        // Paired here means only that a non-empty PIN is stored for this device
                        // name.
                        BluetoothDeviceItem device = new BluetoothDeviceItem(response.device, !storedPin.equals(""));
                        ensureAdapter().addOrUpdate(device);

                        // For an address already listed, the adapter keeps its earlier item, whose
                        // listener was set when that item was first added.
                        device.setClickListener(BtDeviceListPresenter.this::onDeviceSelected);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        //unused
                    }

                    @Override
                    public void onError(Throwable e) {
                        //unused
                    }

                    @Override
                    public void onComplete() {
                        //unused
                    }
                });
    }

    /**
     * A PIN shorter than 8 characters, such as "1234", goes through ByteUtils.pad to length 8;
     * PINs of 8 or more characters pass unchanged.
     */
    private String padPin(String pin) {
        if (pin.length() < 8) {
            return ByteUtils.pad(pin, 8);
        }

        return pin;
    }

    private void connect(BluetoothDevice device) {
        // Any existing link is disconnected before connecting. Success continues on the main
        // thread to PIN authentication, and any error in the chain goes to onConnectFailed.
        pendingConnection = enableAdapter(device)
                .andThen(generalViewModel.connect(device))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( connection -> connectWithStoredPin(connection, device), t -> onConnectFailed(device));
        onDisposeCascade(pendingConnection);
    }

    private io.reactivex.Completable enableAdapter(BluetoothDevice device) {
        device.getName();
        return generalViewModel.disconnect();
    }

    /**
     * After disposing the pending chain it disconnects, then resumes scanning whether the
     * disconnect succeeds or fails. startScan also re-enables clicks.
     */
    private void cancelConnection(Boolean btn) {
        getSession().dismissLoadingDialog();

        if (pendingConnection != null) {
            pendingConnection.dispose();
        }

        onDisposeCascade(generalViewModel.disconnect()
                .subscribe(this::startScan, e -> startScan()));
    }

    private void onDeviceClicked(BluetoothDevice device) {
        connect(device);
    }

    /**
     * Exception types are checked in this order. Any other error keeps the general file-error
     * message.
     */
    private void onConnectionError(Throwable error) {
        canStartConnect = true;

        getSession().dismissLoadingDialog();

        connecting = false;

        int resId = R.string.bt_message_json_file_error;

        if (error instanceof HexLengthException) {
            resId = R.string.bt_message_no_json_found;
        } else if (error instanceof HexValueException) {
            resId = R.string.bt_message_json_file_not_parsable;
        } else if (error instanceof HexConversionException) {
            resId = R.string.bt_message_json_file_not_readable;
        }

        getSession().getScreenContext().getAlerts()
                .showAlert(getString(resId), "json-not-found");

        startScan();
    }

    private void onDeviceSelected(BluetoothDevice device) {
        // Only the first click is acted on until startScan resets the flag, so repeated taps
        // cannot start parallel attempts.
        if (canStartConnect) {
            canStartConnect = false;

            stopScan();

            getSession().showCancellableDialog(
                    getContext().getString(R.string.bt_progress_connecting),
                    this::onProgressCancelled);

            connecting = true;

            String deviceName = device.getName();
            // Connecting begins only after the repository has loaded data for this device name; a
            // load error ends the attempt via onConnectionError.
            onDisposeCascade(connectionViewModel.loadDevice(deviceName)
                    .subscribe(b -> onDeviceClicked(device), e -> onConnectionError(e)));
        }
    }

    private void onProgressCancelled(Boolean btn) {
        cancelConnection(btn);
    }

    private void onConnectFailed(BluetoothDevice device) {
        getSession().dismissLoadingDialog();

        connecting = false;

        String title = context.getString(R.string.bt_no_connection_header);
        String text = context.getString(R.string.bt_no_connection_text);
        String tryAgain = context.getString(R.string.bt_btn_again);
        String cancel = context.getString(R.string.btn_cancel);

        getSession().getScreenContext().getAlerts()
                .showConfirmDialogWithActions(
                        title,
                        text,
                        tryAgain,
                        cancel,
                        () -> {
                            // Retry shows the progress dialog only if none is already showing, but
                            // always starts a new connect.
                            if (!connecting) {
                                getSession().showCancellableDialog(
                                        getContext().getString(R.string.bt_progress_connecting),
                                        this::onProgressCancelled);

                                connecting = true;
                            }

                            connect(device);
                        },
                        this::startScan
                );
    }

    private void connectWithStoredPin(Object connection, BluetoothDevice device) {
        SharedPreferences preferences = getSession().getScreenContext().getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String storedPin = preferences.getString(BluetoothProtocol.sanitize(device.getName()), "");

        // With no stored PIN, authentication is tried without one, and a failure then prompts the
        // user for a PIN.
        if (!storedPin.isEmpty()) {
            connectWithPin(storedPin, device);
        } else {
            onDisposeCascade(generalViewModel.authenticate()
                    .subscribe(connected -> onConnected(connected, device), e -> askForPin(e, device)));
        }
    }

    private void connectWithPin(String pin, BluetoothDevice device) {
        // Coming from the PIN dialog the progress dialog was dismissed, so it is shown again here.
        if (!connecting) {
            getSession().showCancellableDialog(
                    getContext().getString(R.string.bt_progress_connecting),
                    this::onProgressCancelled);

            connecting = true;
        }

        String paddedPin = padPin(pin);

        // A rejected PIN fails back into askForPin, so the prompt repeats until authentication
        // succeeds or the user cancels.
        onDisposeCascade(generalViewModel.authenticateWithPin(paddedPin)
                .subscribe(connected -> onConnected(connected, device), e -> askForPin(e, device)));
    }

    private void onConnected(BtResponse response, BluetoothDevice device) {
        if (connecting) {
            getSession().dismissLoadingDialog();
            connecting = false;
        }

        getSession().showDeviceDetail(device);
    }

    private void askForPin(Throwable error, BluetoothDevice device) {
        getSession().dismissLoadingDialog();

        connecting = false;

        // Input is limited to 8 digits, the length padPin pads shorter PINs up to. Cancelling
        // takes the same path as cancelling the progress dialog.
        getSession().getScreenContext().getNavigator()
                .showDialog(InputDialogFragment_.builder()
                                .setHeaderText(context.getString(R.string.bt_enter_pin_dialog_header))
                                .setInputType(InputType.TYPE_CLASS_NUMBER)
                                .build()
                                .setMaxInputLength(8)
                                .setResultListener(pin -> connectWithPin(pin, device))
                                .setCancelListener(this::onProgressCancelled)
                        , "enter-new-pin");
    }

    void startScan() {
        // Re-enables clicks before scanning. loadDevices subscribes to results only after the scan
        // start completes.
        canStartConnect = true;

        generalViewModel.startScan()
                .subscribe(this::loadDevices, Throwable::printStackTrace);
    }

    void stopScan() {
        // Completion and errors are both ignored, so a failed stop is silent.
        generalViewModel.stopScan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //unused
                    }

                    @Override
                    public void onComplete() {
                        //unused
                    }

                    @Override
                    public void onError(Throwable e) {
                        //unused
                    }
                });
    }

    BtDeviceListAdapter getDeviceAdapter() {
        return ensureAdapter();
    }
}
