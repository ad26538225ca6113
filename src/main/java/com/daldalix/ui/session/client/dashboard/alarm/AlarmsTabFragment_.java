package com.daldalix.ui.session.client.dashboard.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmsTabFragment_
    extends AlarmsTabFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This helper belongs only to this fragment; onCreate makes it current while dependencies are
     * injected.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private View rootView;

    /**
     * The fluent builder for creating the fragment.
     */
    @SuppressWarnings("unused")
    public static class Builder
        extends FragmentBuilder<Builder, AlarmsTabFragment>
    {

        @Override
        public AlarmsTabFragment build()
        {
            AlarmsTabFragment_ fragment = new AlarmsTabFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Registers for view changes and injects the model and the view model.
     */
    private void injectDependencies(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both dependencies are set before super.onCreate runs, so the parent sees them already
        // assigned.
        presenter = DefaultAppModel.getInstance(getActivity());
        viewModel = ContextAlarmCameraFragment.create(getActivity());
    }

    /**
     * Creates a fluent builder for this fragment.
     */
    public static Builder builder()
    {
        return new Builder();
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
        return (T) (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Makes this helper current during injection and restores the previous one afterwards.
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
        // Clearing playerSurface makes the null checks in onStop and onDestroyView skip the player
        // calls once the view is gone.
        playerSurface = null;
        playerContainer = null;
    }

    @Override
    public void onViewChanged(HasViews host)
    {
        playerSurface = (SurfaceView) host.internalFindViewById(R.id.playerView);
        playerContainer = (FrameLayout) host.internalFindViewById(R.id.fl_player_container);
        // onAfterViews uses playerContainer, so it must run after both lookups.
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }
}
