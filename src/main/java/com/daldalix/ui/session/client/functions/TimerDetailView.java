/*
 * Backs the screen that edits one timer. bindTimer copies the timer's stored configuration into
 * timerModel, the picker dialogs edit that copy, and save writes it back through the
 * ReactiveTimer's configure. updateType and updateMode derive the visibility flags, labels and
 * pauseSeconds from timerModel, and changes reach data binding through notifyPropertyChanged.
 * Between bindTimer and save the offset is kept as a positive number of minutes, with its sign
 * held separately in sign. Picker results call markDirty, which needs the UnsavedChangesGuard from
 * bindState, and the picker tap handlers do nothing while busy is set.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;

import bsc.api.Enumerations;
import bsc.api.modules.timer.model.Timer;

import com.daldalix.app.R;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.timer.ReactiveTimer;
import com.daldalix.model.timer.TimerConfiguration;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.TimeUtils;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.DatePickerDialogFragment_;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.TimePickerClockDialogFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.base.EditableContent;
import com.daldalix.ui.base.ParentAwareViewModel;
import com.daldalix.ui.session.client.PickUriBasedItemDialogFragment;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

@EBean
public class TimerDetailView extends ParentAwareViewModel<SessionView, TimerItem> implements EditableContent {

    /**
     * Display flags set by updateType and updateMode; see those methods for the values each timer
     * type and mode gives.
     */
    private boolean showWeekdays;
    private boolean showTimeFrame;
    private boolean showStartTime = false;
    private boolean isPeriodic;
    private boolean isNormalMode;
    private boolean isSunMode = false;

    private String timerTypeText;
    /**
     * The bound timer. It receives configure on save and executor assignments from the scene
     * picker.
     */
    private ReactiveTimer timerEditor;
    /**
     * Working copy made in bindTimer; the pickers edit it and save passes it to configure.
     */
    private TimerConfiguration timerModel;
    private URI sceneUri;
    private boolean sceneSelected = false;
    private List selectedDays;
    private String sceneName;
    /**
     * Either "+" or "-". While editing, timerModel's offset holds only the magnitude and this
     * field holds its sign.
     */
    private String sign = "+";
    /**
     * Value shown by the pause picker: the period in seconds for periodic timers, otherwise the
     * start time as seconds since midnight.
     */
    private int pauseSeconds = 60;
    /**
     * Set by bindState and dereferenced by markDirty, onSceneEditClick and the scene list getters.
     */
    private UnsavedChangesGuard sceneListPresenter;

    private boolean changed = false;
    private boolean isSaved = true;

    /**
     * Written by setBusy from the session loading subscription, and read by the picker handlers
     * and by the colour and busy getters.
     */
    private volatile boolean busy = false;

    public void onPickTypeClick(View v) {
        // runUnlessBusy gets the value of busy at tap time, so a tap made while busy is dropped,
        // not queued.
        runUnlessBusy(busy, () -> {
            PickTimerTypeDialogFragment.show(getSession().getScreenContext().getDialogHost(), "select-timer-type", getSession(),
                                             timerModel.getType(), t -> setTimerType(t));
        });
    }

    private void setTimerType(final Timer.TYPE aType) {
        // Enum.valueOf throws IllegalArgumentException if the type's string is not a constant name
        // of Timer.TYPE.
        timerModel.setType(Timer.TYPE.valueOf(aType.toString()));
        updateType(aType);
        markDirty();
    }

    /**
     * Resets every flag to its default first, so switching from PERIODIC to DAILY does not keep
     * isPeriodic or the hidden start time.
     */
    private void updateType(final Timer.TYPE aType) {
        this.showTimeFrame = true;
        this.showStartTime = true;
        this.isPeriodic = false;
        this.isNormalMode = true;
        this.showWeekdays = false;

        // ONCE, WEEKLY, MONTHLY and YEARLY keep the defaults. An unlisted type also keeps the
        // previous timerTypeText.
        switch (aType) {
            case ONCE:
                this.timerTypeText = context.getString(R.string.ONCE);
                break;
            case DAILY:
                this.timerTypeText = context.getString(R.string.DAILY);
                this.showTimeFrame = false;
                break;
            case WEEKLY:
                this.timerTypeText = context.getString(R.string.WEEKLY);
                break;
            case MONTHLY:
                this.timerTypeText = context.getString(R.string.MONTHLY);
                break;
            case YEARLY:
                this.timerTypeText = context.getString(R.string.YEARLY);
                break;
            case PERIODIC:
                this.timerTypeText = context.getString(R.string.PERIODIC);
                this.showTimeFrame = false;
                this.showStartTime = false;
                this.isPeriodic = true;
                break;
            case SELECTED_DAYS:
                this.timerTypeText = context.getString(R.string.SELECTED_DAYS);
                this.showTimeFrame = false;
                this.showWeekdays = true;
                break;
            default:
                break;
        }
        this.notifyPropertyChanged(BR.timerTypeText);
        this.notifyPropertyChanged(BR.frameVisibility);
        this.notifyPropertyChanged(BR.modeText);
        this.notifyPropertyChanged(BR.modeVisibility);
        this.notifyPropertyChanged(BR.intervalVisibility);
        this.notifyPropertyChanged(BR.periodicVisibility);
        this.notifyPropertyChanged(BR.startTimeVisibility);
        this.notifyPropertyChanged(BR.weekdaySelectorVisibility);
        // Example: a periodic timer with a period of 15 minutes gives 900 seconds. Any other type
        // takes the start time, so 07:30 gives 27000.
        if (this.isPeriodic) {
            this.pauseSeconds = timerModel.getPeriod() * 60;
        } else {
            Calendar c = timerModel.getCalendar();
            this.pauseSeconds = toSeconds(c);
        }
        this.notifyPropertyChanged(BR.pauseText);
    }

    /**
     * Seconds are dropped: 14:05:59 gives 14*3600 + 5*60 = 50700.
     */
    private int toSeconds(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60;
    }

    private void updateMode(final Timer.MODE aMode) {
        // Any mode other than NORMAL, such as SUNRISE or SUNSET, counts as sun mode.
        if (aMode.equals(Timer.MODE.NORMAL)) {
            this.isSunMode = false;
            this.isNormalMode = true;
        } else {
            this.isSunMode = true;
            this.isNormalMode = false;
        }
        this.notifyPropertyChanged(BR.modeText);
        this.notifyPropertyChanged(BR.sunModeVisibility);
        this.notifyPropertyChanged(BR.periodicVisibility);
        this.notifyPropertyChanged(BR.intervalVisibility);
    }

    TimerConfiguration getTimerModel() {
        return timerModel;
    }

    public void onPickDateClick(View v) {
        runUnlessBusy(busy, () -> {
            timerModel.getCalendar();
            // getTimerCalendar falls back to the current time when no date is stored yet, so the
            // picker then opens on today.
            DialogFragmentWithResult dialog = DatePickerDialogFragment_.builder().setDate(getTimerCalendar()).build();
            dialog.setResultListener((Consumer<Calendar>) r -> setStartDate(r));
            getSession().getScreenContext().getDialogHost().showDialog(dialog, "pick-date");
        });
    }

    private void setStartDate(Calendar date) {
        // Only year, month and day are copied from the picked date; the time of day already in the
        // calendar stays.
        Calendar c = timerModel.getCalendar();
        c.set(Calendar.YEAR, date.get(Calendar.YEAR));
        c.set(Calendar.MONTH, date.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        timerModel.setCalendar(c);
        markDirty();
        notifyPropertyChanged(BR.currentTimeText);
    }

    public void onPickModeClick(View v) {
        runUnlessBusy(busy, () -> {
            PickTimerModeDialogFragment.show(getSession().getScreenContext().getDialogHost(), "select-timer-type", getSession(),
                                             timerModel.getMode(), m -> setMode(m));
        });
    }

    private void setMode(Timer.MODE m) {
        timerModel.setMode(m);
        updateMode(m);
        markDirty();
    }

    public void onPickStartTimeClick(View v) {
        runUnlessBusy(busy, () -> {
            // The offset is stored in minutes but the picker works in seconds, so an offset of 45
            // opens the picker at 2700.
            Integer seconds = timerModel.getOffset() * 60;
            TimePickerClockDialogFragment.show(seconds,
                                               getSession().getScreenContext().getDialogHost(), "pick-time-frame-start",
                                               s -> setTimeFrameStart(s));
        });
    }

    private void setTimeFrameStart(int seconds) {
        // Dividing by 60 drops leftover seconds, so 2730 seconds store an offset of 45 minutes.
        if (timerModel != null) {
            timerModel.setOffset(seconds / 60);
            markDirty();
            notifyPropertyChanged(BR.timeFrameText);
        }
    }

    public void onPickPauseClick(View v) {
        runUnlessBusy(busy, () -> {
            TimePickerClockDialogFragment.show(pauseSeconds, getSession().getScreenContext().getDialogHost(),
                                               "select-pause-time", s -> setPauseTime(s));
        });
    }

    private void setPauseTime(int seconds) {
        TimeUtils.checkSeconds(seconds);
        // isPeriodic decides what the picked time means: a repeat interval or a start time of day.
        if (isPeriodic) {
            setPeriodicTime(seconds);
        } else {
            setStartTime(seconds);
        }
    }

    private void setPeriodicTime(int seconds) {
        // Less than a minute would give a period of 0, so the value is rejected with a dialog and
        // nothing changes.
        if (seconds < 60) {
            AlertDialogFragment.show(getSession().getScreenContext().getDialogHost(),
                                     "time-is-not-valid",
                                     (fragment, builder) -> buildInvalidTimeDialog(builder));
            return;
        }
        pauseSeconds = seconds;
        // The period is stored in whole minutes; for example, 5400 seconds become 90.
        timerModel.setPeriod(seconds / 60);
        markDirty();
        notifyPropertyChanged(BR.pauseText);
    }

    private void setStartTime(int seconds) {
        TimeUtils.checkSeconds(seconds);
        pauseSeconds = seconds;
        Calendar c = getTimerCalendar();
        c.getTimeZone();
        c.getTimeInMillis();

        // Example: 27000 seconds give 7 hours and 30 minutes. Seconds under a minute are dropped.
        int hours = pauseSeconds / 3600;
        int minutes = (pauseSeconds % 3600) / 60;
        c.set(Calendar.HOUR_OF_DAY, hours);
        c.set(Calendar.MINUTE, minutes);
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        c.getTimeInMillis();
        timerModel.setCalendar(c);
        markDirty();
        notifyPropertyChanged(BR.pauseText);
    }

    /**
     * Uses the current hour and minute in the device's default time zone, and always goes to
     * setStartTime, even for a periodic timer.
     */
    public void setStartTimeToNow() {
        setStartTime(toSeconds(now()));
    }

    private void buildInvalidTimeDialog(AlertDialog.Builder a) {
        // The dialog is not cancelable, so only the OK button closes it; the button's listener
        // does nothing else.
        a.setCancelable(false);
        a.setMessage(getStringOrEmpty(R.string.timer_dialog_no_valid_periodic_time));
        a.setPositiveButton(getStringOrEmpty(R.string.btn_okay), (dialog, which) -> {
        });
    }

    // The offset is computed but not applied; always returns 0.
    private int getUtcOffset() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        int millis = tz.getOffset(new Date().getTime());
        int seconds = millis / 1000;
        return 0;
    }

    private void toggleSign() {
        // Changes only the displayed sign; the offset in timerModel stays unsigned until save.
        if (sign.equals("+")) {
            sign = "-";
        } else {
            sign = "+";
        }
        this.notifyPropertyChanged(BR.sign);
    }

    public void onToggleSignClick(View v) {
        this.toggleSign();
        // A user toggle marks the timer dirty; the toggle inside bindTimer does not.
        this.markDirty();
    }

    @Bindable
    public String getSceneLabel() {
        return sceneName;
    }

    @Override
    @Bindable
    public String getTitle() {
        return getStringOrEmpty(R.string.timer_no_elements_message);
    }

    @Bindable
    public String getTimeLabel() {
        // Periodic timers label the picked value as an interval, and every other type labels it as
        // a starting time.
        if (isPeriodic) {
            return context.getString(R.string.timer_interval_label);
        }
        return context.getString(R.string.timer_starting_time);
    }

    @Bindable
    public int getStartTimeVisibility() {
        return ViewBindings.toVisibility(showStartTime);
    }

    /** The colour of the values that a tap changes; grey while the session is busy. */
    @Bindable
    public int getValueTextColor() {
        return getColorOrZero(busy ? R.color.disabled : R.color.action);
    }

    @Bindable
    public int getBusyVisibility() {
        return toBusyVisibility(busy);
    }

    protected void bindTimer(ReactiveTimer tie) {
        this.timerEditor = tie;

        // Takes the configuration the timer currently holds, through CollectionUtils.getValue on
        // its observable.
        TimerConfiguration stored = CollectionUtils.getValue(tie.observeConfiguration());
        // A copy, so that the offset made unsigned below stays off the timer's configuration,
        // which the timer's next opening reads again.
        this.timerModel = new TimerConfiguration(stored.getType(), stored.getPeriod(), stored.getSelectedDays(),
                stored.getCalendar().getTimeInMillis(), stored.getMode(), stored.getOffset());
        this.selectedDays = this.timerModel.getSelectedDays();
        if (timerModel.getOffset() != null) {
            // A negative offset such as -30 becomes sign "-" and offset 30. This relies on sign
            // still being "+" at this point.
            if (timerModel.getOffset() < 0) {
                this.toggleSign();
                timerModel.setOffset(timerModel.getOffset() * -1);
            }
        }
        // updateMode calls equals on the mode, so a missing mode is set to NORMAL first.
        if (timerModel.getMode() == null) {
            timerModel.setMode(Timer.MODE.NORMAL);
        }

        // updateType reads context, so the context must be set before bindTimer runs.
        updateType(timerModel.getType());
        updateMode(timerModel.getMode());

        // Placeholder until the executor subscription below reports a name.
        this.setSceneName("Keine Szene");
        // busy receives the negation of each value that the session's isLoading stream emits. Both
        // subscriptions end with this model through the dispose cascade.
        this.onDisposeCascade(
                getSession().isLoading().map(ready -> !ready).subscribe(b -> this.setBusy(b)),
                tie.observeExecutorId().subscribe(uri -> this.onSceneSelected(uri))
                             );
    }

    private void setBusy(Boolean b) {
        this.busy = b;
        this.notifyPropertyChanged(BR.busyVisibility);
        this.notifyPropertyChanged(BR.valueTextColor);
    }

    private void onSceneSelected(URI uri) {
        // An unknown executor clears the scene and shows the not-selected text; a known one keeps
        // its name in sync through a subscription.
        BaseClient c = getSession().getSessionClient().getConnectionRepository().getExecutor(uri);
        if (c == null) {
            this.sceneUri = null;
            this.setSceneName(this.context.getString(R.string.not_selected));
            this.sceneSelected = false;
            this.notifyPropertyChanged(BR.sceneSelectedVisibility);
        } else {
            this.sceneSelected = true;
            this.notifyPropertyChanged(BR.sceneSelectedVisibility);
            sceneUri = c.getUri();
            // Each selection of a known executor adds another name subscription to the dispose
            // cascade.
            this.onDisposeCascade(
                    c.observeUser().subscribe(name -> this.setSceneName(name))
                                 );
        }
    }

    private void setSceneName(String name) {
        this.sceneName = name;
        this.notifyPropertyChanged(BR.sceneLabel);
    }

    private void observeSceneSelection() {
        this.getSession().getEntityCreator().createScene(i -> this.onSceneCreated(i));
    }

    private void onSceneCreated(URI uri) {
        // The creator reports failure with the URI "failed". Any other URI is assigned to the
        // timer, and its details are opened.
        if (!"failed".equals(uri.toString())) {
            this.timerEditor.assignExecutorCollection(uri);
            this.getSession().showDetails(uri, false);
        } else {
            Timber.e("TimerDetailView: Create Scene Failed");
        }
    }

    /**
     * Needs bindState to have run, since it asks the guard to refresh on every edit.
     */
    void markDirty() {
        this.isSaved = false;
        sceneListPresenter.refresh();
    }

    @Override
    public boolean hasUnsavedChanges() {
        return !isSaved;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void discard() {
        // Discarding is left to the owner's cancel; timerModel itself is not reverted here.
        getOwner().cancel();
    }

    @Override
    public void save() {
        // Must run before configure so the stored offset carries the sign; afterwards the
        // in-memory offset is unsigned again, as bindTimer leaves it.
        reverseSignIfNegative();
        // Example: sign "-" with offset 30 configures the timer with -30, after which timerModel
        // holds 30 again.
        this.timerEditor.configure(timerModel);
        timerModel.setOffset(Math.abs(timerModel.getOffset()));
        changed = false;
        isSaved = true;
    }

    void reverseSignIfNegative() {
        // Taking Math.abs before negating keeps the offset negative however often this runs. With
        // "+" the offset stays as it is.
        if (sign.equals("-")) {
            this.timerModel.setOffset(-Math.abs(this.timerModel.getOffset()));
        }
    }

    @Override
    public void reset() {
        this.notifyPropertyChanged(BR.sceneName);
        this.notifyPropertyChanged(BR.sceneListVisibility);
        notifyPropertyChanged(BR.sceneIndex);
    }

    @Bindable
    public int getSceneListVisibility() {
        return ViewBindings.toVisibility(sceneListPresenter.hasPendingChanges());
    }

    @Bindable
    public String getTimeFrameText() {
        if (timerModel != null) {
            if (timerModel.getOffset() != null) {
                // The offset is in minutes and is formatted as seconds, so 45 is formatted from
                // 2700. No model or no offset gives an empty string.
                return TimeUtils.formatSeconds(timerModel.getOffset() * 60);
            }
        }
        return "";
    }

    @Bindable
    public String getSceneName() {
        // Comes from the guard's button text, unlike getSceneLabel, which reads sceneName.
        return this.sceneListPresenter.getButtonText();
    }

    @Bindable
    public int getSceneSelectedVisibility() {
        return ViewBindings.toVisibility(sceneSelected);
    }

    @Bindable
    public String getModeText() {
        if (timerModel != null) {
            Timer.MODE m = timerModel.getMode();
            // SUNRISE and SUNSET get their own labels. NORMAL, any other mode, or a missing model
            // shows the NORMAL label.
            if (Timer.MODE.SUNRISE.equals(m)) {
                return this.getStringOrEmpty(R.string.SUNRISE);
            } else if (Timer.MODE.SUNSET.equals(m)) {
                return this.getStringOrEmpty(R.string.SUNSET);
            }
        }
        return this.getStringOrEmpty(R.string.NORMAL);
    }

    @Bindable
    public String getCurrentTimeText() {
        Calendar c = getTimerCalendar();
        // The variable holds epoch milliseconds, which TimeUtils.fromMillis converts for display.
        long seconds = c.getTimeInMillis();
        return TimeUtils.fromMillis(seconds).toString();
    }

    private Calendar getTimerCalendar() {
        Calendar current = now();
        Calendar result = timerModel.getCalendar();
        // A stored time at or before the epoch (0 or negative millis) counts as unset and yields
        // the current time. That fallback calendar is not in timerModel until a setter writes it
        // back.
        if (result.getTimeInMillis() < 1) {
            return current;
        }
        return result;
    }

    private Calendar now() {
        return Calendar.getInstance();
    }

    @Bindable
    public int getFrameVisibility() {
        return ViewBindings.toVisibility(showTimeFrame);
    }

    @Bindable
    public int getIntervalVisibility() {
        // Shown only outside sun mode, since updateType sets isNormalMode and only updateMode
        // clears it along with setting isSunMode.
        return ViewBindings.toVisibility(isNormalMode && !isSunMode);
    }

    @Bindable
    public int getPeriodicVisibility() {
        // Shown for sun-mode timers whose type keeps the start time, so a sun-mode PERIODIC timer
        // hides it.
        return ViewBindings.toVisibility(isSunMode && showStartTime);
    }

    @Bindable
    public String getPauseText() {
        return TimeUtils.formatSeconds(pauseSeconds);
    }

    @Bindable
    public String getTimerTypeText() {
        return this.timerTypeText;
    }

    @Bindable
    public String getSign() {
        return sign;
    }

    @Bindable
    public int getWeekdaysVisibility() {
        return ViewBindings.toVisibility(showWeekdays);
    }

    @Bindable
    public int getSceneIndex() {
        // Returns the guard's button colour under this name.
        return this.sceneListPresenter.getButtonColor();
    }

    void setDays(List<Enumerations.DAYS> days) {
        // Updates both the local list and timerModel, so getSelectedDays and save agree.
        selectedDays = days;
        timerModel.setSelectedDays(days);
    }

    List<Enumerations.DAYS> getSelectedDays() {
        return selectedDays;
    }

    /**
     * The flag comes in as an argument, and the action runs at once on the calling thread.
     */
    private void runUnlessBusy(boolean busy, Runnable action) {
        if (!busy) {
            action.run();
        }
    }

    private int toBusyVisibility(boolean busy) {
        return ViewBindings.toVisibility(busy);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void bindState(UnsavedChangesGuard cs) {
        // Must run before any edit or binding read that uses the guard.
        this.sceneListPresenter = cs;
    }

    public void onSceneEditClick(View v) {
        sceneListPresenter.save();
    }

    public void onPickSceneClick(View v) {
        runUnlessBusy(busy, () -> {
            // The current sceneUri is the initial selection, choosing no scene is allowed, and the
            // create option goes through observeSceneSelection.
            PickUriBasedItemDialogFragment
                    .pickScene(getSession(), s -> {
                                   // Choosing none clears the timer's executor and disables the
                                   // timer; choosing a scene only assigns it and does not
                                   // re-enable the timer. sceneUri and the label change only in
                                   // onSceneSelected.
                                   if (s == null) {
                                       this.timerEditor.assignExecutorCollection(
                                               null);
                                       this.timerEditor.setEnabled(Boolean.FALSE);
                                   } else {
                                       this.timerEditor.assignExecutorCollection(
                                               s.getUri());
                                   }
                               })
                    .setInitialSelection(
                            Arrays.asList(sceneUri))
                    .setIsNoItemAllowed(true)
                    .setCreateRunnable(() -> observeSceneSelection())
                    .show("pick-scene");
        });
    }

    public void onOpenScene(View v) {
        // Opens the details of the scene last recorded by onSceneSelected.
        this.getSession().showDetails(sceneUri, false);
    }
}
