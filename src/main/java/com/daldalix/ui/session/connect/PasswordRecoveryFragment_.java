/*
 * Concrete PasswordRecoveryFragment hooked into the AndroidAnnotations view lifecycle. It keeps
 * the root view returned by onCreateView for internalFindViewById and drops that root in
 * onDestroyView. During onCreate it makes its own OnViewChangedNotifier current, and it notifies
 * that notifier's listeners once the view is created. Instances come from builder(), whose build
 * passes the builder's args as fragment arguments.
 */
package com.daldalix.ui.session.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasswordRecoveryFragment_ extends PasswordRecoveryFragment implements HasViews {
    /** Notifies the registered listeners once the views are available. */
    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
    /** The root view of the host. */
    private View rootView;

    public static PasswordRecoveryFragmentBuilder builder() {
        return new PasswordRecoveryFragmentBuilder();
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because the root is unset at
        // those times.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced; putting that one back after
        // super.onCreate limits this fragment's notifier to listeners registered during creation.
        OnViewChangedNotifier componentHolder = OnViewChangedNotifier.replaceNotifier(this.componentHolder);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(componentHolder);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        componentHolder.notifyViewChanged(this);
    }

    /**
     * There are no saved fields to read back, so the bundle is ignored.
     */
    private void restoreState(Bundle savedInstanceState) {
    }

    public static class PasswordRecoveryFragmentBuilder extends FragmentBuilder<PasswordRecoveryFragmentBuilder, PasswordRecoveryFragment> {

        @Override
        public PasswordRecoveryFragment build() {
            PasswordRecoveryFragment_ fragment_ = new PasswordRecoveryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
