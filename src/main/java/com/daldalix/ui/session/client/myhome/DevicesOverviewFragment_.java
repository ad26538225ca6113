/*
 * Subclass that wires DevicesOverviewFragment at runtime. During onCreate it installs its own
 * view-change notifier, injects the empty-state bean, and then restores the previous notifier.
 * After the view is created it notifies itself, looks up the search view and device list by id,
 * and only then runs onAfterViews. onDestroyView drops those view references, and builder()
 * creates instances carrying the builder's arguments.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DevicesOverviewFragment_ extends DevicesOverviewFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Registers this instance with whichever notifier is currently installed, which is why
     * onCreate swaps in its own notifier before calling this.
     */
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.viewModel = (DeviceListEmptyState)DeviceListEmptyView.create(this.getActivity());
    }

    public static DevicesOverviewBuilder builder() {
        return new DevicesOverviewBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return (null == rootView_)? (null):((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap, injection, super call and restore must happen in this order. Registration has
        // to land on this fragment's notifier, and the previous notifier is restored only after
        // the parent's onCreate.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared so the destroyed view tree is not retained; onViewChanged
        // fills them again for the next view.
        rootView_ = null;
        searchView = null;
        devicesList = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views must be assigned before onAfterViews, which binds the search controller and
        // the list to them.
        searchView = (SearchView) hasViews.internalFindViewById(R.id.sv_search);
        devicesList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the root view is already stored and
        // internalFindViewById can resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class DevicesOverviewBuilder extends FragmentBuilder<DevicesOverviewBuilder, DevicesOverviewFragment> {


        @Override
        public DevicesOverviewFragment build() {
            // Builds the subclass rather than the base class, so the injection and view binding
            // above take place.
            DevicesOverviewFragment_ fragment_ = new DevicesOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
