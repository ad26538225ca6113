/*
 * Bindable model for the confirmation screen. It formats the thank-you text with the chosen
 * bundle's name and passes the start button on to navigateForward.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;

public class ConfirmBundleViewModel extends BaseViewModel<AddBundleView> {
    private final Context context;

    public ConfirmBundleViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public String getThankYouText() {
        // Needs a session whose bundle is set. The bundle's name fills the format argument of the
        // string resource.
        return this.context.getString(R.string.bundle_body_thank_you_and_click_start, getSession().getBundle().getName());
    }

    public void onStart(View view) {
        getSession().navigateForward();
    }
}
