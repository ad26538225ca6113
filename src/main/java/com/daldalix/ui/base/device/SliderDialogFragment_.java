/*
 * Subclass made by the builder. The builder stores the title, range, start, step and sensor URI in
 * the argument bundle, and onCreate copies them back into the annotated fields before the parent's
 * onCreate runs. The instance also keeps its root view for id lookups and notifies registered view
 * listeners after the view is created.
 */
package com.daldalix.ui.base.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class SliderDialogFragment_ extends SliderDialogFragment implements
        HasViews {
    /**
     * Each key is written by the builder method of the same meaning and read back in
     * readArguments, so both sides must use identical strings.
     */
    public static final String ARG_NAME = "name";
    public static final String ARG_MIN_VALUE = "minValue";
    public static final String ARG_MAX_VALUE = "maxValue";
    public static final String ARG_START_VALUE = "startValue";
    public static final String ARG_STEPPING = "stepping";
    public static final String ARG_SENSOR_URI = "sensorUri";

    private final OnViewChangedNotifier fragmentHelper = new OnViewChangedNotifier();

    private View rootView;

    /**
     * Keys missing from the bundle leave fields at their defaults: the ints stay 0, and title,
     * stepping and sensorUri stay null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_NAME)) {
                title = args.getString(ARG_NAME);
            }
            if (args.containsKey(ARG_MIN_VALUE)) {
                minValue = args.getInt(ARG_MIN_VALUE);
            }
            if (args.containsKey(ARG_MAX_VALUE)) {
                maxValue = args.getInt(ARG_MAX_VALUE);
            }
            if (args.containsKey(ARG_START_VALUE)) {
                startValue = args.getInt(ARG_START_VALUE);
            }
            if (args.containsKey(ARG_STEPPING)) {
                // Stepping and the URI are stored as Serializable, so they are cast back to Double
                // and URI here, while the int values use the typed getters.
                stepping = (Double) args.getSerializable(ARG_STEPPING);
            }
            if (args.containsKey(ARG_SENSOR_URI)) {
                sensorUri = (URI) args.getSerializable(ARG_SENSOR_URI);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no root view is held, which is before onCreateView and after
        // onDestroyView.
        return rootView == null ? null : (T) rootView
                .findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        readArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The own notifier is active only while onCreate runs, and the earlier one is restored
        // afterwards.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(fragmentHelper);
        // Must come before super.onCreate so the parent sees filled fields; savedInstanceState is
        // ignored because the arguments persist with the fragment across recreation.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent has torn the view down, so lookups return null instead of
        // detached views.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent's onViewCreated has finished.
        fragmentHelper.notifyViewChanged(this);
    }

    public static SliderDialogFragmentBuilder builder() {
        return new SliderDialogFragmentBuilder();
    }

    public static class SliderDialogFragmentBuilder extends
            FragmentBuilder<SliderDialogFragmentBuilder, SliderDialogFragment> {

        public SliderDialogFragmentBuilder maxValue(int maxValue) {
            args.putInt(ARG_MAX_VALUE, maxValue);
            return this;
        }

        public SliderDialogFragmentBuilder minValue(int minValue) {
            args.putInt(ARG_MIN_VALUE, minValue);
            return this;
        }

        public SliderDialogFragmentBuilder name(String name) {
            args.putString(ARG_NAME, name);
            return this;
        }

        public SliderDialogFragmentBuilder sensorUri(URI sensorUri) {
            args.putSerializable(ARG_SENSOR_URI, sensorUri);
            return this;
        }

        public SliderDialogFragmentBuilder startValue(int startValue) {
            args.putInt(ARG_START_VALUE, startValue);
            return this;
        }

        /**
         * A null stepping is stored as a key with a null value, and readArguments then copies it
         * back as null.
         */
        public SliderDialogFragmentBuilder stepping(Double stepping) {
            args.putSerializable(ARG_STEPPING, stepping);
            return this;
        }

        @Override
        public SliderDialogFragment build() {
            // Builds this subclass so that the argument-reading onCreate is used.
            SliderDialogFragment_ frag_ = new SliderDialogFragment_();
            frag_.setArguments(args);
            return frag_;
        }

    }

}
