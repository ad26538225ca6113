/*
 * Shows a slider dialog and reports the chosen value to a listener as a Double. One show method
 * takes a fixed integer range, and the other reads the range, start and step from a sensor. Both
 * put these values into fragment arguments, attach the session and listener, and show the fragment
 * through the screen's dialog host under the tag "slider-dialog". When the view is created, a
 * slider model that holds its own context is set up from the arguments and bound to the layout,
 * and results are forwarded without dismissing the dialog.
 */
package com.daldalix.ui.base.device;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.SliderDialogBinding;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.EFragment;

import java.net.URI;

@EFragment
public class SliderDialogFragment extends DialogFragmentWithResult<Double, BaseScreen> {

    @FragmentArg
    String title;
    @FragmentArg int minValue;
    @FragmentArg int maxValue;
    /**
     * Boxed and stored as a serializable argument; the fixed-range show always sets it to 1.0.
     */
    @FragmentArg Double stepping;
    /**
     * Null for the fixed-range dialog; when set, the model follows that sensor's live value and
     * unit.
     */
    @FragmentArg URI sensorUri;
    @FragmentArg int startValue;


    public SliderDialogFragment() {
        // FIXME: Should this fragment be destroyed when the back button is pressed?
        super(false);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SliderDialogBinding rootView = DataBindingUtil.inflate(inflater, R.layout.dialog_slider, container, true);
        final ContextSliderViewModel model = ContextSliderViewModel.create(getContext());
        model.setSession(getSession());
        // The order matches setup's parameters, where the start value comes before the stepping.
        model.setup(title, minValue, maxValue, startValue, stepping, sensorUri, this::forwardResultWithoutDismissing);
        rootView.setModel(model);
        return rootView.getRoot();
    }

    /**
     * Fixed range with whole steps and no sensor: for example, min 0, max 100 and start 40 give
     * 100 slider positions with the bar at 40.
     */
    public static SliderDialogFragment show(final String title, final int minValue, final int maxValue, final int startValue,
                                            final BaseScreen session, final Consumer<Double> resultListener) {
        SliderDialogFragment frag = SliderDialogFragment_.builder()
                .name(title)
                .minValue(minValue)
                .maxValue(maxValue)
                .startValue(startValue)
                .stepping(1.0)
                .build();

        frag.setSession(session);
        frag.setResultListener(resultListener);
        session.getScreenContext().getDialogHost().showDialog(frag, "slider-dialog");
        return frag;
    }

    public static SliderDialogFragment show(final String title, final ReactiveValueSensor sensor,
                                            final BaseScreen session, final Consumer<Double> resultListener) {
        // A null sensor shows nothing and returns null, so callers must check the result.
        if(sensor == null) return null;
        SliderDialogFragment frag = SliderDialogFragment_.builder()
                .name(title)
                .minValue(CollectionUtils.currentValue(sensor.getMinValue()).intValue())
                .maxValue(CollectionUtils.currentValue(sensor.getMaxValue()).intValue())
                .startValue(CollectionUtils.currentValue(sensor.getValue2()).intValue())
                .stepping(CollectionUtils.currentValue(sensor.getStepping()))
                .sensorUri(sensor.getUri())
                .build();
        frag.setSession(session);
        frag.setResultListener(resultListener);
        session.getScreenContext().getDialogHost().showDialog(frag, "slider-dialog");
        return frag;
    }

}
