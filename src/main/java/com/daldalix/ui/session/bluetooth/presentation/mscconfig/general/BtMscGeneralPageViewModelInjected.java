/*
 * Builds the view model for a context. The constructor stores the context, then initDependencies
 * sets the connection monitor, device repository and context, starts connection-loss observation
 * and only then calls initialize, which needs those fields.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;
import com.daldalix.ui.mscconfig.data.AppDeviceRepository;

public final class BtMscGeneralPageViewModelInjected extends com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel
{
    private Context rootContext;

    private BtMscGeneralPageViewModelInjected(Context context)
    {
        this.rootContext = context;
        this.initDependencies();
    }

    public static BtMscGeneralPageViewModelInjected create(Context context)
    {
        return new BtMscGeneralPageViewModelInjected(context);
    }

    private void initDependencies()
    {
        this.connectionMonitor = ConnectionMonitorFactory.getInstance(this.rootContext);
        this.deviceRepository = AppDeviceRepository.getInstance(this.rootContext);
        this.context = this.rootContext;
        this.observeConnectionLoss();
        this.initialize();
    }

    public void rebindContext(Context context)
    {
        // The whole setup runs again for the new context, so the telegram listener is registered
        // again and the startup reads repeat.
        this.rootContext = context;
        this.initDependencies();
    }
}
