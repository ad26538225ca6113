/*
 * Concrete VideoViewPagerFragment that injects its view model and views. During onCreate it
 * installs its own notifier, registers itself as a view-changed listener and creates a
 * context-bound view model. After onViewCreated, the notifier calls onViewChanged, which looks up
 * the pager, tab layout and add menu and then sets up the pager. onDestroyView drops those
 * references along with the root view.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoViewPagerFragment_
    extends VideoViewPagerFragment
    implements org.androidannotations.api.view.HasViews, OnViewChangedListener
{

    private View rootView;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static VideoViewPagerFragmentBuilder builder() {
        return new VideoViewPagerFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this fragment's notifier installed during injection and super.onCreate, then
        // restores the previous one.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // The listener is registered with the notifier installed in onCreate, which is why
        // injection runs between the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        viewModel = ContextBoundSessionTab.create(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clears the view references so nothing points at the destroyed views; the next
        // onViewChanged assigns them again.
        viewPager = null;
        tabLayout = null;
        addMenu = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The lookups go through internalFindViewById, so they depend on rootView having been
        // stored in onCreateView; a missing id yields null.
        viewPager = ((LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu));
        addMenu = ((FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add));
        // Called only after all three views are assigned.
        setupViewPager();
    }

    public static class VideoViewPagerFragmentBuilder
        extends FragmentBuilder<VideoViewPagerFragmentBuilder, VideoViewPagerFragment>
    {


        @Override
        public VideoViewPagerFragment build() {
            VideoViewPagerFragment_ fragment = new VideoViewPagerFragment_();
            // args is the bundle the builder collected.
            fragment.setArguments(args);
            return fragment;
        }

    }

}
