/*
 * Subclass of TimerOverviewFragment that reads the URI argument, creates the TimerAdapter bean and
 * calls onAfterViews once the view exists. onCreate does this setup under this fragment's own
 * notifier before the parent's onCreate. openTimer is routed through UiThreadExecutor, so
 * callbacks from the timer creator reach the parent's version on the UI thread.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class TimerOverviewFragment_ extends TimerOverviewFragment implements HasViews, OnViewChangedListener {

    /**
     * The argument key is "uri" although it fills functionUri; the builder's uri(URI) setter
     * writes the same key.
     */
    public static final String URI_ARG = "uri";
    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * The adapter is created before the parent's onCreate, so onBeforeInflate and
     * createViewDelegate find it set; getActivity() must be non-null here.
     */
    private void initDependencies(Bundle savedInstanceState_) {
        loadArguments();
        timerAdapter = TimerAdapterFactory.create(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null && args_.containsKey(URI_ARG)) {
            functionUri = (URI) args_.getSerializable(URI_ARG);
        }
    }

    public static TimerOverviewBuilder builder() {
        return new TimerOverviewBuilder();
    }

    @Override
    void openTimer(URI uri) {
        // Posts the parent's openTimer with no delay, so showDetails always runs on the UI thread
        // even when createTimer calls back from another thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimerOverviewFragment_.super.openTimer(uri);
            }
        }, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        // Returns null without a held root view, that is, outside the span from onCreateView to
        // onDestroyView.
        return (view == null ? null : (T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initDependencies attaches to viewInjector because it is installed here;
        // the previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousViewInjectionContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept for internalFindViewById.
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are injected here; the RecyclerView is found on demand by
        // getRecyclerView.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so onAfterViews sees a fully created view.
        viewInjector.notifyViewChanged(this);
    }

    public static class TimerOverviewBuilder extends FragmentBuilder<TimerOverviewBuilder, TimerOverviewFragment> {

        @Override
        public TimerOverviewFragment build() {
            // Every build() gives a new fragment that carries the args Bundle filled by uri().
            TimerOverviewFragment_ fragment = new TimerOverviewFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public TimerOverviewBuilder uri(URI uri) {
            args.putSerializable(URI_ARG, uri);
            return this;
        }
    }
}
