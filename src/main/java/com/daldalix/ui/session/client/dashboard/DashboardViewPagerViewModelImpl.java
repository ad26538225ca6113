/*
 * Builds the pager view model outside bean injection by copying a given Android context into the
 * inherited context field, at construction and again on setPagerContext.
 */
package com.daldalix.ui.session.client.dashboard;

import android.content.Context;

public final class DashboardViewPagerViewModelImpl extends DashboardViewPagerViewModel {

    private Context boundContext;

    private DashboardViewPagerViewModelImpl(Context context) {
        boundContext = context;
        bindPagerModel();
    }

    public static DashboardViewPagerViewModelImpl createPagerViewModel(Context context) {
        return new DashboardViewPagerViewModelImpl(context);
    }

    private void bindPagerModel() {
        context = boundContext;
    }

    public void setPagerContext(Context boundContext) {
        this.boundContext = boundContext;
        bindPagerModel();
    }
}
