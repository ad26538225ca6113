/*
 * Default pairing session: it opens a pager fragment as its first screen and can force the pager
 * onto one entry mode. The constructors differ only in whether a target URI and a mode are given,
 * and a null mode leaves the pager's own tab choice in place. restartPairing delegates to the base
 * session's restart.
 */
package com.daldalix.ui.session.pairing;

import androidx.annotation.Nullable;

import java.net.URI;

/**
 * Default implementation of <code>PairingFlow</code>.
 *
 * @see AbstractPairingSession
 */
public class PairingPresenter extends AbstractPairingSession<PairingFlow> implements PairingFlow {
    private final PairingMode mode;

    public PairingPresenter(URI sessionUri) {
        // The cast picks the mode overload over the URI one, so this call passes no mode rather
        // than no target.
        this(sessionUri, (PairingMode) null);
    }

    public PairingPresenter(URI sessionUri, URI targetUri) {
        this(sessionUri, targetUri, null);
    }

    public PairingPresenter(URI sessionUri, @Nullable PairingMode mode) {
        super(sessionUri);
        this.mode = mode;
    }

    public PairingPresenter(URI sessionUri, URI targetUri, @Nullable PairingMode mode) {
        super(sessionUri, targetUri);
        this.mode = mode;
    }

    @Override
    protected String showInitialFragment() {
        PairingViewPagerFragment_.PairingViewPagerFragmentBuilder builder = PairingViewPagerFragment_.builder();
        // forceTab is called only for a non-null mode, so the pager picks its own default tab
        // otherwise.
        if( this.mode != null ) {
            builder.forceTab(this.mode);
        }
        return showFragment(builder.build());
    }

    @Override
    public void restartPairing() {
        restart();
    }
}
