/*
 * Extends the dialog fragment with the view lookup, dependency injection and click wiring that its
 * annotations ask for. onCreate makes the fragment's own notifier current while it registers
 * itself and injects the app model, then puts the previous notifier back. Once the view exists,
 * onViewCreated fires onViewChanged, which looks up each annotated view, attaches the two
 * time-button click handlers and then runs onAfterViews. onDestroyView clears the root and every
 * view field, and the nested builder creates this subclass with the collected arguments.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateHeaterScheduleEventDialogFragment_
        extends CreateHeaterScheduleEventDialogFragment
        implements HasViews, OnViewChangedListener {


    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private View rootView;

    /**
     * Each fragment gets its own notifier, so only this fragment's onViewChanged runs when its
     * view is created.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static com.daldalix.ui.session.client.functions.CreateHeaterScheduleEventDialogFragment_.
            CreateHeaterScheduleEventDialogBuilder builder() {
        return new com.daldalix.ui.session.client.functions.CreateHeaterScheduleEventDialogFragment_.
                CreateHeaterScheduleEventDialogBuilder();
    }

    /**
     * Registers this fragment on whichever notifier is current, which onCreate has made
     * viewBinder, and takes the app model from DefaultAppModel.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appModel = DefaultAppModel.getInstance(getActivity());
    }

    /**
     * Returns null before onCreateView has run or after onDestroyView, so the lookups in
     * onViewChanged can then yield null fields.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    /**
     * The swap, register and restore order makes registration land on this fragment's notifier and
     * leaves the shared current notifier as it was for other components.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewBinder
                = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    /**
     * Uses the superclass view when there is one; otherwise it inflates the dialog layout with
     * attachToRoot false, so the container supplies only layout parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            rootView = contentView;
        } else {
            rootView = inflater.inflate(
                    R.layout.dialog_create_heater_schedule_event, container, false);
        }
        return rootView;
    }

    /**
     * Clearing the fields after super.onDestroyView stops the fragment from holding the destroyed
     * view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        tvStartTime = null;
        tvEndTime = null;
        numberPicker = null;
        buttonContainer = null;
        saveButton = null;
        weekdayContainer = null;
    }

    /**
     * Views are assigned before onAfterViews runs, since that method uses the weekday container,
     * picker and time fields; a missing button just gets no listener.
     */
    @Override
    public void onViewChanged(HasViews viewBinderHost) {
        tvStartTime = (TextView) viewBinderHost.internalFindViewById(R.id.tv_start_time);
        tvEndTime = (TextView) viewBinderHost.internalFindViewById(R.id.tv_end_time);
        numberPicker = (NumberPicker) viewBinderHost.internalFindViewById(R.id.np_value);
        buttonContainer = (LinearLayout) viewBinderHost.internalFindViewById(R.id.lv_button_container);
        saveButton = (Button) viewBinderHost.internalFindViewById(R.id.btn_save);
        weekdayContainer = (LinearLayout) viewBinderHost.internalFindViewById(R.id.ll_weekday_container);
        View changeStartTimeView = viewBinderHost.internalFindViewById(R.id.btn_change_start_time);
        View changeEndTimeView = viewBinderHost.internalFindViewById(R.id.btn_change_end_time);
        if (changeStartTimeView != null) {
            changeStartTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChangeStartTimeClicked();
                }
            });
        }
        if (changeEndTimeView != null) {
            changeEndTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChangeEndTimeClicked();
                }
            });
        }
        onAfterViews();
    }

    /**
     * Binding runs after the superclass has handled the view, and passes this fragment as the
     * lookup host.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    /**
     * build always returns this subclass, so the injection and binding above apply, and it
     * attaches the builder's argument bundle.
     */
    public static class CreateHeaterScheduleEventDialogBuilder
            extends FragmentBuilder<CreateHeaterScheduleEventDialogBuilder, CreateHeaterScheduleEventDialogFragment> {

        @Override
        public CreateHeaterScheduleEventDialogFragment build() {
            CreateHeaterScheduleEventDialogFragment_ fragment = new CreateHeaterScheduleEventDialogFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
