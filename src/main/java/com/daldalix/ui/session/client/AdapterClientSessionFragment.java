package com.daldalix.ui.session.client;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * A client session page whose list can be reordered by drag; the subclass attaches the touch
 * helper to its list.
 */
public abstract class AdapterClientSessionFragment extends ClientSessionFragment {

    protected ItemTouchHelper touchHelper;

    /** Whether the list may be reordered now; off while a reload is pending. */
    protected boolean sortEnabled;
}
