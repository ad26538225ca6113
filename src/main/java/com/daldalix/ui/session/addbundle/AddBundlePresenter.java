/*
 * Drives the add-bundle flow. It starts on the bundle-code scan screen and swaps in the list or
 * confirmation fragments when view models ask for them. It holds the Gateway those view models
 * pass to setBundle. On navigateForward the held bundle goes to onboarding when getCurrentUri is
 * null, and to a pairing session otherwise, with the return URI added when one was given.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.model.device.Gateway;
import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.session.onboarding.OnboardingPresenter;
import com.daldalix.ui.session.pairing.BundlePairingSession;
import com.google.android.material.snackbar.Snackbar;

import java.net.URI;

public class AddBundlePresenter extends SessionScreenBase implements AddBundleView {
    /**
     * Written through setBundle and read by getBundle and navigateForward. It is null until a
     * bundle is chosen, and navigateForward passes it on unchecked.
     */
    private volatile Gateway bundle;
    /**
     * Holds the return URI given to ofUriWithReturn, not the URI handed to the base class. It
     * stays null for ofUri and empty, and getUri returns this field.
     */
    private URI uri = null;

    public static AddBundleView ofUri(URI uri) {
        return new AddBundlePresenter(uri);
    }

    public static AddBundleView ofUriWithReturn(URI uri, URI returnUri) {
        return new AddBundlePresenter(uri, returnUri);
    }

    public static AddBundleView empty() {
        return new AddBundlePresenter(null);
    }

    private AddBundlePresenter(URI uri) {
        super(uri);
    }

    private AddBundlePresenter(URI uri, URI returnUri) {
        super(uri);
        this.uri = returnUri;
    }

    /**
     * The screen is chosen by two checks. A null current URI leads to onboarding. Otherwise a
     * pairing session opens, and the three-argument form is used only when a return URI is
     * present. clear() runs before any of these screens is shown.
     */
    @Override
    public void navigateForward() {
        clear();
        final URI currentUri = getCurrentUri();
        if (currentUri == null) {
            showScreen(new OnboardingPresenter(bundle));
        } else if (uri == null) {
            showScreen(new BundlePairingSession(currentUri, bundle));
        } else {
            showScreen(new BundlePairingSession(currentUri, bundle, uri));
        }
    }

    @Override
    public void setBundle(Gateway bundle) {
        this.bundle = bundle;
    }

    @Override
    protected String showInitialFragment() {
        // The tag the scan screen is shown under is the title.
        return showFragment(ScanBundleCodeFragment_.builder().build());
    }

    /**
     * Short-lived snackbar. The scan view model uses it for unreadable codes and for ids missing
     * from the data store.
     */
    @Override
    public void showError(String error) {
        showSnackbar(error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmation() {
        showFragment(ConfirmBundleFragment_.builder().build());
    }

    @Override
    public void showBundleList() {
        showFragment(BundleListFragment_.builder().build());
    }

    @Override
    public Gateway getBundle() {
        return bundle;
    }

    @Override
    public URI getUri() {
        return uri;
    }
}
