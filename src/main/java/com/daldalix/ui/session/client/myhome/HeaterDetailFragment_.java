/*
 * Subclass that prepares HeaterDetailFragment at runtime. It reads heaterUri from the fragment
 * arguments and injects the view model and app model before the parent's onCreate. It sends
 * refreshSession, showParameters and showSensors through UiThreadExecutor, so their bodies run on
 * the main thread whatever thread calls them. After the view is created it resolves the header,
 * sensor and settings containers, adds the header, and runs onAfterViews.
 */
package com.daldalix.ui.session.client.myhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.model.AppModel;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.resources.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;
import java.util.Collection;
import java.util.List;

public final class HeaterDetailFragment_ extends HeaterDetailFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes the URI under this key and readArguments reads it back.
     */
    public static final String ARG_HEATER_URI = "heaterUri";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the parent's onCreate, so heaterUri is already set when
        // onAfterViews later looks up the device.
        readArguments();
        this.viewModel = (HeatingControlItem)HeatingControlItemView.create(this.getActivity());
        this.factory = (AppModel)DefaultAppModel.getInstance(this.getActivity());
    }

    public static HeaterDetailBuilder builder() {
        return new HeaterDetailBuilder();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // A missing bundle or key leaves heaterUri at its current value.
        if (null!= args) {
            if (args.containsKey (ARG_HEATER_URI)) {
                heaterUri = ((URI) args.getSerializable(ARG_HEATER_URI));
            }
        }
    }

    @Override
    protected void refreshSession() {
        // Hands the call to the main thread with no delay; the parent's implementation runs inside
        // the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HeaterDetailFragment_ .super.refreshSession();
            }
        }, 0);
    }

    @Override
    void showParameters(final Collection<Parameter> parameters) {
        // The parameter stream may emit on any thread. Since the work is handed to the main
        // thread, it can run after the view is destroyed, which is why the parent method checks
        // settingsContainer for null.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HeaterDetailFragment_ .super.showParameters(parameters);
            }
        }, 0);
    }

    @Override
    void showSensors(final List<SensorInfo> sensors) {
        // The sensor list is captured as final for the Runnable; the parent method checks
        // sensorsContainer for null for the same reason as showParameters.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HeaterDetailFragment_ .super.showSensors(sensors);
            }
        }, 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (null == rootView_)? (null):((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so initInjection registers on it, then restores the
        // previous notifier after the parent's onCreate.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these fields makes queued showParameters and showSensors calls return early
        // instead of touching the destroyed views.
        super.onDestroyView();
        rootView_ = null;
        headerContainer = null;
        sensorsContainer = null;
        settingsContainer = null;
        settingsHeader = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerContainer = (ViewGroup) hasViews.internalFindViewById(R.id.ll_detail_header);
        sensorsContainer = (LinearLayout) hasViews.internalFindViewById(R.id.ll_sensors);
        settingsContainer = (ViewGroup) hasViews.internalFindViewById(R.id.ll_device_settings);
        settingsHeader = (TextView) hasViews.internalFindViewById(R.id.tv_settings_header);
        // The header is added before onAfterViews binds the heater and sets the title.
        addHeader();
        onAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class HeaterDetailBuilder extends FragmentBuilder<HeaterDetailBuilder, HeaterDetailFragment> {


        @Override
        public HeaterDetailFragment build() {
            // Returns the subclass so argument reading, injection and main-thread dispatch take
            // effect.
            HeaterDetailFragment_ fragment_ = new HeaterDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the URI as a Serializable under ARG_HEATER_URI, and readArguments restores it
         * with the same key.
         */
        public HeaterDetailBuilder setHeaterUri(URI heaterUri) {
            args.putSerializable(ARG_HEATER_URI, heaterUri);
            return this;
        }

    }

}
