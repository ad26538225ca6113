/*
 * Concrete presenter built from a context. It looks up the connection monitor and the device
 * repository for that context, sets the base context, and starts watching for connection loss.
 * updateContext swaps the context and repeats all of these steps, including observeConnectionLoss.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;
import com.daldalix.ui.mscconfig.data.AppDeviceRepository;

public final class BtDeviceDetailPresenterFactory extends BtDeviceDetailPresenter
{

    private Context context_;

    private BtDeviceDetailPresenterFactory(Context context_)
    {
        this.context_ = context_;

        initDependencies();
    }

    public static BtDeviceDetailPresenterFactory create(Context context_)
    {
        return new BtDeviceDetailPresenterFactory(context_);
    }

    private void initDependencies()
    {
        this.connectionMonitor = ConnectionMonitorFactory.getInstance(context_);
        this.groupService = AppDeviceRepository.getInstance(context_);
        this.context = context_;

        observeConnectionLoss();
    }

    public void updateContext(Context context_)
    {
        this.context_ = context_;

        initDependencies();
    }

}
