/*
 * Floating-menu view model for a SessionView that also acts as FloatingMenuHost; menu state
 * changes are ignored.
 */
package com.daldalix.ui.session.client;

import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.FloatingMenuViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class SessionTabFragment extends FloatingMenuViewModel<SessionView> implements FloatingMenuHost {

    @Override
    public void onMenuStateChanged(int newState) {

    }



}
