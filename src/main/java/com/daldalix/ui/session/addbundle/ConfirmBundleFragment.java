/*
 * Confirmation screen for the chosen bundle. It loads the bundle's package shot through Picasso,
 * sets the title, and binds a ConfirmBundleViewModel whose start action moves the presenter
 * forward.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ConfirmBundleFragment extends FullScreenFragment<AddBundleView> {
    @ViewById(resName = "iv_image") protected ImageView imageView;

    @AfterViews
    public void onAfterViews() {
        // getBundle must be non-null here. Each caller in this package sets the bundle just before
        // calling showConfirmation.
        com.squareup.picasso.Picasso.with(getContext())
                .load(getSession().getBundle().getPackageShotUri())
                .into(imageView);
        setActionBarTitle(getString(R.string.bundle_title_confirm_selected_bundle));
    }

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_confirm_bundle,
                new ConfirmBundleViewModel(getContext()));
    }
}
