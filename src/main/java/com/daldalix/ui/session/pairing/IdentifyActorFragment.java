/*
 * Screen for identifying an actor during pairing. The presenter gets the session's device
 * definition before inflation. The view then lists devices from the presenter's adapter and
 * rewrites the instruction text each time the presenter's state observable emits a pairing mode.
 * Back navigation goes through the session, which is given the presenter's stop action.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.widget.TextView;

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
public class IdentifyActorFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    IdentificationFragment<S> presenter;

    @ViewById(resName = "tv_instructions")
    TextView instructionsView;

    @ViewById(resName = "rv_devices")
    RecyclerView deviceList;

    @Nullable
    @Override
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_identify_actor, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.setDevice(getSession().getDeviceDefinition());
    }

    @AfterViews
    void onAfterViews() {
        deviceList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        deviceList.setAdapter(presenter.getAdapter());
        // The subscription is disposed together with the fragment through onDisposeCascade.
        onDisposeCascade(presenter.stateObservable().subscribe(this::onDevicesChanged));
        setActionBarTitle(getString(R.string.pairing_title_identify_actor));
    }

    @Override
    public boolean onBackPressed() {
        // Hands presenter::stop to navigateBack; returning true marks the back press as handled.
        getSession().navigateBack(presenter::stop);

        return true;
    }

    private void onDevicesChanged(EnOceanPairingViewModel.PairingMode mode) {
        // The view field is null after onDestroyView, so emissions arriving then are skipped.
        if (instructionsView != null) {
            presenter.bindIdentificationText(instructionsView);
        }
    }
}
