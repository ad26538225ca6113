/*
 * The contract that the add-bundle fragments and view models call through their session: set or
 * read the chosen bundle, switch screens, report errors and move forward.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.model.device.Gateway;
import com.daldalix.ui.screen.BaseScreen;

import java.net.URI;

public interface AddBundleView extends BaseScreen {
    void navigateForward();
    void setBundle(Gateway bundle);
    void showError(String error);
    void showConfirmation();
    void showBundleList();
    Gateway getBundle();
    URI getUri();
}
