/*
 * Full-screen pairing step that shows preparation instructions next to a picture of the device.
 * After views are bound it loads the image from the session's device definition, sets the title
 * and renders the instructions string as HTML. A back press clears the session's back action.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RequireFksPreparationsFragment<S extends PairingView> extends FullScreenFragment<S> {
    @Bean
    SendPairingController presenter;

    @ViewById(resName = "iv_device")
    ImageView deviceImage;

    @ViewById(resName = "tv_instructions")
    TextView instructionsText;

    @Override
    @Nullable
    protected BaseFragment<S>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_require_fks_preparations, presenter);
    }

    @AfterViews
    void onAfterViews() {
        // Picasso takes the device definition's folder value as the image source and loads it
        // asynchronously into deviceImage.
        Picasso.with(getContext())
                .load(getSession().getDeviceDefinition().getFolder())
                .into(deviceImage);

        setActionBarTitle(getString(R.string.pairing_fks_title_prepare_fks));
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // shown.
        instructionsText.setText(Html.fromHtml(getString(R.string.pairing_fks_body_instructions_html)));
    }

    @Override
    public boolean onBackPressed() {
        // Clears the session's back action, then reports true to the caller.
        getSession().setOnBackAction(null);
        return true;
    }

}
