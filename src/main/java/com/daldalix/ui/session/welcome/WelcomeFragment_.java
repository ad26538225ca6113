/*
 * Adds AndroidAnnotations wiring to WelcomeFragment. onCreate injects the presenter from
 * WelcomeScreenViewModelFactory while this fragment's notifier is installed. onViewCreated looks
 * up the add menu through onViewChanged, and onDestroyView clears the view references. Unlike
 * ProfilePickerFragment_, it calls no after-views method.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeFragment_ extends WelcomeFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View contentView;

    public WelcomeFragment_() {
    }

    private void injectFields(Bundle savedInstanceState) {
        // Registers with the notifier active during onCreate, so notifyViewChanged in
        // onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = WelcomeScreenViewModelFactory.create(this.getActivity());
    }

    public static WelcomeFragmentBuilder builder() {
        return new WelcomeFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return this.contentView == null ? null : this.contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while fields are injected and super.onCreate
        // runs, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
        this.addMenu = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only addMenu is looked up; findViewById gives null if the layout has no fam_add view.
        this.addMenu = hasViews.internalFindViewById(R.id.fam_add);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set contentView, so the lookup can find the menu.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Returns the generated subclass, so injection and view lookup take effect.
     */
    public static class WelcomeFragmentBuilder extends FragmentBuilder<WelcomeFragmentBuilder, WelcomeFragment> {
        @Override
        public WelcomeFragment build() {
            WelcomeFragment_ fragment = new WelcomeFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
