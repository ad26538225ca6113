/*
 * Full-screen page for a Bluetooth device's general settings. It inflates the general-config
 * layout bound to an injected view model and passes the device name from its fragment argument to
 * that model once views exist. It also forwards back navigation and the refresh menu action to the
 * model.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class BtMscGeneralPageFragment extends FullScreenFragment<BluetoothScreen>
{
    @Bean
    BtMscGeneralPageViewModel viewModel;

    @FragmentArg
    String deviceName;

    @Override
    @Nullable
    protected ViewDelegate createViewDelegate()
    {
        return new ViewDelegate(R.layout.fragment_bt_generalconfig, viewModel);
    }

    @AfterViews
    void onAfterViews()
    {
        // Runs only after views are injected, by which point deviceName has been read from the
        // arguments.
        setActionBarTitle(getString(R.string.bt_title_set_parameters));
        viewModel.setDeviceName(this.deviceName);
    }

    @Override
    public boolean onBackPressed()
    {
        // The model stops connection monitoring and sends a BR61-disable request before normal
        // back handling runs.
        viewModel.onLeave();
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected is never called for the refresh item.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_refresh)
        {
            // Feedback appears at once; the pairing state updates later, when the status telegram
            // arrives.
            getSession().showMessage(R.string.profiles_alert_refreshing, BaseTransientBottomBar.LENGTH_SHORT).show();
            viewModel.refreshPairingStatus();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
