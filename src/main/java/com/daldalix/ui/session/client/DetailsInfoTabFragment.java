package com.daldalix.ui.session.client;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.screen.ModelScreen;

/**
 * The info tab of a details pager: it shows a part of the pager's view model for the item of the
 * page (itemUri).
 */
public abstract class DetailsInfoTabFragment<VM extends BaseViewModel<S> & FloatingMenuHost, S extends ModelScreen>
        extends TabFragment<VM, S> {

    protected VM getVM() {
        return getParentViewModel();
    }

    protected BscClient getSessionClient() {
        return getDataSource();
    }

    @Override
    public int getTabTitle() {
        return R.string.details_info_header;
    }
}
