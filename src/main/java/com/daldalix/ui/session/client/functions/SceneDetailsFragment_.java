/*
 * Wires up SceneDetailsFragment. onCreate reads sceneUri and isNew from the arguments and creates
 * the view model before super.onCreate, so onBeforeInflate sees them. Once the view exists,
 * onViewChanged fills the pager, tab, add-menu and header fields, then runs setupViewPager,
 * addHeader and onAfterViews in that order. refreshTabs is moved to the UI thread. The builder
 * stores the arguments under the keys that injectExtras_ reads.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.resources.R;
import com.daldalix.ui.base.LockableViewPager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class SceneDetailsFragment_
    extends SceneDetailsFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Must equal the literal key that setSceneUri writes.
     */
    public static final String ARG_SCENE_URI = "sceneUri";
    public static final String ARG_IS_NEW = "isNew";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public static SceneDetailsFragmentBuilder builder() {
        return new SceneDetailsFragmentBuilder();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Created from the activity before super.onCreate, so onBeforeInflate can set the URI and
        // flag on it.
        viewModel = ContextSceneFunction.create(getActivity());
    }

    private void injectExtras_() {
        Bundle args = getArguments();
        // Missing arguments leave sceneUri null and isNew false.
        if (args!= null) {
            if (args.containsKey(ARG_SCENE_URI)) {
                sceneUri = ((URI) args.getSerializable(ARG_SCENE_URI));
            }
            if (args.containsKey(ARG_IS_NEW)) {
                isNew = args.getBoolean(ARG_IS_NEW);
            }
        }
    }

    @Override
    protected void refreshTabs() {
        // Runs the parent implementation on the UI thread
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Calls the parent's refreshTabs from inside the posted Runnable.
                SceneDetailsFragment_.super.refreshTabs();
            }

        }
        , 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view exists and after it is destroyed.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this instance's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was active before this fragment's onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view for internalFindViewById.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared together with rootView, so no view reference outlives the view.
        viewPager = null;
        tabLayout = null;
        addMenu = null;
        headerContainer = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((LockableViewPager) hasViews.internalFindViewById(R.id.vp_viewPager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tl_topmenu));
        addMenu = ((FloatingActionsMenu) hasViews.internalFindViewById(R.id.fam_add));
        headerContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.ll_detail_header));
        // The pager is set up and the header added before onAfterViews, which sets the title and
        // hands viewPager to the view model.
        setupViewPager();
        addHeader();
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class SceneDetailsFragmentBuilder
        extends FragmentBuilder<SceneDetailsFragment_.SceneDetailsFragmentBuilder, SceneDetailsFragment>
    {


        @Override
        public SceneDetailsFragment build() {
            SceneDetailsFragment_ fragment_ = new SceneDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SceneDetailsFragment_.SceneDetailsFragmentBuilder setNew(boolean isNew) {
            // The literal key matches ARG_IS_NEW.
            args.putBoolean("isNew", isNew);
            return this;
        }

        public SceneDetailsFragment_.SceneDetailsFragmentBuilder setSceneUri(URI sceneUri) {
            // The literal key matches ARG_SCENE_URI.
            args.putSerializable("sceneUri", sceneUri);
            return this;
        }

    }

}
