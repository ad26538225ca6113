/*
 * Subclass of SceneSettingsTabFragment that fills sceneUri and isNew from the arguments, binds
 * addItemMenu and deviceList, and then calls onAfterViews. During onCreate its own notifier is
 * current and the instance registers itself as a listener on it. When onViewCreated fires the
 * notifier, onViewChanged looks up both views by id and runs onAfterViews. onNavigationFailed is
 * handed to the UI thread executor. The builder writes the two arguments under the same keys that
 * loadArguments reads.
 */
package com.daldalix.ui.session.client.functions;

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

public final class SceneSettingsTabFragment_
        extends SceneSettingsTabFragment
        implements HasViews, OnViewChangedListener {

    public static final String SCENE_URI_KEY = "sceneUri";
    /**
     * Key for the isNew flag; the builder's setNew and loadArguments must use the same string.
     */
    public static final String IS_NEW_KEY = "isNew";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    private void injectExtras(Bundle savedInstanceState) {
        // Registration only reaches this instance's notifier because onCreate made it current
        // before calling this method.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(SCENE_URI_KEY)) {
                sceneUri = (URI) args.getSerializable(SCENE_URI_KEY);
            }
            if (args.containsKey(IS_NEW_KEY)) {
                // When the key is absent, isNew keeps its current value, which is false on a fresh
                // instance.
                isNew = args.getBoolean(IS_NEW_KEY);
            }
        }
    }

    public static SceneSettingsTabFragmentBuilder builder() {
        return new SceneSettingsTabFragmentBuilder();
    }

    @Override
    void onNavigationFailed() {
        // Runs the base behaviour through the UI thread executor with no delay.
        org.androidannotations.api.UiThreadExecutor.runTask("", () -> SceneSettingsTabFragment_.super.onNavigationFailed(), 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // The view fields are cleared with the root view; the next onViewChanged binds them again.
        addItemMenu = null;
        deviceList = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addItemMenu = (FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add_item);
        // Both lookups return null when rootView is null, because they go through
        // internalFindViewById.
        deviceList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_devices);
        // Called only after both fields are set, because onAfterViews uses deviceList straight
        // away.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    public static class SceneSettingsTabFragmentBuilder extends FragmentBuilder< SceneSettingsTabFragmentBuilder, SceneSettingsTabFragment> {

        @Override
        public SceneSettingsTabFragment build() {
            SceneSettingsTabFragment_ fragment_ = new SceneSettingsTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as a boolean under IS_NEW_KEY and read back by loadArguments.
         */
        public SceneSettingsTabFragmentBuilder setNew(boolean isNew) {
            args.putBoolean(IS_NEW_KEY, isNew);
            return this;
        }

        public SceneSettingsTabFragmentBuilder setSceneUri(URI sceneUri) {
            args.putSerializable(SCENE_URI_KEY, sceneUri);
            return this;
        }
    }
}
