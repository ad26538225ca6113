/*
 * Shows the details of one Bluetooth device passed as a fragment argument. After the views exist
 * it empties the button container, hands it to the presenter and binds the device, and the
 * presenter then fills the container with group buttons. Leaving the screen shows a cancellable
 * loading dialog and starts the disconnect. The dialog is dismissed on the main thread one second
 * after the disconnect completes, or when it fails.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import com.daldalix.resources.R;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@EFragment
public class BtDeviceDetailFragment extends FullScreenFragment<BluetoothScreen>
{

    @Bean
    BtDeviceDetailPresenter presenter;

    @FragmentArg
    BluetoothDevice device;

    @ViewById(resName = "ll_button_group")
    ViewGroup buttonGroupContainer;

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate()
    {
        return new ViewDelegate(R.layout.fragment_bt_device_details, presenter);
    }

    @AfterViews
    void onAfterViews()
    {
        // Emptied before the presenter adds buttons, so only the buttons from this bind are shown.
        clearGroupButtons();

        // The container has to be set before bindDevice, whose group load adds buttons to it.
        presenter.setButtonContainer(buttonGroupContainer);
        presenter.bindDevice(device);
        setActionBarTitle(getString(R.string.bt_device_detail_title));
    }

    @Override
    public boolean onBackPressed()
    {
        getSession().showCancellableLoadingDialog(null);
        // The dialog is dismissed through a main-looper handler because the delayed completion and
        // the error callback can run on another thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        presenter.disconnect()
                 .delay(1, TimeUnit.SECONDS)
                 .subscribe(() -> mainHandler.post(() -> getSession().dismissLoadingDialog()),
                     e -> {
                         Timber.e("Error disconnectiong from Bluetooth device!");
                         mainHandler.post(() -> getSession().dismissLoadingDialog());
                     });

        // Returns right after starting the disconnect, without waiting for it to finish.
        return false;
    }

    private void clearGroupButtons()
    {
        // A missing container is logged and the clearing is skipped.
        if (buttonGroupContainer == null)
        {
            Timber.e("buildGroupButtons is null -- ignoring GroupButtons!");
            return;
        }

        buttonGroupContainer.removeAllViews();
    }
}
