/*
 * Connects the messages overview to the view lifecycle. onCreate swaps in this instance's
 * notifier, registers the fragment with it and creates the presenter bound to the activity, then
 * restores the previous notifier. After the view exists, onViewCreated fires the notifier.
 * onViewChanged then binds the rv_user_messages list and calls onAfterViews, and onDestroyView
 * clears both references.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserMessagesOverviewFragment_ extends UserMessagesOverviewFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static UserMessagesOverviewFragment_.Builder builder() {
        return new UserMessagesOverviewFragment_.Builder();
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is assigned before super.onCreate, so it is set before any later callback
        // uses it.
        presenter = UserMessageListViewModelWithContext.create(getActivity());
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
        // The list is bound again in onViewChanged when a new view is created.
        recyclerView = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // The list must be bound before onAfterViews, because that method attaches the adapter to
        // it.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_user_messages);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class Builder
            extends FragmentBuilder<UserMessagesOverviewFragment_.Builder, UserMessagesOverviewFragment> {

        @Override
        public UserMessagesOverviewFragment build() {
            UserMessagesOverviewFragment_ fragment_ = new UserMessagesOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
