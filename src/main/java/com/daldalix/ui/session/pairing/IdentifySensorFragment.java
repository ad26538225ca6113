package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import androidx.annotation.i0;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;

import i.a.a.AfterViews;
import i.a.a.Bean;
import i.a.a.EFragment;
import i.a.a.ViewById;

@EFragment
public class IdentifySensorFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    SensorPairingFragment<S> presenter;

    @ViewById(resName = "rv_devices")
    RecyclerView deviceList;

    @i0
    @Override
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_identify_sensor, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        // The sensor must be set before inflation, because the layout binds to the presenter.
        presenter.setSensor(getSession().getDevice());
    }

    @AfterViews
    void onAfterViews() {
        deviceList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        deviceList.setAdapter(presenter.getAdapter());
        setActionBarTitle(getString(R.string.pairing_title_identify_sensor));

        // If the session presenter is already active, pairing starts on its own, with no click
        // needed.
        if (getSession().getPresenter().isActive()) {
            // Passes null as the view because this call does not come from a real click.
            presenter.onStartPairingClicked(null);
        }
    }
}
