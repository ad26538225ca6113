package com.daldalix.ui.session.client.dashboard.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class AlarmDetailsReadOnlyFragment_
        extends AlarmDetailsReadOnlyFragment
        implements HasViews, OnViewChangedListener
{
    /**
     * These keys must match the ones readArguments looks up.
     */
    public static final String ARG_ALARM_URI = "alarmUri";
    public static final String ARG_IS_NEW = "isNew";

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private View rootView;

    /**
     * The fluent builder for creating the fragment.
     */
    @SuppressWarnings("unused")
    public static class Builder
            extends FragmentBuilder<Builder, AlarmDetailsReadOnlyFragment>
    {
        public AlarmDetailsReadOnlyFragment_.Builder withAlarmUri(URI arg)
        {
            args.putSerializable(ARG_ALARM_URI, arg);
            return this;
        }

        public AlarmDetailsReadOnlyFragment_.Builder withIsNew(boolean arg)
        {
            args.putBoolean(ARG_IS_NEW, arg);
            return this;
        }

        @Override
        public AlarmDetailsReadOnlyFragment build()
        {
            AlarmDetailsReadOnlyFragment_ fragment = new AlarmDetailsReadOnlyFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Registers for view changes, reads the arguments, injects the view model
     * and switches it to read-only mode.
     */
    private void injectDependencies(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        viewModel = ContextAlarmEditor.create(getActivity());
        // Runs right after the view model is assigned, so picking is already enabled before
        // super.onCreate.
        enableReadOnlyMode();
    }

    /**
     * Reads the fragment arguments and applies them to the field properties.
     */
    private void readArguments()
    {
        Bundle args = getArguments();
        // Missing arguments leave the fields at their defaults: null for alarmUri, false for
        // isNew.
        if (args != null) {
            if (args.containsKey(ARG_ALARM_URI))
                alarmUri = (URI)args.getSerializable(ARG_ALARM_URI);
            if (args.containsKey(ARG_IS_NEW))
                isNew = args.getBoolean(ARG_IS_NEW);
        }
    }

    /**
     * Creates a fluent builder for this fragment.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Runs the edit-finished handling on the UI thread.
     */
    @Override
    void onEditFinished()
    {
        // Posts to the UI thread with zero delay, so navigating back happens after the caller
        // returns.
        org.androidannotations.api.UiThreadExecutor.runTask("",
                new Runnable() {
                    @Override
                    public void run()
                    {
                        AlarmDetailsReadOnlyFragment_.super.onEditFinished();
                    }
                }, 0L);
    }

    /**
     * Looks up a view by id in the inflated view.
     *
     * @param <T> The type of the view.
     * @param id The id of the view that will be looked up.
     * @return The view or null, if there is no inflated view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T)(rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // This fragment's helper is active only while dependencies are injected; the previous one
        // is restored afterwards.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        // Cleared so the fragment holds no destroyed views after onDestroyView.
        conditionsList = null;
        executorsList = null;
    }

    @Override
    public void onViewChanged(HasViews host)
    {
        conditionsList = (RecyclerView)host.internalFindViewById(R.id.rv_alarm_conditions);
        executorsList = (RecyclerView)host.internalFindViewById(R.id.rv_alarm_executors);
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }
}
