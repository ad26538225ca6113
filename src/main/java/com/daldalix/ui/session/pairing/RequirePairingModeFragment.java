/*
 * Full-screen step that asks the user to put the device into pairing mode. The presenter receives
 * the session's device definition before the layout is inflated. After binding, the device icon is
 * drawn, links in the instructions are made clickable, and an action on BR.deviceState is
 * registered to redraw the icon.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldalix.support.StringHelper;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RequirePairingModeFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    SensorPairingFragment2<S> presenter;

    @ViewById(resName = "iv_device")
    ImageView deviceImage;

    @ViewById(resName = "tv_instructions")
    TextView instructionsText;

    @Override
    @Nullable
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_require_pairing_mode, presenter);
    }

    @Override
    protected void onBeforeInflate() {
        presenter.setDevice(getSession().getDeviceDefinition());
    }

    private void refreshDeviceImage() {
        // The session's presenter draws the icon into deviceImage; the first draw and the
        // BR.deviceState action both go through here.
        getSession().getPresenter().setIcon(deviceImage);
    }

    @AfterViews
    void onAfterViews() {
        refreshDeviceImage();

        StringHelper.enableLinkClicks(instructionsText);
        // Each BR.deviceState action reloads the image, so it must not run after
        // deviceImage is cleared.
        presenter.createAction(BR.deviceState, this::refreshDeviceImage);
        setActionBarTitle(getString(R.string.pairing_title_require_teach_in_mode));
    }

    @Override
    public boolean onBackPressed() {
        // Clears the session's back action, then reports true to the caller.
        getSession().setOnBackAction(null);
        return true;
    }
}
