/*
 * Concrete page class that wires the fragment at runtime. In onCreate it installs its own
 * view-change notifier, reads the deviceName argument, creates the view model for the activity and
 * registers itself for view-change callbacks, then restores the previous notifier. When the view
 * is created, that notifier calls onViewChanged, which runs onAfterViews, so the title and device
 * name are set only once views exist. The nested builder puts the device name into the argument
 * bundle that injectArguments reads back.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BtMscGeneralPageFragment_ extends BtMscGeneralPageFragment implements HasViews, OnViewChangedListener
{
    public static final String ARG_DEVICE_NAME = "deviceName";
    /**
     * Notifier that is current only during onCreate; listeners registered in that window are the
     * ones notified from onViewCreated.
     */
    private final OnViewChangedNotifier sessionLock = new OnViewChangedNotifier();
    private View rootView;

    private void initInjections(Bundle arguments)
    {
        injectArguments();
        viewModel = BtMscGeneralPageViewModelInjected.create(getActivity());
        // Registers on whichever notifier is current, which onCreate has just set to sessionLock.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectArguments()
    {
        Bundle args = getArguments();
        // A missing bundle or key leaves deviceName null.
        if (args != null)
        {
            if (args.containsKey(ARG_DEVICE_NAME))
            {
                deviceName = args.getString(ARG_DEVICE_NAME);
            }
        }
    }

    public static BtMscGeneralPageFragment_.FragmentBuilder_ builder()
    {
        return new BtMscGeneralPageFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        View view = this.rootView;
        return view == null ? null : view.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier prevLock = OnViewChangedNotifier.replaceNotifier(this.sessionLock);
        this.initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations off this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(prevLock);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.rootView = view;
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.rootView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        this.onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged and so onAfterViews, after the base class has handled the new
        // view.
        this.sessionLock.notifyViewChanged(this);
    }

    @SuppressWarnings("WeakerAccess")
    public static class FragmentBuilder_ extends FragmentBuilder<BtMscGeneralPageFragment_.FragmentBuilder_, BtMscGeneralPageFragment>
    {

        @Override
        public BtMscGeneralPageFragment build()
        {
            BtMscGeneralPageFragment_ fragment = new BtMscGeneralPageFragment_();
            // The fragment carries these arguments from creation, so injectArguments finds them in
            // onCreate.
            fragment.setArguments(this.args);
            return fragment;
        }

        public BtMscGeneralPageFragment_.FragmentBuilder_ deviceName(String deviceName)
        {
            // Same key that injectArguments reads.
            this.args.putString(ARG_DEVICE_NAME, deviceName);
            return this;
        }
    }
}
