/*
 * Confirmation view model whose click opens the session's help page for the target's URI; changes
 * in active state are ignored.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;

import com.daldalix.ui.base.RoomDevicesBase;

import org.androidannotations.annotations.EBean;

@EBean
public class PairingConfirmFragment extends RoomDevicesBase<PairingView> {
    @Override
    protected void onActiveChanged(boolean active) {

    }

    @Override
    public void onClick(View view) {
        getSession().openHelpUrl(getTarget().getUri());
    }

}
