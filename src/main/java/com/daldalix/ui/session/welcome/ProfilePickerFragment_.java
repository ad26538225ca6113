/*
 * Adds AndroidAnnotations wiring to ProfilePickerFragment. onCreate injects the presenter and app
 * model. onViewCreated triggers onViewChanged, which looks up the RecyclerView and add menu and
 * then runs onAfterViews. onDestroyView clears those view references. refresh is overridden to run
 * the base refresh on BackgroundExecutor, and the builder creates instances with arguments.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfilePickerFragment_ extends ProfilePickerFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View contentView;

    public ProfilePickerFragment_() {
    }

    private void injectFields(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate installed, so the later notifyViewChanged
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = WelcomeActionsInjected.create(this.getActivity());
        // The app model comes from DefaultAppModel.getInstance with the activity.
        this.settings = DefaultAppModel.getInstance(this.getActivity());
    }

    public static ProfilePickerFragmentBuilder builder() {
        return new ProfilePickerFragmentBuilder();
    }

    @Override
    void refresh() {
        // Queues the base refresh on BackgroundExecutor; any throwable from it goes to the
        // thread's default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ProfilePickerFragment_.super.refresh();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView is only set
        // in between.
        return this.contentView == null ? null : this.contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only for injection and super.onCreate, then puts the
        // previous one back, so registrations made while injecting go to this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search the inflated view.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are cleared here and set again by the next onViewChanged.
        this.contentView = null;
        this.profileList = null;
        this.addMenu = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found before onAfterViews runs, so it can use profileList and addMenu.
        this.profileList = hasViews.internalFindViewById(R.id.rv_profiles);
        this.addMenu = hasViews.internalFindViewById(R.id.fam_add);
        this.onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set contentView, so the lookups can find the views.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Builds the generated subclass, so injection and view lookup take effect; args holds the
     * arguments gathered by FragmentBuilder.
     */
    public static class ProfilePickerFragmentBuilder extends FragmentBuilder<ProfilePickerFragmentBuilder, ProfilePickerFragment> {
        @Override
        public ProfilePickerFragment build() {
            ProfilePickerFragment_ fragment = new ProfilePickerFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
