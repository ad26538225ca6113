/*
 * Extends the functions pager fragment with the dependency injection and view binding its
 * annotations ask for. onCreate makes this fragment's own notifier current while it registers
 * itself and creates the view model through StatusFunctionFactory, then puts back the previous
 * notifier. Once the view is created, onViewChanged assigns the pager, tab layout and floating
 * actions menu, then sets up the pager, registers the sort-exit callback and runs onAfterViews, in
 * that order. onDestroyView clears those fields, and the nested builder creates this subclass with
 * the collected arguments.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FunctionsViewPagerFragment_
        extends FunctionsViewPagerFragment implements HasViews, OnViewChangedListener {


    private View rootView;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static com.daldalix.ui.session.client.functions.FunctionsViewPagerFragment_.
            FunctionsViewPagerBuilder builder() {
        return new com.daldalix.ui.session.client.functions.FunctionsViewPagerFragment_.
                FunctionsViewPagerBuilder();
    }

    /**
     * Runs while viewBinder is the current notifier, so the registration belongs to this fragment;
     * the view model comes from StatusFunctionFactory.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        viewModel = StatusFunctionFactory.create(getActivity());
    }

    /**
     * Yields null while no view exists, which leaves the fields set in onViewChanged null as well.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    /**
     * Swapping the notifier in and back out around injection keeps this fragment's registration
     * off any other fragment's notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewBinder
                = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    /**
     * The layout comes from the superclass; this override only keeps the returned root for view
     * lookups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (rootView = super.onCreateView(inflater, container, savedInstanceState));
    }

    /**
     * The pager, tab layout and menu fields are cleared so the destroyed view hierarchy is not
     * held.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        viewPager = null;
        tabLayout = null;
        floatingActionsMenu = null;
        floatingActionsMenu = null;
    }

    /**
     * setupViewPager and registerSortExitCallback run only after the three views are assigned, and
     * onAfterViews comes last.
     */
    @Override
    public void onViewChanged(HasViews viewBinderHost) {
        viewPager = (LockableViewPager) viewBinderHost.internalFindViewById(R.id.vp_viewPager);
        tabLayout = (TabLayout) viewBinderHost.internalFindViewById(R.id.tl_topmenu);
        floatingActionsMenu = (FloatingActionsMenu) viewBinderHost.internalFindViewById(R.id.fam_add);
        setupViewPager();
        registerSortExitCallback();
        onAfterViews();
    }

    /**
     * Triggers onViewChanged with this fragment as host once the superclass has handled the new
     * view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    /**
     * build returns this subclass, so injection and binding apply, with the builder's argument
     * bundle attached.
     */
    public static class FunctionsViewPagerBuilder
            extends FragmentBuilder<FunctionsViewPagerBuilder, FunctionsViewPagerFragment> {

        @Override
        public FunctionsViewPagerFragment build() {
            FunctionsViewPagerFragment_ fragment = new FunctionsViewPagerFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
