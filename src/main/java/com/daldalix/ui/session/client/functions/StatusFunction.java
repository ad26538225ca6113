package com.daldalix.ui.session.client.functions;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.BusyAwareFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

/**
 * View model of the functions pager (scenes, timers, rules): the add button shows on every tab
 * while the client may be edited and nothing is busy.
 */
@EBean
public class StatusFunction extends BusyAwareFragment<SessionView, StatusFunction> {

    @Bindable
    @Override
    public int getMenuVisibility() {
        // No add menu: its entries act only on the dashboard's security tab, and it covered the add button.
        return View.GONE;
    }

    @Bindable
    @Override
    public int getMenuAlpha() {
        return ViewBindings.toVisibility(!isBusy() && getSession().getClient().isAdmin());
    }
}
