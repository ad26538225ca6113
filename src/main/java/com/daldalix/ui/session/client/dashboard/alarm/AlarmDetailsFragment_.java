/*
 * Creates AlarmDetailsFragment instances with their arguments, fills the annotated fields and
 * routes view lookups through the AndroidAnnotations runtime. The Builder stores the alarm URI and
 * the new flag in the argument bundle. onCreate reads them back and creates the editor before the
 * superclass runs. After onViewCreated the notifier calls onViewChanged, which looks up both lists
 * and the add menu and then runs onAfterViews. onDestroyView clears the root view and the three
 * view fields.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.resources.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class AlarmDetailsFragment_
    extends AlarmDetailsFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * These bundle keys match the field names, so the Builder and readArguments read and write the
     * same entries.
     */
    public static final String ARG_ALARM_URI = "alarmUri";
    public static final String ARG_IS_NEW = "isNew";

    /**
     * A separate notifier for each instance. onCreate installs it as the current notifier, so the
     * registration in injectDependencies lands on this fragment.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null.
     */
    private View rootView;

    /**
     * The fluent builder for creating the fragment.
     */
    @SuppressWarnings("unused")
    public static class Builder
        extends FragmentBuilder<Builder, AlarmDetailsFragment>
    {
        public AlarmDetailsFragment_.Builder withAlarmUri(URI arg)
        {
            // URI is Serializable, so it is stored as a serializable value and cast back to URI in
            // readArguments.
            args.putSerializable(ARG_ALARM_URI, arg);
            return this;
        }

        public AlarmDetailsFragment_.Builder withIsNew(boolean arg)
        {
            args.putBoolean(ARG_IS_NEW, arg);
            return this;
        }

        @Override
        public AlarmDetailsFragment build()
        {
            // The builder always creates this subclass, so the injection and view-binding hooks
            // run. Its args bundle becomes the fragment's arguments.
            AlarmDetailsFragment_ fragment = new AlarmDetailsFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Registers for view changes, reads the arguments and injects the view model.
     */
    private void injectDependencies(Bundle savedInstanceState)
    {
        // Registers on the notifier that onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // The editor is created from the activity here, before super.onCreate, so it exists for
        // every later lifecycle step.
        viewModel = ContextAlarmEditorWithPicker.create(getActivity());
    }

    /**
     * Reads the fragment arguments and applies them to the field properties.
     */
    private void readArguments()
    {
        Bundle args = getArguments();
        // If the bundle or a key is missing, the field keeps its default: alarmUri stays null and
        // isNew stays false.
        if (args != null) {
            if (args.containsKey(ARG_ALARM_URI))
                alarmUri = (URI) args.getSerializable(ARG_ALARM_URI);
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
        // Posts the superclass body through UiThreadExecutor with zero delay, so a call from any
        // thread ends up running it on the main thread.
        org.androidannotations.api.UiThreadExecutor.runTask("",
                new Runnable() {
                    @Override
                    public void run()
                    {
                        AlarmDetailsFragment_.super.onEditFinished();
                    }
                }, 0L);
    }

    /**
     * Looks up a view by id in the inflated view.
     *
     * @param id The id of the view that will be looked up.
     * @param <T> The type of the view.
     * @return The view or null, if there is no inflated view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T) (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // This fragment's notifier is made current only while injection and super.onCreate run.
        // The previous notifier is then restored, so it is left as it was found.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectDependencies(
                savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Keeps the root view returned by the superclass so later id lookups have something to
        // search.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The references are cleared after super.onDestroyView so these fields do not hold a
        // destroyed view tree. onViewChanged fills them again for the next view.
        rootView = null;
        conditionsList = null;
        executorsList = null;
        addItemMenu = null;
    }

    @Override
    public void onViewChanged(HasViews host)
    {
        // Ids are resolved against rootView, so this only finds views after onCreateView has
        // stored it.
        conditionsList = (RecyclerView) host.internalFindViewById(R.id.rv_alarm_conditions);
        executorsList = (RecyclerView) host.internalFindViewById(R.id.rv_alarm_executors);
        addItemMenu = (FloatingActionsMenu) host.internalFindViewById(R.id.fam_add_item);
        // onAfterViews dereferences both lists and the menu, so it runs only after all three
        // fields are assigned.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the superclass has handled the new view triggers onViewChanged on this
        // fragment.
        viewHelper.notifyViewChanged(this);
    }
}
