package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import i.a.b.e.d_2;
import i.a.b.h.b_2;
import i.a.b.h.c_2;

public final class VideoViewPagerFragment_
    extends VideoViewPagerFragment
    implements i.a.b.h.a_2, b_2
{

    private View rootView;

    private final c_2 viewInjector = new c_2();

    public static VideoViewPagerFragmentBuilder builder() {
        return new VideoViewPagerFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousViewBinder = c_2.c(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.c(previousViewBinder);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers this fragment as the view-change listener so onViewChanged runs once the views
        // are bound.
        c_2.b(this);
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
        // All view fields are cleared with the root view so no member keeps the destroyed
        // hierarchy alive between onDestroyView and a later onCreateView.
        viewPager = null;
        tabLayout = null;
        addMenu = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.a(this);
    }

    /**
     * Called after views are bound; the lookups can return null if the layout lacks an id, and
     * setupViews runs only after all three fields are assigned.
     */
    @Override
    public void onViewChanged(i.a.b.h.a_2 hasViews) {
        viewPager = ((LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu));
        addMenu = ((FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add));
        // Must come last because setup reads viewPager, tabLayout and addMenu.
        setupViews();
    }

    public static class VideoViewPagerFragmentBuilder
        extends d_2<VideoViewPagerFragmentBuilder, VideoViewPagerFragment>
    {


        @Override
        public VideoViewPagerFragment B() {
            VideoViewPagerFragment_ fragment = new VideoViewPagerFragment_();
            fragment.setArguments(a);
            return fragment;
        }

    }

}
