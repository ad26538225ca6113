/*
 * Binds the tabbed user messages screen to its views. onCreate swaps in this instance's notifier,
 * registers the fragment with it and creates the view model bound to the activity, then restores
 * the previous notifier. After the view exists, onViewCreated fires the notifier. onViewChanged
 * then binds the pager, tab strip and floating menu, sets up the pager, registers the sort-exit
 * callback and sets the title. onDestroyView clears the view references.
 */
package com.daldalix.ui.session.client.usermessages;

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

public final class UserMessagesViewPagerFragment_ extends UserMessagesViewPagerFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static UserMessagesViewPagerFragment_.Builder builder() {
        return new UserMessagesViewPagerFragment_.Builder();
    }


    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // ContextualUserMessagesViewModel.create stores the activity and copies it into the
        // inherited context field of the view model.
        viewModel = ContextualUserMessagesViewModel.create(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores the root view and after onDestroyView clears it.
        return rootView == null ? null : ((T)rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside initDependencies goes to viewHelper because it is the current
        // notifier at that moment; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // These views are bound again in onViewChanged when a new view is created.
        viewPager = null;
        tabLayout = null;
        floatingActionsMenu = null;
        floatingActionsMenu = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // All three views are bound before setupViewPager and onAfterViews, which both
        // use them.
        viewPager = (LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager);
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu);
        floatingActionsMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add);
        // The pager is set up first, then the sort-exit callback is registered, and the title is
        // set last.
        setupViewPager();
        registerSortExitCallback();
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class Builder
            extends FragmentBuilder<UserMessagesViewPagerFragment_.Builder, UserMessagesViewPagerFragment> {

        @Override
        public UserMessagesViewPagerFragment build() {
            UserMessagesViewPagerFragment_ fragment_ = new UserMessagesViewPagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
