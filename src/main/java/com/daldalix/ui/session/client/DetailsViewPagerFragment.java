package com.daldalix.ui.session.client;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.FragmentDetailsBinding;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.TabPagerAdapter;
import com.daldalix.ui.base.ViewPagerFragment;
import com.daldalix.ui.screen.ModelScreen;

import org.androidannotations.annotations.ViewById;

/**
 * Details page with a header card (fragment_details, bound to the view model) above the tabs of a
 * view pager; every tab gets the same item through configurePager.
 */
public abstract class DetailsViewPagerFragment<VM extends BaseViewModel<S> & FloatingMenuHost & DeviceCardContract,
        T extends TabFragment<VM, S>, S extends ModelScreen>
        extends ViewPagerFragment<VM, T, S> {

    @ViewById(resName = "ll_detail_header")
    protected ViewGroup headerContainer;

    /**
     * Fills the title and the content once the views are bound.
     */
    protected abstract void setupContent();

    protected void configurePager(TabFragmentAdapter adapter) {
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected TabPagerAdapter createPagerAdapter() {
        TabFragmentAdapter adapter = new TabFragmentAdapter(this);
        configurePager(adapter);
        return adapter;
    }

    protected void addHeader() {
        FragmentDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_details, headerContainer, false);
        binding.setModel(getViewModel());
        headerContainer.addView(binding.getRoot());
    }

    protected T getCurrentTab() {
        return getCurrentFragment();
    }

    /**
     * Hands the current session to every tab again.
     */
    protected void refreshSession() {
        TabPagerAdapter<VM, S, T> adapter = getPagerAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setSession(getSession());
        }
    }

    protected void refreshTabs() {
        getPagerAdapter().notifyDataSetChanged();
    }
}
