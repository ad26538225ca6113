/*
 * Item model for one row of the bundle list. It exposes a Gateway's name, icon and card colour to
 * data binding, and it highlights and lets the user select only the gateway whose id is "demo".
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.Gateway;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class BundleItemViewModel extends BaseViewModel<AddBundleView> {
    /**
     * Set through setBundle before the row is bound. Every bindable getter dereferences it, so it
     * must be non-null by then.
     */
    private volatile Gateway bundle;

    @Bindable
    public int getCardColor() {
        if (isDemoBundle()) {
            return getColorOrZero(R.color.telnevex_blue);
        } else {
            return getColorOrZero(R.color.darken);
        }
    }

    private boolean isDemoBundle() {
        return bundle.getId().equals("demo");
    }

    @Bindable
    public Uri getImageUri() {
        return this.bundle.getProductIconUri();
    }

    @Bindable
    public String getName() {
        return this.bundle.getName();
    }

    @Bindable
    public boolean isDemo() {
        return isDemoBundle();
    }

    // Only the demo bundle can be picked from the list
    public void onSelect(View view) {
        // The bundle is stored in the session before showConfirmation, because the confirmation
        // screen reads it back through getBundle.
        if (isDemoBundle()) {
            getSession().setBundle(bundle);
            getSession().showConfirmation();
        }
    }

    void setBundle(Gateway bundle) {
        this.bundle = bundle;
    }

}
