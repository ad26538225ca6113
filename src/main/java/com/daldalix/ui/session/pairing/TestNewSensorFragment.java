package com.daldalix.ui.session.pairing;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import b.d.a.v;

import com.daldalix.resources.R;
import com.daldalix.ui.base.FullScreenFragment;

import i.a.a.AfterViews;
import i.a.a.Bean;
import i.a.a.EFragment;
import i.a.a.ViewById;

/**
 * Shows the sensor being tested and its image; back leaves the session's back action cleared.
 */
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
        // The device is set before inflation so the bound layout sees it on first binding.
        sensorModel.setDevice(getSession().getSensor());
    }

    @AfterViews
    void onAfterViews() {
        v.H(getContext())
                .u(getSession().getSensor().getFolder())
                .l(deviceImage);
        setActionBarTitle(getString(R.string.pairing_title_test_new_sensor));
    }

    /*****************************
     * Business Logic
     *****************************/
    @Override
    public boolean onBackPressed() {
        // Clear the session's back action
        getSession().setOnBackAction(null);
        // Returning true reports back as handled here.
        return true;
    }
}
