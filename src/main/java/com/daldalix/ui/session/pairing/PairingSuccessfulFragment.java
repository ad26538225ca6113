/*
 * Pairing success screen. After views are bound it loads the device image from the device
 * definition's folder with Picasso, fills the body text through its presenter and sets the title.
 * Both that step and back navigation check that the session is a PairingView and otherwise log a
 * warning with the session's class name.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import com.daldalix.model.AppModel;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment
public class PairingSuccessfulFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    AppModel userManager;

    @Bean
    PairingSuccessView presenter;

    @ViewById(resName = "iv_device")
    ImageView deviceImage;

    @ViewById(resName = "tv_body")
    TextView bodyText;

    @Nullable
    @Override
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_pairing_successful, presenter);
    }

    @AfterViews
    void onAfterViews() {
        if (getSession() instanceof PairingView) {
            // Picasso loads asynchronously into deviceImage, using the definition's getFolder()
            // value as the source.
            Picasso.with(getContext())
                    .load(getSession().getDeviceDefinition().getFolder())
                    .into(deviceImage);
        } else {
            Timber.w("Session in PairingSuccessfulFragment was not of type PairingSession but fo type %s", getSession().getClass().getName());
        }

        // Runs whichever branch was taken above, so the body text is filled even when the image is
        // skipped.
        presenter.showSuccessText(bodyText);
        setActionBarTitle(getString(R.string.pairing_title_teach_in_successful));
    }


    @Override
    public boolean onBackPressed() {
        if (getSession() instanceof PairingView) {
            // Passes null as the back action, unlike the identify screens, which pass the
            // presenter's stop.
            getSession().navigateBack(null);
        } else {
            Timber.w("Session in PairingSuccessfulFragment was not of type PairingSession but fo type %s", getSession().getClass().getName());
        }

        // Back is reported as handled in both branches, including when only a warning is logged.
        return true;
    }
}
