/*
 * Fragment pager adapter for a ViewPagerFragment that builds every tab fragment up front from the
 * pager's builders. Each tab receives the pager's session, the pager itself and a content-edited
 * callback. That callback reads the tab currently shown and pushes its editable and searchable
 * flags back to the pager. Tab titles are string resource ids, resolved through the pager's
 * context.
 */
package com.daldalix.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.api.builder.FragmentBuilder;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter<VM extends BaseViewModel<S> & FloatingMenuHost, S extends BaseScreen, T extends TabFragment<VM, S>> extends FragmentPagerAdapter {

    private final ViewPagerFragment<VM, T, S> pager;

    private final List<T> tabs;

    public TabPagerAdapter(@NonNull ViewPagerFragment<VM, T, S> pager) {
        super(pager.getChildFragmentManager());
        this.pager = pager;
        this.tabs = new ArrayList<>();
        synchronized (tabs) {
            for (final FragmentBuilder<?, ? extends T> builder : pager.getTabFragmentBuilders()) {
                final T tab = builder.build();
                tab.setSession(pager.getSession());
                tab.setViewPagerFragment(pager);
                tab.setOnFragmentContentEditedListener(this::updateEditingState);
                this.tabs.add(tab);
            }
        }
    }

    protected boolean hasFinishedLoading() {
        if (tabs == null) {
            return false;
        }
        // An empty tab list counts as not loaded, so the result is true only when at least one tab
        // exists and every tab reports that it has finished loading.
        if (tabs.isEmpty()) {
            return false;
        }
        synchronized (tabs) {
            for (final T tab : tabs) {
                if (!tab.hasFinishedLoadingData()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void updateEditingState() {
        // Without a ViewPager there is no current tab to read, so the editing state is left
        // unchanged.
        if (pager.getViewPager() == null) {
            return;
        }
        final T fragment = getItem(pager.getViewPager().getCurrentItem());
        pager.setEditable(fragment.isEditable());
        pager.setSearchable(fragment.isSearchable());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getTabTitle supplies a string resource id, so the pager must be attached to a context
        // when titles are requested.
        return pager.getContext().getString(getItem(position).getTabTitle());
    }

    protected List<T> getTabs() {
        return tabs;
    }

    @Override
    public T getItem(int index) {
        // Returns the fragment built in the constructor instead of creating a new one, so repeated
        // calls for one position return the same instance.
        return tabs.get(index);
    }

}
