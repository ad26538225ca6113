/*
 * Wires up RulesOverviewFragment. onCreate gets the view model from
 * ConditionListFragment_.getInstance_ before super.onCreate, so onBeforeInflate can use it, and
 * registers this fragment on its own notifier. onViewCreated fires that notifier, whose
 * onViewChanged calls initList. This fragment has no arguments and no view fields to look up, so
 * onDestroyView only clears rootView.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RulesOverviewFragment_
    extends RulesOverviewFragment
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public static RulesOverviewFragmentBuilder builder() {
        return new RulesOverviewFragmentBuilder();
    }

    private void init_(Bundle savedInstanceState) {
        // Assigned before super.onCreate, because onBeforeInflate calls observeConditions on it.
        viewModel = ConditionListFragment_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view exists and after it is destroyed.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this instance's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was active before this fragment's onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view for internalFindViewById.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields to inject, so the list setup runs directly.
        initList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class RulesOverviewFragmentBuilder
        extends FragmentBuilder<RulesOverviewFragment_.RulesOverviewFragmentBuilder, RulesOverviewFragment>
    {


        @Override
        public RulesOverviewFragment build() {
            RulesOverviewFragment_ fragment_ = new RulesOverviewFragment_();
            // The builder's arguments are passed on unchanged; this fragment reads none of them.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
