/*
 * Builds a tab view model outside bean injection by assigning the app model and the inherited
 * context field from a given Android context, both at construction and again whenever
 * setTabContext replaces it.
 */
package com.daldalix.ui.session.client.dashboard;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class DashboardTabViewModelImpl extends DashboardTabViewModel {

    private Context boundContext;

    private DashboardTabViewModelImpl(Context context) {
        boundContext = context;
        bindTabModel();
    }

    public static DashboardTabViewModelImpl createTabViewModel(Context context) {
        return new DashboardTabViewModelImpl(context);
    }

    private void bindTabModel() {
        appModel = DefaultAppModel.getInstance(boundContext);
        context = boundContext;
    }

    public void setTabContext(Context boundContext) {
        this.boundContext = boundContext;
        bindTabModel();
    }
}
