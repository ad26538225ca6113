/*
 * Wires TimePickerDialogFragment to its arguments and views. The builder stores the mode and
 * initial seconds in the argument bundle, and onCreate reads them back into the fields before the
 * superclass runs. onCreateView inflates dialog_time_picker if the superclass supplies no view.
 * onViewCreated then fires onViewChanged, which looks up every view by id and binds the save
 * button. onDestroyView clears all view references.
 */
package com.daldalix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.api.builder.FragmentBuilder;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimePickerDialogFragment_<S extends BaseScreen>
        extends TimePickerDialogFragment<S>
        implements HasViews, OnViewChangedListener {

    /**
     * The key names equal the field names. The builder and loadArguments must use the same keys,
     * or the values are silently lost.
     */
    public static final String TYPE_KEY = "currentType";

    public static final String INITIAL_SECONDS_KEY = "initialValueSeconds";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, every view lookup
     * returns null.
     */
    private View rootView;

    public static <S extends BaseScreen> TimePickerDialogFragmentBuilder<S> builder() {
        return new TimePickerDialogFragmentBuilder<>();
    }

    private void injectDependencies(Bundle bundle) {
        // Registers with whichever notifier is currently installed, which during onCreate is this
        // fragment's own injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    private void loadArguments() {
        Bundle bundle_ = this.getArguments();
        if (bundle_!= null) {
            // A missing key leaves the field at its current value, so initialValueSeconds stays
            // null when not supplied.
            if (bundle_.containsKey(TYPE_KEY)) {
                this.currentType = (com.daldalix.ui.base.TimePickerDialogFragment.TimePickerMode) bundle_.getSerializable(TYPE_KEY);
            }
            if (bundle_.containsKey(INITIAL_SECONDS_KEY)) {
                this.initialValueSeconds = (java.lang.Integer) bundle_.getSerializable(INITIAL_SECONDS_KEY);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This fragment's notifier is swapped in so the registration targets it, and the previous
        // notifier is restored after super.onCreate. The arguments are therefore loaded before the
        // superclass's onCreate runs.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.injector);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view from the superclass takes precedence, and inflating happens only when it returns
        // null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            return rootView = layoutInflater.inflate(R.layout.dialog_time_picker, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so none outlives the view hierarchy. onViewChanged rebinds
        // them on the next onViewCreated.
        super.onDestroyView();
        rootView = null;
        titleView = null;
        hoursView = null;
        minutesView = null;
        secondsView = null;
        hoursPicker = null;
        minutesPicker = null;
        secondsPicker = null;
        secondsLayout = null;
    }

    @Override
    public void onViewChanged(HasViews viewBinder) {
        // A missing id yields null for that field.
        titleView = (TextView) viewBinder.internalFindViewById(R.id.tv_title);
        hoursView = (TextView) viewBinder.internalFindViewById(R.id.tv_hours);
        minutesView = (TextView) viewBinder.internalFindViewById(R.id.tv_minutes);
        secondsView = (TextView) viewBinder.internalFindViewById(R.id.tv_seconds);
        hoursPicker = (android.widget.NumberPicker) viewBinder.internalFindViewById(R.id.np_hours);
        minutesPicker = (android.widget.NumberPicker) viewBinder.internalFindViewById(R.id.np_minutes);
        secondsPicker = (android.widget.NumberPicker) viewBinder.internalFindViewById(R.id.np_seconds);
        secondsLayout = (android.widget.LinearLayout) viewBinder.internalFindViewById(R.id.ll_seconds);
        View saveButton = viewBinder.internalFindViewById(R.id.btn_save);
        // The click handler is attached only if the button exists in the layout.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TimePickerDialogFragment_.this.onSaveClicked(view);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views are bound here, after super.onViewCreated and before onResume, which uses the
        // pickers.
        injector.notifyViewChanged(this);
    }

    public static class TimePickerDialogFragmentBuilder<S extends BaseScreen> extends FragmentBuilder<TimePickerDialogFragmentBuilder<S>, TimePickerDialogFragment<S>> {

        @Override
        public TimePickerDialogFragment<S> build() {
            // The argument bundle collected by the builder methods is attached to a new instance.
            TimePickerDialogFragment_ fragment_ = new TimePickerDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TimePickerDialogFragmentBuilder<S> mode(TimePickerDialogFragment.TimePickerMode mode) {
            // The mode is stored as a Serializable enum and cast back in loadArguments.
            args.putSerializable(TYPE_KEY, mode);
            return this;
        }

        public TimePickerDialogFragmentBuilder<S> initialSeconds(Integer initialSeconds) {
            args.putSerializable(INITIAL_SECONDS_KEY, initialSeconds);
            return this;
        }
    }
}
