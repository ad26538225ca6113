/*
 * Screen for identifying a sensor during pairing. The presenter is given the session's device
 * definition before inflation, and once views are bound the device list shows the presenter's
 * adapter. If the session's presenter reports itself enabled, pairing starts at once, as if the
 * start button had been pressed.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class IdentifySensorFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    SensorPairingFragment<S> presenter;

    @ViewById(resName = "rv_devices")
    RecyclerView deviceList;

    @Nullable
    @Override
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_identify_sensor, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.setSensor(getSession().getDeviceDefinition());
    }

    @AfterViews
    void onAfterViews() {
        deviceList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        deviceList.setAdapter(presenter.getAdapter());
        setActionBarTitle(getString(R.string.pairing_title_identify_sensor));

        if (getSession().getPresenter().isEnabled()) {
            // A null view is passed because no button click triggered this call.
            presenter.onStartPairingClicked(null);
        }
    }
}
