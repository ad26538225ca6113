/*
 * Test screen for a newly paired sensor. Before the layout is inflated, the session's device
 * definition is handed to the sensor view model. After the views exist, the image at the
 * definition's folder is loaded into the device image and the title is set. Pressing back clears
 * the session's back action.
 */
package com.daldalix.ui.session.pairing;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import com.daldalix.resources.R;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class TestNewSensorFragment<S extends PairingView> extends FullScreenFragment<S> {
    @ViewById(resName = "iv_device") ImageView deviceImage;
    @Bean SensorTestViewModel<S> sensorModel;

    /*****************************
     * Initialization
     *****************************/
    @Override
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_test_new_sensor, sensorModel);
    }

    @Override
    protected void onBeforeInflate() {
        // This runs before inflation so the bound model already has the device when the layout
        // first reads it.
        sensorModel.setDevice(getSession().getDeviceDefinition());
    }

    @AfterViews
    void onAfterViews() {
        // Picasso loads the image asynchronously into the view found in onAfterViews.
        Picasso.with(getContext())
                .load(getSession().getDeviceDefinition().getFolder())
                .into(deviceImage);
        setActionBarTitle(getString(R.string.pairing_title_test_new_sensor));
    }

    /*****************************
     * Business Logic
     *****************************/
    @Override
    public boolean onBackPressed() {
        // Clear the session's back action
        getSession().setOnBackAction(null);
        // Always returns true once the back action is cleared.
        return true;
    }
}
