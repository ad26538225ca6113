/*
 * Subclass of TimerSettingsTabFragment that reads the isNew argument, injects the weekday selector
 * and add menu, and runs onAfterViews once the views exist. onCreate registers this fragment on
 * its own notifier and loads the argument before the parent's onCreate. onViewCreated triggers the
 * view lookup. onSaveClicked is routed through UiThreadExecutor so the save path always runs on
 * the UI thread.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerSettingsTabFragment_ extends TimerSettingsTabFragment implements HasViews, OnViewChangedListener {

    /**
     * Same key as TimerDetailFragment_ uses, and the only argument this tab reads.
     */
    public static final String IS_NEW_ARG = "isNew";
    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static TimerSettingsTabBuilder builder() {
        return new TimerSettingsTabBuilder();
    }

    /**
     * Only arguments are loaded here; the model comes from the parent pager through
     * getParentViewModel.
     */
    private void initDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        // A missing key or a null Bundle leaves isNew false, so the tab then treats the timer as
        // an existing one.
        if (args_ != null && args_.containsKey(IS_NEW_ARG)) {
            isNew = args_.getBoolean(IS_NEW_ARG);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        // Returns null while no root view is held, which is before onCreateView and after
        // onDestroyView.
        return (view == null ? null : (T) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initDependencies goes to viewInjector because it is installed here; the
        // previous notifier comes back after the parent's onCreate.
        OnViewChangedNotifier previousViewInjectionContext = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjectionContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root for internalFindViewById.
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while weekdaySelector is still set, because it walks
        // that layout's children; the fields are cleared only after it.
        super.onDestroyView();
        rootView = null;
        weekdaySelector = null;
        addItemMenu = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be assigned before onAfterViews, since populateWeekdays adds day buttons
        // to weekdaySelector.
        weekdaySelector = hasViews.internalFindViewById(R.id.ll_weekday_selector);
        addItemMenu = hasViews.internalFindViewById(R.id.fam_add_item);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and leads through onViewChanged to onAfterViews.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    protected void onSaveClicked() {
        // Posts the parent's onSaveClicked with no delay so it runs on the UI thread, whichever
        // thread the guard calls from.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimerSettingsTabFragment_.super.onSaveClicked();
            }
        }, 0);
    }

    public static class TimerSettingsTabBuilder extends FragmentBuilder<TimerSettingsTabBuilder, TimerSettingsTabFragment> {

        @Override
        public TimerSettingsTabFragment build() {
            // Each build() yields a new fragment with the args Bundle filled by isNew().
            TimerSettingsTabFragment_ fragment = new TimerSettingsTabFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public TimerSettingsTabBuilder isNew(boolean isNew) {
            args.putBoolean(IS_NEW_ARG, isNew);
            return this;
        }
    }
}
