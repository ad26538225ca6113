/*
 * Connects the configuration overview to the view lifecycle. onCreate creates the presenter bound
 * to the activity and registers this fragment with its own notifier, which is swapped in only for
 * that call. After onViewCreated fires that notifier, onViewChanged runs setupList. No views are
 * looked up here, because getRecyclerView finds the list in the current view.
 */
package com.daldalix.ui.session.client.usermessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserMessagesConfigOverviewFragment_ extends UserMessagesConfigOverviewFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static UserMessagesConfigOverviewFragment_.Builder builder() {
        return new UserMessagesConfigOverviewFragment_.Builder();
    }

    private void initDependencies(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate runs, so it is set for that call and
        // every later callback that uses it.
        presenter = UserMessagesViewModelWithContext.create(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores the root view and after onDestroyView clears it.
        return rootView == null ? null : ((T)rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside initDependencies goes to viewHelper because it is the current
        // notifier; restoring previousLock afterwards leaves any outer notifier as it was.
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
        // Only the root view is held here, so it is the only reference to clear.
        rootView = null;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        setupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class Builder
            extends FragmentBuilder<UserMessagesConfigOverviewFragment_.Builder, UserMessagesConfigOverviewFragment> {

        @Override
        public UserMessagesConfigOverviewFragment build() {
            UserMessagesConfigOverviewFragment_ fragment_ = new UserMessagesConfigOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
