/*
 * Fills a DrawerViewController's inherited services from one Context: the layout inflater system
 * service, the app model and a new DeviceContextHolder view model. The factory and rebind both
 * store the Context and rerun initServices. So rebind replaces all three services, creating a
 * fresh view model rather than rebinding the old one.
 */
package com.daldalix.ui.session.client;

import android.content.Context;
import android.view.LayoutInflater;

import com.daldalix.model.DefaultAppModel;

public final class ViewServicesHolder extends DrawerViewController {
    private Context context;

    private ViewServicesHolder(Context context) {
        this.context = context;
        initServices();
    }

    public static ViewServicesHolder create(Context context) {
        return new ViewServicesHolder(context);
    }

    private void initServices() {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sessionModel = DefaultAppModel.getInstance(context);
        viewModel = DeviceContextHolder.create(context);
    }

    public void rebind(Context context) {
        this.context = context;
        initServices();
    }
}
