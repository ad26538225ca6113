/*
 * Turns scanner output and button taps into presenter calls. A scanned code or the store's first
 * gateway becomes the session's bundle, and the confirmation screen follows. Malformed or unknown
 * codes end in an error snackbar instead.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.view.View;

import java.util.Iterator;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.Gateway;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ScanBundleViewModel extends BaseViewModel<AddBundleView> {
    @Bean AppModel bundleStore;

    public void onUseFirstBundle(View view) {
        // Takes the store's first gateway; with no gateways, nothing happens.
        Iterator<? extends Gateway> gateways = bundleStore.getDataStore().getGateways().iterator();
        if (!gateways.hasNext()) {
            return;
        }
        getSession().setBundle(gateways.next());
        getSession().showConfirmation();
    }

    public void onShowList(View view) {
        getSession().showBundleList();
    }

    // Bundle codes are a "B" followed by the bundle id
    public void onCodeScanned(String data) {
        // Worked cases: null, "B" and "X12" fail here. "B12" passes, and "12" is looked up.
        if (data == null || data.length() < 2 || !data.startsWith("B")) {
            getSession().showError(getString(R.string.pairing_error_qr_code_unprocessable));
        } else {
            data = data.substring(1);
            Gateway lookup = bundleStore.getDataStore().findGateway(data);
            // A well-formed code whose id is not in the data store gets its own message, separate
            // from the one for unreadable codes.
            if (lookup == null) {
                getSession().showError(getString(R.string.bundle_error_unknown_id_in_qr));
            } else {
                getSession().setBundle(lookup);
                getSession().showConfirmation();
            }
        }
    }
}
