/*
 * Concrete VideoTabFragment that supplies its presenter and view lookup. onCreate injects a
 * context-bound tabPresenter while this fragment's notifier is installed, onCreateView keeps the
 * root view for internalFindViewById, and onViewCreated notifies listeners registered on that
 * notifier. The nested builder creates this subclass with the collected arguments.
 */
package com.daldalix.ui.session.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoTabFragment_
    extends VideoTabFragment
    implements org.androidannotations.api.view.HasViews
{

    private View rootView;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static VideoTabFragmentBuilder builder() {
        return new VideoTabFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier during injection and super.onCreate so listeners
        // registered then attach to it, then restores the previous notifier.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter already exists when the base class's
        // onCreate runs.
        tabPresenter = ContextBoundSessionItem.create(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Keeps the root view so that view lookups can reach it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root so lookups return null and the destroyed view tree is not retained.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the notifier's listeners once the view exists.
        viewInjector.notifyViewChanged(this);
    }

    public static class VideoTabFragmentBuilder
        extends FragmentBuilder<VideoTabFragmentBuilder, VideoTabFragment>
    {


        @Override
        public VideoTabFragment build() {
            VideoTabFragment_ fragment = new VideoTabFragment_();
            // args is the bundle the builder collected.
            fragment.setArguments(args);
            return fragment;
        }

    }

}
