/*
 * Edits a single TimeConditionNode through date, time, type and day pickers. setCondition must be
 * called before any getter, because every bound getter reads timeNode. Nodes stored with NOT_EQUAL
 * have start and end swapped while editing, and save swaps them back before leaving the screen.
 * Each picker handler updates the node, calls normalizeRange where the range can change, and
 * notifies the matching text bindings. normalizeRange keeps the comparator and the end time
 * consistent with the chosen type.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import android.view.View;

import androidx.databinding.Bindable;
import com.google.android.material.snackbar.Snackbar;

import bsc.api.Enumerations;
import bsc.api.modules.connections.model.condition.time.TimeCondition;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.model.condition.TimeConditionNode;
import com.daldalix.resources.BR;
import com.daldalix.support.TimeUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.DatePickerDialogFragment;
import com.daldalix.ui.base.TimePickerDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

@EBean
public class TimeConditionViewModel extends BaseViewModel<SessionView> {

    private TimeConditionNode timeNode;

    /**
     * The range is normalized again because its rules depend on the type; the visibility and
     * type-text bindings are then refreshed.
     */
    private void changeType(TimeCondition.TYPE type) {
        timeNode.setType(type);
        normalizeRange();
        notifyPropertyChanged(BR.daysVisibility);
        notifyPropertyChanged(BR.typeText);
        notifyPropertyChanged(BR.dateVisibility);
        notifyPropertyChanged(BR.timeRangeVisibility);
    }

    /**
     * Seeds the date picker with the given millis; the handler receives the chosen date as a
     * Calendar.
     */
    private void showDatePicker(long currentTime, Consumer<Calendar> handler) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        DatePickerDialogFragment.show(calendar,
                getSession().getScreenContext().getDialogHost(),
                "pick-date",
                getSession(),
                handler);
    }

    /**
     * The current millis are converted with TimeUtils.toPickerValue, and the handler receives the
     * chosen time of day as an Integer.
     */
    private void showTimePicker(long currentTime, Consumer<Integer> handler) {
        TimePickerDialogFragment.show(getSession().getScreenContext().getDialogHost(),
                "pick-date",
                getSession(),
                TimePickerDialogFragment.TimePickerMode.TIME,
                TimeUtils.toPickerValue(currentTime),
                handler);
    }

    private void showEndBeforeStartAlert() {
        getSession().showMessage(R.string.rules_alert_end_time_must_be_after_start, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Compares the full stored values, not the time of day. For TIME, start 22:00 and end 06:00
     * compare below zero and give NOT_EQUAL, while equal or later ends give EQUAL. For other
     * types, an end at or before the start is moved to the start, the end text is refreshed, the
     * alert is shown, and the comparator becomes EQUAL.
     */
    private void normalizeRange() {
        // handle time range inversion
        int comparison = Long.compare(timeNode.getEndTime(), timeNode.getStartTime());

        if (timeNode.getType().equals(TimeCondition.TYPE.TIME)) {
            if (comparison < 0) {
                timeNode.setComparator(TimeCondition.Comparator.NOT_EQUAL);
            } else {
                timeNode.setComparator(TimeCondition.Comparator.EQUAL);
            }
        } else {
            if (timeNode.getEndTime() <= timeNode.getStartTime()) {
                timeNode.setEndTime(timeNode.getStartTime());
                notifyPropertyChanged(BR.endTimeText);
                showEndBeforeStartAlert();
            }
            timeNode.setComparator(TimeCondition.Comparator.EQUAL);
        }
    }

    /**
     * Merges the picked date into the stored start; only the start-date text is refreshed, and the
     * range is not normalized here.
     */
    private void onStartDateSelected(Calendar date) {
        timeNode.setStartTime(TimeUtils.combineDate(timeNode.getStartTime(), date));
        notifyPropertyChanged(BR.startDateText);
    }

    /**
     * For types other than TIME, a new start at or before the end's time of day is refused with
     * the alert and the node is left unchanged. For TIME, it is always accepted and normalizeRange
     * then picks the comparator.
     */
    private void onStartTimeSelected(Integer timeOfDay) {
        long newStartTime = TimeUtils.applyTime(timeNode.getStartTime(), timeOfDay);

        if (newStartTime <= endTimeMillis() && !timeNode.getType().equals(TimeCondition.TYPE.TIME)) {
            showEndBeforeStartAlert();
            return;
        }

        timeNode.setStartTime(newStartTime);
        normalizeRange();
        notifyPropertyChanged(BR.startTimeText);
    }

    /**
     * Pickers and text getters use the TimeUtils.timeOfDay view of the stored start and end.
     */
    private long startTimeMillis() {
        return TimeUtils.timeOfDay(timeNode.getStartTime()).getTimeInMillis();
    }

    private long endTimeMillis() {
        return TimeUtils.timeOfDay(timeNode.getEndTime()).getTimeInMillis();
    }

    private void onEndDateSelected(Calendar date) {
        timeNode.setEndTime(TimeUtils.combineDate(timeNode.getEndTime(), date));
        notifyPropertyChanged(BR.endDateText);
    }

    /**
     * The end is accepted without checks; normalizeRange then resolves any inversion for the
     * current type.
     */
    private void onEndTimeSelected(Integer timeOfDay) {
        timeNode.setEndTime(TimeUtils.applyTime(timeNode.getEndTime(), timeOfDay));
        normalizeRange();
        notifyPropertyChanged(BR.endTimeText);
    }

    public void onTypeClick(View view) {
        PickTimeConditionTypeDialogFragment.show(getSession().getScreenContext().getDialogHost(),
                "select-time-type",
                getSession(),
                timeNode.getType(),
                this::changeType);
    }

    public void onStartDateClick(View v) {
        showDatePicker(startTimeMillis(), this::onStartDateSelected);
    }

    /**
     * Stores the days in the integer form from Timer.getIntegerSelectedDayValue; no binding is
     * notified.
     */
    public void onDaysSelected(List<Enumerations.DAYS> days) {
        timeNode.setSelectedDays(Timer.getIntegerSelectedDayValue(days));
    }

    /**
     * Any NOT_EQUAL node is swapped on entry, and save reverses the swap, so both calls must be
     * paired on the same node.
     */
    public void setCondition(TimeConditionNode timeNode) {
        // Normalize inverted range
        if (timeNode.getComparator().equals(TimeCondition.Comparator.NOT_EQUAL)) {
            timeNode.swapStartAndEnd();
        }

        this.timeNode = timeNode;
    }

    /**
     * Swaps back when the comparator is NOT_EQUAL, which may have been set during editing, and
     * then leaves the screen through forceOnBackPressed.
     */
    public void save() {
        if (timeNode.getComparator().equals(TimeCondition.Comparator.NOT_EQUAL)) {
            timeNode.swapStartAndEnd();
        }
        getSession().forceOnBackPressed();
    }

    @Bindable
    public int getDaysVisibility() {
        // DAYS and DAYS_TIME show this view, and every other type hides it.
        if (timeNode.getType() == TimeCondition.TYPE.DAYS || timeNode.getType() == TimeCondition.TYPE.DAYS_TIME) {
            return ViewBindings.toVisibility(true);
        } else {
            return ViewBindings.toVisibility(false);
        }
    }

    public void onStartTimeClick(View v) {
        showTimePicker(startTimeMillis(), this::onStartTimeSelected);
    }

    @Bindable
    public int getDateVisibility() {
        if (timeNode.getType() == TimeCondition.TYPE.DATE) {
            return ViewBindings.toVisibility(true);
        } else {
            return ViewBindings.toVisibility(false);
        }
    }

    @Bindable
    public CharSequence getStartDateText() {
        return TimeUtils.formatDate(startTimeMillis());
    }

    @Bindable
    public CharSequence getStartTimeText() {
        return TimeUtils.formatTime(startTimeMillis());
    }

    @Bindable
    public CharSequence getEndDateText() {
        return TimeUtils.formatDate(endTimeMillis());
    }

    @Bindable
    public CharSequence getEndTimeText() {
        return TimeUtils.formatTime(endTimeMillis());
    }

    public void onSaveClick(View view) {
        save();
    }

    public void onEndDateClick(View v) {
        showDatePicker(endTimeMillis(), this::onEndDateSelected);
    }

    /**
     * Uses the type's enum name as a string resource name; when getIdentifier returns 0, it logs
     * the missing translation and shows the raw name.
     */
    @Bindable
    public String getTypeText() {
        String resName = timeNode.getType().toString();
        int id = getContext().getResources().getIdentifier(resName, "string", getContext().getPackageName());

        if (id == 0) {
            Timber.e("no translation for %s found", resName);
            return resName;
        } else {
            return getContext().getResources().getString(id);
        }
    }

    /**
     * Visible only for DAYS and DAYS_TIME, the same rule as getDaysVisibility.
     */
    @Bindable
    public int getTimeRangeVisibility() {
        if (timeNode.getType() == TimeCondition.TYPE.DAYS || timeNode.getType() == TimeCondition.TYPE.DAYS_TIME) {
            return ViewBindings.toVisibility(true);
        } else {
            return ViewBindings.toVisibility(false);
        }
    }

    public void onEndTimeClick(View v) {
        showTimePicker(endTimeMillis(), this::onEndTimeSelected);
    }
}
