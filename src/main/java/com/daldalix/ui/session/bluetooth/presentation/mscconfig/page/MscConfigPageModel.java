/*
 * Page model for one device's settings list. loadItems asks the repository for the setting
 * descriptions that match the device name and group, and appends them to the adapter; if that
 * fails, it shows a short message. The adapter's done callback is passed on to the listener set
 * with setDoneListener.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import app.text.Language;

import com.daldalix.support.DoneCallback;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.mscconfig.data.DeviceRepository;
import com.daldalix.ui.connection.ConnectionLostDialogBase;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class MscConfigPageModel extends ConnectionLostDialogBase implements DoneCallback {
    private ConfigItemAdapter adapter;
    private DoneCallback doneListener;
    private String deviceName;
    private UiGroup device;
    @Bean
    DeviceRepository presenter;

    /**
     * A repository error is printed, then shown as a short snackbar.
     */
    private void showJsonError(Throwable error) {
        error.printStackTrace();
        getSession().showMessage(R.string.bt_message_no_json_found, Snackbar.LENGTH_SHORT).show();
    }

    private ConfigItemAdapter getOrCreateAdapter() {
        if (null == adapter) {
            // Created once, with German labels; its done callback comes back through done().
            this.adapter = new ConfigItemAdapter(getContext(), getSession(), Language.DE);
            adapter.setDoneCallback(this::done);
        }
        return this.adapter;
    }

    public ConfigItemAdapter getAdapter() {
        return this.getOrCreateAdapter();
    }

    @Override
    public void done() {
        // setDoneListener must have been called before the adapter reports done.
        this.doneListener.done();
    }

    @SuppressWarnings({"UNCHECKED_CAST", "Anonymous2MethodRef"})
    void loadItems() {
        onDisposeCascade(
                presenter
                        .getDevicesOfType(deviceName, device)
                        .subscribe(this.adapter::addItems,
                                this::showJsonError));
    }

    public void setDoneListener(DoneCallback cb) {
        this.doneListener = cb;
    }

    public void setDevice(UiGroup newDevice) {
        this.device = newDevice;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

}
