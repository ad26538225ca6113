/*
 * Subclass of SceneInfoTabFragment that fills the sceneUri field from the fragment arguments and
 * keeps the root view so views can be looked up by id. The nested builder writes the URI under
 * SCENE_URI_KEY and attaches that bundle to a new instance, and loadArguments reads the same key
 * back during onCreate. onCreate makes this instance's notifier the current one only while
 * injection and super.onCreate run, then restores the previous notifier. onViewCreated fires that
 * notifier.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class SceneInfoTabFragment_
        extends SceneInfoTabFragment
        implements HasViews {

    /**
     * Bundle key shared by setSceneUri in the builder and by loadArguments; renaming it on one
     * side only leaves sceneUri unset.
     */
    public static final String SCENE_URI_KEY = "sceneUri";

    /**
     * Made the current notifier during onCreate, so listeners registered then are attached to this
     * instance; fired from onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, internalFindViewById
     * returns null.
     */
    private View rootView;

    public static SceneInfoTabFragmentBuilder builder() {
        return new SceneInfoTabFragmentBuilder();
    }

    /**
     * savedInstanceState is ignored: the field is refilled from the arguments on every onCreate,
     * including after recreation.
     */
    private void injectExtras(Bundle savedInstanceState) {
        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // With no arguments or no key, sceneUri keeps its current value, which is null on a fresh
        // instance.
        if (args != null) {
            if (args.containsKey(SCENE_URI_KEY)) {
                sceneUri = (URI) args.getSerializable(SCENE_URI_KEY);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so the swap only covers
        // this creation step.
        OnViewChangedNotifier previousLock = OnViewChangedNotifier.replaceNotifier(injector);
        injectExtras(savedInstanceState);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    public static class SceneInfoTabFragmentBuilder extends FragmentBuilder< SceneInfoTabFragmentBuilder, SceneInfoTabFragment> {

        @Override
        public SceneInfoTabFragment build() {
            // The subclass is built rather than the base class, so the argument loading in
            // onCreate runs.
            SceneInfoTabFragment_ fragment_ = new SceneInfoTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SceneInfoTabFragmentBuilder setSceneUri(URI sceneUri) {
            // A null URI is stored as a present key with a null value, so loadArguments then sets
            // sceneUri to null.
            args.putSerializable(SCENE_URI_KEY, sceneUri);
            return this;
        }
    }
}
