/*
 * Shows the scanned-device list and gates scanning behind a chain of prerequisites: Bluetooth
 * support, Bluetooth enabled, location permission, and a location-settings check, after which the
 * presenter starts scanning. Each step that must ask the user returns early, and the chain is
 * re-entered from the matching callback: onActivityResult, onRequestPermissionsResult or the
 * settings success listener. So checkPrerequisites can run several times before a scan starts.
 * onResume and the refresh menu action clear the list and restart the chain, and onPause stops
 * scanning.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import com.daldalix.resources.R;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.support.BluetoothManagers;
import com.daldalix.support.LocationHelper;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class BtDeviceListFragment extends FullScreenFragment<BluetoothScreen> {

    @Bean
    BtDeviceListPresenter presenter;

    @ViewById(resName = "rv_devices")
    RecyclerView devicesView;

    @Bean
    LocationHelper locationHelper;

    /**
     * Set to false only when a settings check succeeds and never set back, so later chains in this
     * fragment skip the settings check.
     */
    private boolean locationCheckPending = true;

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_bt_device_list, presenter);
    }

    private void checkPrerequisites() {
        // Initialised first because the support and enabled queries below rely on it.
        BluetoothManagers.init(getContext());

        if (!BluetoothManagers.isSupported(getContext())) {
            // without bluetooth support there is nothing to scan for
            return;
        }

        // bluetooth has to be enabled before scanning
        if (!BluetoothManagers.isEnabled(getContext())) {
            BluetoothManagers.requestEnable(getActivity());
            return;
        }

        if (LocationHelper.needsLocationPermission(getContext())) {
            LocationHelper.requestLocationPermission(getActivity());
            return;
        }

        if (locationCheckPending) {
            // The success listener clears the flag before recursing, so the second pass reaches
            // startScan instead of starting another settings check.
            locationHelper.checkLocationSettings()
                    .addOnSuccessListener(locationSettingsResponse -> {
                        locationCheckPending = false;
                        checkPrerequisites();
                    })
                    .addOnFailureListener(e -> {
                        if (e instanceof ResolvableApiException) {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(getActivity(), 2531);
                            } catch (IntentSender.SendIntentException sendEx) {
                                // Ignore the error.
                            }
                        }
                    });

            return;
        }

        presenter.startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the enable-Bluetooth request code restarts the prerequisite chain; any other result is
        // ignored here.
        if (requestCode == BluetoothManagers.REQUEST_ENABLE_BLUETOOTH) {
            checkPrerequisites();
        }
    }

    @AfterViews
    void onAfterViews() {
        devicesView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter hands out the same lazily created adapter on every call, so this view and
        // the clearAll calls act on one list.
        devicesView.setAdapter(presenter.getDeviceAdapter());

        setActionBarTitle(getString(R.string.bt_devices_overview_title));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the refresh item's onOptionsItemSelected is not delivered to the
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            getSession().showMessage(R.string.profiles_alert_refreshing, Snackbar.LENGTH_SHORT).show();

            // Clearing does not stop any running scan; the chain below leads to startScan again
            // once all checks pass.
            presenter.getDeviceAdapter().clearAll();
            checkPrerequisites();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Scanning stops on every pause, and onResume restarts it through the full chain.
        presenter.stopScan();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LocationHelper.REQUEST_LOCATION_PERMISSION) {
            // A single denied entry aborts with a message. An empty result array passes the loop
            // and re-runs the chain, which asks again if permission is still missing.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    getSession().showSnackbar("Location Permission Denied", Snackbar.LENGTH_SHORT).show();
                    return;
                }
            }

            checkPrerequisites();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows from before the pause are dropped so only devices seen in this session are listed.
        presenter.getDeviceAdapter().clearAll();
        checkPrerequisites();
    }
}
