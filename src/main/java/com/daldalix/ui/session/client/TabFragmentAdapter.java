/*
 * Tab pager adapter whose view model type must be a BaseViewModel that also implements
 * FloatingMenuHost and DeviceCardContract.
 */
package com.daldalix.ui.session.client;

import androidx.annotation.NonNull;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.TabPagerAdapter;
import com.daldalix.ui.base.ViewPagerFragment;
import com.daldalix.ui.screen.ModelScreen;

import java.net.URI;

public class TabFragmentAdapter<
        VM extends BaseViewModel<S> & FloatingMenuHost & DeviceCardContract,
        S extends ModelScreen,
        T extends TabFragment<VM, S>>
        extends TabPagerAdapter<VM, S, T> {


    public TabFragmentAdapter(@NonNull ViewPagerFragment tabFragments) {
        super(tabFragments);

    }

    public void setItemUri(URI uri) {
        // Pushes the same URI to every tab returned by getTabs; with no tabs nothing happens.
        for (T t : getTabs()) {
            t.setItemUri(uri);
        }
    }
}
