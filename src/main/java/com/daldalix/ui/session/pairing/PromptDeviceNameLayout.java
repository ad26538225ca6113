/*
 * View delegate for the device-name prompt that, each time it resumes, loads the device image
 * using the presenter's image URI.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.BaseFragment;

class PromptDeviceNameLayout extends BaseFragment.ViewDelegate {
    /**
     * ViewDelegate is an inner class of BaseFragment, so the enclosing fragment is supplied
     * through outer.super; outer is kept as well for use in onResumed.
     */
    PromptDeviceNameLayout(PromptDeviceNameFragment outer, int layoutResId, BaseViewModel deviceNameViewModel) {
        outer.super(layoutResId, deviceNameViewModel);
        this.outer = outer;
    }

    final PromptDeviceNameFragment outer;

    @Override
    protected void onResumed() {
        loadImage(R.id.iv_device, BR.deviceImage, outer.presenter::getImageUri);
    }
}
