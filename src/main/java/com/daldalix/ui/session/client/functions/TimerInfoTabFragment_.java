/*
 * Subclass of TimerInfoTabFragment that keeps its root view for id lookups and runs the parent's
 * onCreate under its own view notifier. Unlike the other tabs, it reads no arguments and registers
 * no listener itself. Its builder has no setters, so built fragments carry only an empty args
 * Bundle.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerInfoTabFragment_ extends TimerInfoTabFragment implements HasViews {

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static TimerInfoTabBuilder builder() {
        return new TimerInfoTabBuilder();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view is held, which is before onCreateView and after
        // onDestroyView.
        View view = rootView;
        return (view == null ? null : (T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs while viewInjector is the current notifier, and the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousViewInjectionContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
        restoreArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is stored so that internalFindViewById has a view to search.
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies whatever listeners viewInjector holds; this class adds none itself.
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Empty: the tab takes no arguments, so there is nothing to restore.
     */
    private void restoreArguments(Bundle savedInstanceState) {
    }

    public static class TimerInfoTabBuilder extends FragmentBuilder<TimerInfoTabBuilder, TimerInfoTabFragment> {

        @Override
        public TimerInfoTabFragment build() {
            TimerInfoTabFragment_ fragment = new TimerInfoTabFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
