/*
 * Backs a dialog for creating a heater schedule slot with a start time, an end time, a picked
 * value and a set of weekdays. After the views are bound, onAfterViews adds one selectable item
 * per weekday and sets the picker range. For a new slot it also fills both time fields from the
 * clock and builds a ScheduleSlot from the two calendars. The static show method creates the
 * instance through its builder, passes in the session, the new flag and the result listener, and
 * hands the dialog to the navigator.
 */
package com.daldalix.ui.session.client.functions;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import bsc.api.Enumerations;

import com.daldalix.model.AppModel;
import com.daldalix.model.schedule.ScheduleSlot;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.base.DayItem;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@EFragment(resName = "dialog_create_heater_schedule_event")
public class CreateHeaterScheduleEventDialogFragment extends DialogFragmentWithResult {

    @Bean
    AppModel appModel;

    @ViewById(resName = "tv_start_time")
    TextView tvStartTime;
    @ViewById(resName = "tv_end_time")
    TextView tvEndTime;
    @ViewById(resName = "np_value")
    NumberPicker numberPicker;
    @ViewById(resName = "lv_button_container")
    LinearLayout buttonContainer;
    @ViewById(resName = "btn_save")
    Button saveButton;
    @ViewById(resName = "ll_weekday_container")
    LinearLayout weekdayContainer;

    /**
     * Built in onAfterViews only when isNew is set, from the start and end calendars with a value
     * of 0.0.
     */
    private ScheduleSlot event;
    /**
     * Start and end are kept as seconds since midnight, in the same form that TimeUtils.formatTime
     * renders.
     */
    private int startSeconds = 0;
    private int endSeconds = 0;
    private boolean isNew = false;
    /**
     * The same list instance is handed to every DayItem, so all of them share one selection state.
     */
    private List<Enumerations.DAYS> selectedDays = new ArrayList<>();

    @Click(resName = "btn_change_start_time")
    void onChangeStartTimeClicked() {
    }

    private void onDaysChanged(List<Enumerations.DAYS> days) {
    }

    @Click(resName = "btn_change_end_time")
    void onChangeEndTimeClicked() {
    }

    /**
     * Limits the picker to the three values 0, 1 and 2.
     */
    private void configureNumberPicker() {
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(2);
    }

    /**
     * Adds one DayItem per DAYS value, in enum order, to the weekday container.
     */
    private void populateWeekdays() {
        for (Enumerations.DAYS item : Enumerations.DAYS.values()) {
            DayItem dayItem = new DayItem(getContext(), item, selectedDays);
            dayItem.setDayLabel(item);
            dayItem.setOnSelectedChangedListener(this::onDaysChanged);
            weekdayContainer.addView(dayItem);
        }
    }

    @org.androidannotations.annotations.AfterViews
    void onAfterViews() {
        // The weekdays and picker are set up first, whether the slot is new or not; only the time
        // defaults depend on isNew.
        populateWeekdays();
        configureNumberPicker();
        // New slots start at the current hour and minute and end one hour later; seconds since
        // midnight, for example 14:30 gives 52200.
        if (isNew) {
            Calendar cal = Calendar.getInstance();
            int seconds = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60;
            tvStartTime.setText(TimeUtils.formatTime(seconds));
            startSeconds = seconds;

            Calendar endCal = Calendar.getInstance();
            // The end keeps the current minute, e.g. 15:30 when opened at 14:30; after 23:00 it
            // falls on the next day.
            endCal.add(Calendar.HOUR_OF_DAY, 1);
            seconds = endCal.get(Calendar.HOUR_OF_DAY) * 3600 + endCal.get(Calendar.MINUTE) * 60;
            tvEndTime.setText(TimeUtils.formatTime(seconds));
            // When opened at 23:30, endSeconds is 1800 while startSeconds is 84600, so the end can
            // be smaller than the start.
            endSeconds = seconds;

            event = new ScheduleSlot(cal, endCal, 0.0);

        }
    }

    /**
     * Must be called before the views are bound, because onAfterViews reads the flag only once.
     */
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Builds through the subclass builder so that view binding and injection happen, then sets
     * session, new flag and result listener before the navigator shows the dialog.
     */
    public static <S extends BaseScreen> CreateHeaterScheduleEventDialogFragment show(MainNavigator navigator, String title,
                                                                                      S session, Consumer<ScheduleSlot> resultListener, boolean isNew) {
        CreateHeaterScheduleEventDialogFragment instance = CreateHeaterScheduleEventDialogFragment_.builder()
                .build();
        instance.setSession(session);
        instance.setIsNew(isNew);
        instance.setResultListener(resultListener);
        navigator.showDialog(instance, title);
        return instance;
    }
}
